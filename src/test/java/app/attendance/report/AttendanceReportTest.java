/*
 * Robolectric tests of the attendance report chart on the launch screen. They check that the
 * server's counts are drawn as bars with a custom marker and whole-number axis labels. They also
 * check that an error result or an unreachable server leaves the chart's data unchanged.
 */
package app.attendance.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import chart.CustomMarkerView;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitError;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.UserAttendanceReportService;
import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  private static BarChart chart(MainActivity activity) {
    return TestSupport.currentScreen(activity).requireView().findViewById(R.id.chart);
  }

  /** The first screen draws the server's counts as six bars, Present at x 1 to Holiday at x 6. */
  @Test
  public void drawsTheServersCountsAsSixBars() {
    MainActivity activity = TestSupport.launch();
    BarChart chart = chart(activity);
    TestSupport.waitUntil(() -> chart.getData() != null);
    BarDataSet set = chart.getData().getDataSetByIndex(0);
    List<Float> values = new ArrayList<>();
    for (int i = 0; i < set.getEntryCount(); i++) {
      // Bars are placed at x from 1 upward in entry order, so index 0 is Present at x 1.
      assertEquals(i + 1, set.getEntryForIndex(i).getX(), 0f);
      values.add(set.getEntryForIndex(i).getY());
    }
    assertEquals(List.of(3f, 2f, 1f, 1f, 1f, 1f), values);
    assertTrue(chart.getMarker() instanceof CustomMarkerView);
    // The left axis shows counts without decimals, so 3f is printed as 3.
    assertEquals("3", chart.getAxisLeft().getValueFormatter().getFormattedValue(3f));
  }

  /** An error result, or no server at all, leaves the chart as it was. */
  @Test
  public void errorsKeepThePreviousChart() {
    MainActivity activity = TestSupport.launch();
    BarChart chart = chart(activity);
    TestSupport.waitUntil(() -> chart.getData() != null);
    BarData data = chart.getData();
    AttendanceReportFragment fragment = (AttendanceReportFragment) TestSupport.currentScreen(activity);
    // An error result carrying the report service's tag is handed to the fragment directly, as the
    // service's listener would receive it.
    fragment.onResult(new RetrofitResult(new RetrofitError(), UserAttendanceReportService.requestTag));
    TestSupport.waitUntil(() -> true);
    // assertSame checks that the very same BarData object is still set, not just equal values.
    assertSame(data, chart.getData());

    // The server rule is shut down by hand, so the next launch cannot reach it.
    server.after();
    BarChart offline = chart(TestSupport.launch());
    long end = System.currentTimeMillis() + 1000;
    // With no response to wait for, the test waits one second before checking that no data was
    // set.
    TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    assertNull(offline.getData());
  }
}
