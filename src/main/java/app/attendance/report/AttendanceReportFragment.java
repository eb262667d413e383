/*
 * Shows the attendance report as one bar chart of six counts. When the activity is created, it
 * gets a view model, configures the chart's axes and labels, starts the report request and
 * observes the view model's report. The request's callback arrives in onResult, which stores a
 * matching report in the view model, and the observer then redraws the chart from it. The fragment
 * lifecycle ensures the binding from onCreateView and the context from onAttach exist before
 * onActivityCreated runs.
 */
package app.attendance.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.invoice.UserAttendanceReportFragmentBinding;

import chart.CustomMarkerView;
import chart.IntegerValueFormatter;

import com.bizmotion.generic.dto.UserAttendanceReportDTO;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import service.UserAttendanceReportService;

import utils.CommonUtils;

public class AttendanceReportFragment extends Fragment implements RetrofitResponseListener {

  private UserAttendanceReportFragmentBinding binding;
  private AttendanceReportViewModel viewModel;
  private Context context;

  /**
   * One color per bar, in the order Present, Late, Short Leave, Absent, Leave, Holiday.
   */
  public static final int[] CHART_COLORS = {
    Color.rgb(193, 37, 82),
    Color.rgb(255, 102, 0),
    Color.rgb(245, 199, 0),
    Color.rgb(106, 150, 31),
    Color.rgb(179, 100, 53),
    Color.rgb(58, 95, 82),
  };

  private void setupChart() {
    // disable description in bottom right
    binding.chart.getDescription().setEnabled(false);
    // disable pinch zoom
    binding.chart.setPinchZoom(false);
    // no bar shadows, no grid background
    binding.chart.setDrawBarShadow(false);
    binding.chart.setDrawGridBackground(false);
    //Marker
    MarkerView marker = new CustomMarkerView(context, R.layout.custom_marker_view);
    marker.setChartView(binding.chart);
    binding.chart.setMarker(marker);

    //X AXIS
    List<String> labels = new ArrayList<>();
    // Index 0 is a placeholder because bars start at x = 1. With IndexAxisValueFormatter, x = 1
    // shows labels[1], "Present", and x = 6 shows "Holiday".
    labels.add("title");
    labels.add("Present");
    labels.add("Late");
    labels.add("Short Leave");
    labels.add("Absent");
    labels.add("Leave");
    labels.add("Holiday");

    // hide the legend
    binding.chart.getLegend().setEnabled(false);

    XAxis xAxis = binding.chart.getXAxis();
    xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
    // A granularity of 1 keeps the axis on whole x values, so each label sits under one bar and
    // none repeats between bars.
    xAxis.setGranularity(1f);
    xAxis.setGranularityEnabled(true);

    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);

    binding.chart.getXAxis().setEnabled(true);
    binding.chart.getAxisRight().setEnabled(false);

    YAxis leftAxis = binding.chart.getAxisLeft();
    leftAxis.setValueFormatter(new IntegerValueFormatter());
    leftAxis.setDrawGridLines(false);
    leftAxis.setSpaceTop(35f);
    leftAxis.setTextSize(13f);
    // The left axis range is fixed at 0 to 30 rather than derived from the data.
    leftAxis.setAxisMinimum(0f);
    leftAxis.setAxisMaximum(30f);
    binding.chart.getAxisRight().setEnabled(false);
  }

  private void loadReport() {
    requestReport();
  }

  public static AttendanceReportFragment newInstance() {
    return new AttendanceReportFragment();
  }

  private void drawChart(UserAttendanceReportDTO report) {
    // A null report leaves the chart as it was.
    if (report == null) return;
    ArrayList<BarEntry> values = new ArrayList<BarEntry>();

    List<Integer> attendances = new ArrayList<>();
    attendances.add(report.getPresent());
    attendances.add(report.getLate());
    attendances.add(report.getShortLeave());
    attendances.add(report.getAbsent());
    attendances.add(report.getLeave());
    attendances.add(report.getHoliday());

    // entries start at x = 1, the first label is a placeholder
    for (int i = 0; i < attendances.size(); i++) {
      // Bar i sits at x = i + 1: Present at 1, Late at 2, and so on up to Holiday at 6, matching
      // the label list.
      values.add(new BarEntry(i + 1, attendances.get(i)));
    }

    BarDataSet dataSet =
      new BarDataSet(
        values,
        context.getString(R.string.user_attendance_report)
      );
    // The colors are applied in order, so the six colors line up with the six bars.
    dataSet.setColors(CHART_COLORS);

    dataSet.setValueTextSize(20f);
    //SETTING DATA INTO CHART
    BarData data = new BarData(dataSet);
    // Values drawn above the bars are shown as integers.
    data.setValueFormatter(new IntegerValueFormatter());
    binding.chart.setData(data);
    binding.chart.invalidate();
  }

  private void requestReport() {
    // A new service is created for each request, with this fragment as its result listener.
    UserAttendanceReportService service = new UserAttendanceReportService(context, this);
    service.request();
  }

  private void observeViewModel() {
    observeReport(viewModel.getReport());
  }

  private void observeReport(LiveData<UserAttendanceReportDTO> liveData) {
    // Bound to the view lifecycle, so the observer stops when the view is destroyed and receives
    // the current report once it becomes active.
    liveData.observe(this.getViewLifecycleOwner(), report -> this.drawChart(report));
  }

  @Override
  public void onResult(RetrofitResult retrofitResult) {
    // Only results tagged with the report service's request tag are handled; results with any
    // other tag are ignored.
    if (
      CommonUtils.isEqual(retrofitResult.getTag(), UserAttendanceReportService.requestTag)
    ) {
      try {
        // Any other payload, such as an error result, throws into the catch below. The catch only
        // prints the stack trace, so the chart stays unchanged.
        if (!(retrofitResult.getData() instanceof UserAttendanceReportDTO)) throw new Exception();
        UserAttendanceReportDTO data = (UserAttendanceReportDTO) retrofitResult.getData();
        viewModel.setReport(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to this fragment, so the report survives configuration changes.
    viewModel = new ViewModelProvider(this).get(AttendanceReportViewModel.class);
    setupChart();
    loadReport();
    // Observing after the request has started still delivers the result, because LiveData gives an
    // active observer the latest value.
    observeViewModel();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    binding =
      DataBindingUtil.inflate(
        inflater,
        R.layout.user_attendance_report_fragment,
        container,
        false
      );
    // Lets layout bindings observe LiveData with this fragment's lifecycle.
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }
}
