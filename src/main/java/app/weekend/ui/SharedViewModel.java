/*
 * Carries the weekend filter to the request list within one activity. The list reads the filter
 * field and observes filterApplied to decide when to reload.
 */
package app.weekend.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.filter.model.FilterCriteria;

/** Activity-shared weekend filter: the dialog sets it and marks it applied, the list reloads. */
public class SharedViewModel extends ViewModel {

    private FilterCriteria filter;
    private final MutableLiveData<Boolean> filterApplied = new MutableLiveData<>();

    public FilterCriteria getFilter() {
        return filter;
    }

    /**
     * This is a plain field, not LiveData, so setting it alone does not make the list reload.
     */
    public void setFilter(FilterCriteria filter) {
        this.filter = filter;
    }

    public LiveData<Boolean> getFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(boolean applied) {
        filterApplied.setValue(applied);
    }
}
