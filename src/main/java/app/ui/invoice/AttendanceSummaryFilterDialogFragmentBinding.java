/*
 * Connects the attendance summary filter dialog to its view model. The inherited
 * FilterDialogBinding observes the filter LiveData and shows its start and end dates in the
 * included date layout. This class supplies that LiveData and reads both dates by casting the
 * filter to DateRangeModel. setViewModel marks the binding dirty, so the next bind registers the
 * new LiveData.
 */
package app.ui.invoice;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import app.attendance.report.AttendanceSummaryFilterViewModel;
import app.filter.model.DateRangeModel;

import com.bizmotion.seliconPlus.albion.R;

import java.util.Calendar;

/** Binding of attendance_summary_filter_dialog_fragment. */
public class AttendanceSummaryFilterDialogFragmentBinding extends FilterDialogBinding {

  public final DateLayoutBinding layoutDate;
  public final SummaryFilterButtonsBinding layoutButtons;
  private AttendanceSummaryFilterViewModel viewModel;

  public AttendanceSummaryFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    layoutDate = dateLayout;
    layoutButtons = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.layout_buttons), R.layout.include_summary_filter_buttons);
  }

  public void setViewModel(AttendanceSummaryFilterViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override
  protected LiveData<? extends Observable> getFilterLiveData() {
    // This is null before setViewModel, and the base bind() then treats it as no filter and clears
    // both dates.
    return viewModel == null ? null : viewModel.getFilter();
  }

  @Override
  protected Calendar getStartDate(Observable filter) {
    return ((DateRangeModel) filter).getStartDate();
  }

  @Override
  protected Calendar getEndDate(Observable filter) {
    return ((DateRangeModel) filter).getEndDate();
  }
}
