/*
 * Keeps the state of the attendance filter dialog: a working filter that stays empty until the
 * dialog sets it, four approval statuses in a fixed order with their name and display lists, and
 * the team list.
 */
package app.attendance.report;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import utils.CustomLiveData;

import com.bizmotion.generic.BizMotionApplication;

import entity.Holder;

import java.util.ArrayList;
import java.util.List;

import repository.HolderRepository;

import enums.ApprovalStatus;

import app.filter.model.FullFilterModel;

/**
 * Holds the dialog's working filter, the fixed list of status choices and the team list from the
 * local database.
 */
public class AttendanceFilterViewModel extends AndroidViewModel {
  private CustomLiveData<FullFilterModel> filter = new CustomLiveData<>();
  private List<ApprovalStatus> statuses = new ArrayList<>();
  private List<String> statusNames;
  private List<String> statusDisplayNames;

  private final LiveData<List<Holder>> teams;

  public AttendanceFilterViewModel(Application application) {
    super(application);
    // This order sets the spinner order, ALL first; both derived lists are built from this list,
    // and the dialog indexes them by spinner position.
    statuses.add(ApprovalStatus.ALL);
    statuses.add(ApprovalStatus.PENDING);
    statuses.add(ApprovalStatus.APPROVED);
    statuses.add(ApprovalStatus.REJECTED);
    statusNames = ApprovalStatus.getNameList(statuses);
    statusDisplayNames = ApprovalStatus.getDisplayList(statuses);
    teams = HolderRepository.getInstance(((BizMotionApplication) application).getDatabase()).getAll();
  }

  public List<String> getStatusDisplayNames() {
    return statusDisplayNames;
  }

  public List<ApprovalStatus> getStatuses() {
    return statuses;
  }

  public List<String> getStatusNames() {
    return statusNames;
  }

  public LiveData<FullFilterModel> getFilter() {
    return filter;
  }

  public LiveData<List<Holder>> getTeams() {
    return teams;
  }

  /**
   * Uses setValue, so this must be called on the main thread; observers of getFilter then run with
   * the new value.
   */
  public void setFilter(FullFilterModel filter) {
    this.filter.setValue(filter);
  }
}
