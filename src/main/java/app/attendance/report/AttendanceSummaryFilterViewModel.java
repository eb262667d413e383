/*
 * Holds the working date-range filter edited by the attendance summary filter dialog. It is
 * exposed read-only as LiveData and replaced through setFilter.
 */
package app.attendance.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.filter.model.DateRangeModel;

import utils.CustomLiveData;

public class AttendanceSummaryFilterViewModel extends AndroidViewModel {

  private CustomLiveData<DateRangeModel> filterLiveData;

  public AttendanceSummaryFilterViewModel(@NonNull Application application) {
    super(application);
    // Holds no value until setFilter is called.
    filterLiveData = new CustomLiveData<>();
  }

  public LiveData<DateRangeModel> getFilter() {
    return filterLiveData;
  }

  public void setFilter(DateRangeModel model) {
    filterLiveData.setValue(model);
  }
}
