package app.attendance.report;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.filter.model.FullFilterModel;

/**
 * Keeps filter visibility and enablement across configuration changes; the plain enabled flag is
 * separate from the LiveData one.
 */
public class FilterStateViewModel extends ViewModel {

  private MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
  private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

  private FullFilterModel filter;

  private boolean enabled;

  public LiveData<Boolean> getVisibleLiveData() {
    return visibleLiveData;
  }

  public LiveData<Boolean> getEnabledLiveData() {
    return enabledLiveData;
  }

  public FullFilterModel getFilter() {
    return filter;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setVisible(Boolean visible) {
    visibleLiveData.l(visible);
  }

  public void setEnabled(Boolean enabled) {
    enabledLiveData.l(enabled);
  }

  public void setFilter(FullFilterModel filter) {
    this.filter = filter;
  }

  public void setEnabledFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
