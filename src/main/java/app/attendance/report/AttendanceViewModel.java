/*
 * Holds the state of the attendance check-in and check-out screen. The constructor reads
 * permissions and image-requirement settings once, fills date and time labels for the current
 * moment, loads the title from AttendanceStorage and connects the shift list from the local
 * database. updateCheckState combines the shift list with the attendance list set by the caller to
 * decide whether checking in or out is allowed. Plain fields hold the values being entered, such
 * as times, coordinates, address, remark, shift, list position and the selected attendance.
 */
package app.attendance.report;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import utils.CommonUtils;
import utils.DateUtils;

import com.bizmotion.generic.BizMotionApplication;
import com.bizmotion.generic.dto.DailyShiftDTO;
import com.bizmotion.generic.dto.UserAttendanceDTO;

import model.Shift;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import helper.AttendanceStorage;
import helper.ImageRequirementUtils;
import helper.PermissionUtils;

import repository.ShiftRepository;

import enums.AttendanceType;
import enums.Permission;
import enums.SettingKey;

public class AttendanceViewModel extends AndroidViewModel {

  // Time and Date Elements
  private Calendar today;
  private MutableLiveData<String> dayLabel = new MutableLiveData<>();
  private MutableLiveData<String> yearLabel = new MutableLiveData<>();
  private MutableLiveData<String> timeLabel = new MutableLiveData<>();
  private MutableLiveData<String> dateLabel = new MutableLiveData<>();

  private MutableLiveData<String> title = new MutableLiveData<>();
  private MutableLiveData<Boolean> loading = new MutableLiveData<>();

  private LiveData<List<Shift>> shifts;
  private MutableLiveData<List<UserAttendanceDTO>> attendances = new MutableLiveData<>();
  private MutableLiveData<Boolean> canCheckIn = new MutableLiveData<>();
  private MutableLiveData<Boolean> canCheckOut = new MutableLiveData<>();
  /**
   * Starts as an empty DTO rather than null.
   */
  private UserAttendanceDTO selectedAttendance = new UserAttendanceDTO();

  private String inTime;
  private String outTime;
  private Double latitude;
  private Double longitude;
  private DailyShiftDTO shift;
  private String address;
  private int position;
  private String remark;

  private boolean imageRequiredIn;
  private boolean imageRequiredOut;

  private boolean canSubmit;
  private boolean canViewAttendance;
  private boolean canViewDailyShift;

  public AttendanceViewModel(Application application) {
    super(application);
    // Permissions and settings are read only here, so changes after construction are not seen by
    // this instance.
    loadPermissions(application.getApplicationContext());
    loadImageRequirements(application.getApplicationContext());
    // Uses setValue, so the view model must be created on the main thread; the other constructor
    // writes use postValue.
    updateDateLabels();
    loadTitle(application.getApplicationContext());
    shifts = ShiftRepository.getInstance(((BizMotionApplication) application).getDatabase()).getAll();
    loading.postValue(false);
    canCheckIn.postValue(false);
    canCheckOut.postValue(false);
  }

  /** Update day, year, time, and date labels based on current time */
  private void updateDateLabels() {
    // Called only from the constructor, so the labels show the time the view model was created.
    today = Calendar.getInstance();
    // The day label is the month text, a space, then the day of month; the time label joins hour
    // and minute with a colon.
    dayLabel.setValue(String.format("%s %s", DateUtils.formatMonth(today), today.get(Calendar.DATE)));
    yearLabel.setValue(String.format(Locale.US, "%d", today.get(Calendar.YEAR)));
    timeLabel.setValue(String.format("%s:%s", DateUtils.formatHour(today), DateUtils.formatMinute(today)));
    dateLabel.setValue(String.format("%s", DateUtils.formatDate(today)));
  }

  private void loadTitle(Context context) {
    title.postValue(AttendanceStorage.load(context));
  }

  private void loadImageRequirements(Context context) {
    imageRequiredIn = ImageRequirementUtils.isEnabled(context, SettingKey.IMAGE_REQUIRED_FOR_ATTENDANCE_IN);
    imageRequiredOut = ImageRequirementUtils.isEnabled(context, SettingKey.IMAGE_REQUIRED_FOR_ATTENDANCE_OUT);
  }

  private void loadPermissions(Context context) {
    canSubmit = PermissionUtils.hasPermission(context, Permission.SUBMIT_ATTENDANCE);
    canViewAttendance = PermissionUtils.hasPermission(context, Permission.VIEW_ATTENDANCE);
    canViewDailyShift = PermissionUtils.hasPermission(context, Permission.VIEW_DAILY_SHIFT);
  }

  public LiveData<String> getDayLabel() {
    return dayLabel;
  }

  public LiveData<String> getYearLabel() {
    return yearLabel;
  }

  public LiveData<String> getTimeLabel() {
    return timeLabel;
  }

  public LiveData<String> getDateLabel() {
    return dateLabel;
  }

