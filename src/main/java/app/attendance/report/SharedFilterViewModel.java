package app.attendance.report;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.filter.model.FullFilterModel;

/**
 * Keeps filter visibility and enablement across configuration changes; the plain enabled flag is
 * separate from the LiveData one. Shared by the activity: the filter dialog sets the filter and
 * marks it applied, and the list reloads with it.
 */
public class SharedFilterViewModel extends ViewModel {

  private MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
  private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
  private MutableLiveData<Boolean> filterApplied = new MutableLiveData<>();

  private FullFilterModel filter;

  private boolean enabled;

  public LiveData<Boolean> getVisibleLiveData() {
    return visibleLiveData;
  }

  public LiveData<Boolean> getEnabledLiveData() {
    return enabledLiveData;
  }

  /** The options of the filter dialog: its Apply button is enabled unless this is false. */
  public LiveData<Boolean> getFilterOptions() {
    // The same LiveData as getEnabledLiveData, so setEnabled also enables or disables Apply.
    return enabledLiveData;
  }

  public LiveData<Boolean> getFilterApplied() {
    return filterApplied;
  }

  public void setFilterApplied(boolean applied) {
    // setValue must run on the main thread, and observers get the value at once.
    filterApplied.setValue(applied);
  }

  public FullFilterModel getFilter() {
    return filter;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setVisible(Boolean visible) {
    // postValue may run on any thread. The value arrives later on the main thread, and of several
    // quick posts only the last is seen.
    visibleLiveData.postValue(visible);
  }

  public void setEnabled(Boolean enabled) {
    enabledLiveData.postValue(enabled);
  }

  public void setFilter(FullFilterModel filter) {
    // A plain field: setting it notifies no one. The list learns of a new filter through
    // filterApplied.
    this.filter = filter;
  }

  public void setEnabledFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
