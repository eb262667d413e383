/*
 * Gives the by-market summary fragment direct access to its row container, looked up once by id
 * when the binding is built. Setting the view model only stores it and does not call
 * invalidateAll, so no rebind follows.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.attendance.report.AttendanceSummaryViewModel;

import com.bizmotion.seliconPlus.albion.R;

/** Binding of attendance_summary_by_market_fragment: the container of the market rows. */
public class AttendanceSummaryByMarketFragmentBinding extends PlainBinding {

  public final LinearLayout summaryContainer;
  private AttendanceSummaryViewModel viewModel;

  public AttendanceSummaryByMarketFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    summaryContainer = root.findViewById(R.id.summary_container);
  }

  public void setViewModel(AttendanceSummaryViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