  public LiveData<String> getTitle() {
    return title;
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public void setInTime(String inTime) {
    this.inTime = inTime;
  }

  public String getInTime() {
    return inTime;
  }

  public void setOutTime(String outTime) {
    this.outTime = outTime;
  }

  public String getOutTime() {
    return outTime;
  }

  public LiveData<List<Shift>> getShifts() {
    return shifts;
  }

  /**
   * Saves the list and then reloads the title from the same storage, so the title follows what was
   * just saved.
   */
  public void saveAttendances(List<UserAttendanceDTO> attendances) {
    AttendanceStorage.save(getApplication().getApplicationContext(), attendances);
    loadTitle(getApplication().getApplicationContext());
  }

  /**
   * Decides whether the shift at position can be checked into or out of, counting only approved
   * attendances whose shift id matches. No IN and no OUT allows check-in unless another shift is
   * still open; an IN without an OUT allows only check-out; any OUT blocks both. For example, one
   * approved IN for shift 7 and nothing else gives canCheckIn false and canCheckOut true.
   */
  public void updateCheckState(int position) {
    Shift shift = null;
    if (shifts.getValue() != null) {
      // An out-of-range position throws here and is logged; the shift then counts as null, as it
      // does when the shift list has not loaded.
      try {
        shift = shifts.getValue().get(position);
      } catch (Exception ex) {
        ex.printStackTrace();
        shift = null;
      }
    }
    List<UserAttendanceDTO> attendances = this.attendances.getValue();
    boolean checkIn = false;
    boolean checkOut = true;
    boolean hasIn = false;
    boolean hasOut = false;
    // With no shift or no attendances both flags stay false, so the decision below falls to its
    // first case.
    if (shift != null && CommonUtils.isNotEmpty(attendances)) {
      for (UserAttendanceDTO attendance : attendances) {
        if (attendance == null) continue;
        if (!CommonUtils.isTrue(attendance.getIsApproved())) continue;
        if (attendance.getShift() == null) continue;
        if (!CommonUtils.isEqual(attendance.getShift().getId(), shift.getId())) continue;

        if (CommonUtils.isSameName(AttendanceType.IN.getName(), attendance.getAttendanceType()))
          hasIn = true;
        else if (CommonUtils.isSameName(AttendanceType.OUT.getName(), attendance.getAttendanceType()))
          hasOut = true;
      }
    }

    boolean hasOpenCheckIn = hasOpenCheckIn();

    if (!hasIn && !hasOut) {
      checkIn = !hasOpenCheckIn;
      checkOut = false;
    } else if (hasIn && !hasOut) {
      checkIn = false;
      checkOut = true;
    } else {
      checkIn = false;
      checkOut = false;
    }
    // postValue, so this may run off the main thread and the flags reach observers later.
    this.canCheckIn.postValue(checkIn);
    this.canCheckOut.postValue(checkOut);
  }

  /**
   * Returns true as soon as any shift has an approved IN with no approved OUT, using the same
   * matching rules as updateCheckState; a true result blocks a new check-in.
   */
  private boolean hasOpenCheckIn() {
    List<Shift> shifts = this.shifts.getValue();
    List<UserAttendanceDTO> attendances = this.attendances.getValue();
    if (CommonUtils.isNotEmpty(shifts) && CommonUtils.isNotEmpty(attendances)) {
      for (Shift shift : shifts) {
        if (shift == null) continue;
        boolean hasIn = false;
        boolean hasOut = false;
        for (UserAttendanceDTO attendance : attendances) {
          if (attendance == null) continue;
          if (!CommonUtils.isTrue(attendance.getIsApproved())) continue;
          if (attendance.getShift() == null) continue;
          if (!CommonUtils.isEqual(attendance.getShift().getId(), shift.getId())) continue;
          if (CommonUtils.isSameName(AttendanceType.IN.getName(), attendance.getAttendanceType()))
            hasIn = true;
          else if (CommonUtils.isSameName(AttendanceType.OUT.getName(), attendance.getAttendanceType()))
            hasOut = true;
        }
        // The flags are reset for each shift, so an IN on one shift and an OUT on another do not
        // cancel out.
        if (hasIn && !hasOut) return true;
      }
    }
    return false;
  }

  public LiveData<Boolean> getCanCheckIn() {
    return canCheckIn;
  }

  public LiveData<Boolean> getCanCheckOut() {
    return canCheckOut;
  }

  public void setShift(DailyShiftDTO shift) {
    this.shift = shift;
  }

  public DailyShiftDTO getShift() {
    return shift;
  }

  public void setAttendances(List<UserAttendanceDTO> attendances) {
    // setValue, so this must run on the main thread; call it before updateCheckState, which reads
    // the current list.
    this.attendances.setValue(attendances);
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  public void setLoading(boolean loading) {
    this.loading.postValue(loading);
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddress() {
    return address;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getRemark() {
    return remark;
  }

  public void setSelectedAttendance(UserAttendanceDTO selectedAttendance) {
    this.selectedAttendance = selectedAttendance;
  }

  public UserAttendanceDTO getSelectedAttendance() {
    return selectedAttendance;
  }

  public boolean isImageRequiredIn() {
    return imageRequiredIn;
  }

  public boolean isImageRequiredOut() {
    return imageRequiredOut;
  }

  public boolean isCanSubmit() {
    return canSubmit;
  }

  public boolean isCanViewAttendance() {
    return canViewAttendance;
  }

  public boolean isCanViewDailyShift() {
    return canViewDailyShift;
  }
}
