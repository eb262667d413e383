/*
 * Maps a binding layout resource id to the binding object for that view, checking each known
 * layout in turn. Each branch passes the caller's DataBindingComponent and root view unchanged
 * into the binding constructor. Several binding names do not follow their layout names, so the
 * layout on the left, not the class name, is what a caller must inflate to get each binding.
 */
package com.bizmotion.seliconPlus.albion;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.invoice.AlphaInvoiceDetailsBinding;
import app.ui.invoice.ApproveLayoutBinding;
import app.ui.invoice.AttendanceFilterButtonsBinding;
import app.ui.invoice.AttendanceFilterDialogBinding;
import app.ui.invoice.AttendanceListItemBinding;
import app.ui.invoice.AttendanceSummaryByMarketFragmentBinding;
import app.ui.invoice.AttendanceSummaryByMarketListItemBinding;
import app.ui.invoice.AttendanceSummaryFilterDialogFragmentBinding;
import app.ui.invoice.CodeDateInfoBinding;
import app.ui.invoice.DateLayoutBinding;
import app.ui.invoice.SpinnerLayoutBinding;
import app.ui.invoice.SummaryFilterButtonsBinding;
import app.ui.invoice.UserAttendanceReportFragmentBinding;
import app.ui.invoice.WeekendFilterButtonsBinding;
import app.ui.invoice.WeekendRequestListFilterDialogFragmentBinding;
import app.ui.invoice.WeekendRequestListItemBinding;

/** The app's binding mapper: which binding class each binding layout has. */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The first matching id wins, and the order of the checks does not change which binding a known
   * id gets. Callers must handle a null result for any id not listed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The monthly attendance filter layout yields AttendanceFilterDialogBinding, not a name
    // derived from the layout.
    if (layoutId == R.layout.attendance_monthly_report_filter_dialog_fragment) return new AttendanceFilterDialogBinding(component, view);
    if (layoutId == R.layout.attendance_summary_filter_dialog_fragment) return new AttendanceSummaryFilterDialogFragmentBinding(component, view);
    if (layoutId == R.layout.weekend_request_list_filter_dialog_fragment) return new WeekendRequestListFilterDialogFragmentBinding(component, view);
    if (layoutId == R.layout.attendance_list_item) return new AttendanceListItemBinding(component, view);
    if (layoutId == R.layout.weekend_request_list_item) return new WeekendRequestListItemBinding(component, view);
    if (layoutId == R.layout.user_attendance_report_fragment) return new UserAttendanceReportFragmentBinding(component, view);
    if (layoutId == R.layout.attendance_summary_by_market_fragment) return new AttendanceSummaryByMarketFragmentBinding(component, view);
    if (layoutId == R.layout.attendance_summary_by_market_list_item) return new AttendanceSummaryByMarketListItemBinding(component, view);
    if (layoutId == R.layout.alpha_invoice_details_fragment) return new AlphaInvoiceDetailsBinding(component, view);
    // The invoice row layout gets CodeDateInfoBinding.
    if (layoutId == R.layout.invoice_list_item) return new CodeDateInfoBinding(component, view);
    if (layoutId == R.layout.approve_layout) return new ApproveLayoutBinding(component, view);
    // From here on the layouts carry the include_ prefix; each still maps to exactly one binding
    // class.
    if (layoutId == R.layout.include_spinner) return new SpinnerLayoutBinding(component, view);
    if (layoutId == R.layout.include_date_range) return new DateLayoutBinding(component, view);
    if (layoutId == R.layout.include_attendance_filter_buttons) return new AttendanceFilterButtonsBinding(component, view);
    if (layoutId == R.layout.include_summary_filter_buttons) return new SummaryFilterButtonsBinding(component, view);
    if (layoutId == R.layout.include_weekend_filter_buttons) return new WeekendFilterButtonsBinding(component, view);
    // Null for any other id, including layouts with no binding listed here.
    return null;
  }
}
