/*
 * Exposes the report fragment's bar chart, found by id. This binding fills no views itself, so the
 * chart's data and formatting are set by its holder.
 */
package app.ui.invoice;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;
import com.github.mikephil.charting.charts.BarChart;

/** Binding of user_attendance_report_fragment: the chart. */
public class UserAttendanceReportFragmentBinding extends PlainBinding {

  public final BarChart chart;

  public UserAttendanceReportFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    chart = root.findViewById(R.id.chart);
  }
}
