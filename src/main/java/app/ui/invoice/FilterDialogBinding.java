package app.ui.invoice;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import com.bizmotion.seliconPlus.albion.R;

import java.util.Calendar;

import utils.DateUtils;

/**
 * Base of the filter dialogs' bindings: the included date range shows the dates of the working
 * filter, which is observed through its LiveData and, once there, through its own changes.
 */
public abstract class FilterDialogBinding extends PlainBinding {

  public final DateLayoutBinding dateLayout;
  private Observable observedFilter;
  private final Observable.OnPropertyChangedCallback filterCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          invalidateAll();
        }
      };

  protected FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the working filter, slot 1 the attendance dialog's options.
    super(bindingComponent, root, 2);
    View dates = root.findViewById(R.id.date_layout);
    // Null when the layout has no date_layout view; bind() then leaves the dates alone.
    dateLayout = dates == null ? null : DataBindingUtil.bind(bindingComponent, dates, R.layout.include_date_range);
  }

  /** The working filter's LiveData, or null before the view model is set. */
  protected abstract LiveData<? extends Observable> getFilterLiveData();

  protected abstract Calendar getStartDate(Observable filter);

  protected abstract Calendar getEndDate(Observable filter);

  @Override
  protected void bind() {
    LiveData<? extends Observable> liveData = getFilterLiveData();
    // Slot 0 reruns bind() when the LiveData's value changes; changes inside the filter come
    // through filterCallback instead.
    updateLiveDataRegistration(0, liveData);
    Observable filter = liveData == null ? null : liveData.getValue();
    // Moves the callback to the new filter, so only one filter is observed and a replaced one no
    // longer invalidates this binding.
    if (filter != observedFilter) {
      if (observedFilter != null) observedFilter.removeOnPropertyChangedCallback(filterCallback);
      if (filter != null) filter.addOnPropertyChangedCallback(filterCallback);
      observedFilter = filter;
    }
    if (dateLayout != null) {
      dateLayout.startDate.setText(filter == null ? null : DateUtils.formatDate(getStartDate(filter)));
      dateLayout.endDate.setText(filter == null ? null : DateUtils.formatDate(getEndDate(filter)));
    }
  }
}
