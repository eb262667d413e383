/*
 * Binding of the attendance filter dialog, built on FilterDialogBinding. It supplies the view
 * model's filter LiveData, reads the start and end dates from it as a FullFilterModel, and adds
 * three included bindings for status, team and the buttons. bind first runs the base binding, then
 * watches the filterOptions LiveData so that a change rebinds, and sets whether Apply is enabled
 * from it.
 */
package app.ui.invoice;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import app.attendance.report.AttendanceFilterViewModel;
import app.filter.model.FullFilterModel;

import com.bizmotion.seliconPlus.albion.R;

import java.util.Calendar;

/** Binding of attendance_monthly_report_filter_dialog_fragment. */
public class AttendanceFilterDialogBinding extends FilterDialogBinding {

  public final SpinnerLayoutBinding statusLayout;
  public final SpinnerLayoutBinding teamLayout;
  public final AttendanceFilterButtonsBinding buttonLayout;
  private AttendanceFilterViewModel viewModel;
  private LiveData<Boolean> filterOptions;

  public AttendanceFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    statusLayout = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.status_layout), R.layout.include_spinner);
    teamLayout = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.team_layout), R.layout.include_spinner);
    buttonLayout = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.button_layout), R.layout.include_attendance_filter_buttons);
  }

  public void setViewModel(AttendanceFilterViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  /** Apply is enabled unless the options say false. */
  public void setFilterOptions(LiveData<Boolean> filterOptions) {
    this.filterOptions = filterOptions;
    invalidateAll();
  }

  @Override
  protected LiveData<? extends Observable> getFilterLiveData() {
    // Null until setViewModel has been called.
    return viewModel == null ? null : viewModel.getFilter();
  }

  @Override
  protected Calendar getStartDate(Observable filter) {
    // The cast takes the filter to be a FullFilterModel; any other type throws ClassCastException.
    return ((FullFilterModel) filter).getStartDate();
  }

  @Override
  protected Calendar getEndDate(Observable filter) {
    return ((FullFilterModel) filter).getEndDate();
  }

  @Override
  protected void bind() {
    super.bind();
    // Local field slot 1: registering makes a change of the options' value rebind the dialog, and
    // passing null drops the registration.
    updateLiveDataRegistration(1, filterOptions);
    // A null LiveData, a null value and true all enable Apply; only false disables it.
    buttonLayout.btnApply.setEnabled(filterOptions == null || !Boolean.FALSE.equals(filterOptions.getValue()));
  }
}
