/*
 * Holds the user attendance report for observers; setReport uses postValue, so it may be called
 * from any thread and observers get the value later on the main thread.
 */
package app.attendance.report;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bizmotion.generic.dto.UserAttendanceReportDTO;

public class AttendanceReportViewModel extends ViewModel {
  private final MutableLiveData<UserAttendanceReportDTO> report = new MutableLiveData<>();

  public LiveData<UserAttendanceReportDTO> getReport() {
    return report;
  }

  public void setReport(UserAttendanceReportDTO report) {
    this.report.postValue(report);
  }
}
