/*
 * Robolectric tests for the attendance summary by market screen, run against the test server that
 * TestSupport.ServerRule provides. open stores the report permission in the permission preferences
 * and then launches the activity. showSummary reaches the screen through the options menu and
 * keeps the new fragment in screen. rows flattens the market tab into one string, and assertRows
 * polls until that string matches. The tests cover the permission gate, totals built from sparse
 * or empty lists set straight on the view model, and the filter dialog, whose Apply changes the
 * rows and whose Close keeps the applied filter.
 */
package app.attendance.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.dto.AttendanceSummaryByMarketDTO;
import com.bizmotion.seliconPlus.albion.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import enums.Permission;
import helper.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testing.TestSupport;
import utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class AttendanceSummaryTest {

  /**
   * Each row reads "name users attended", with "*" on the bold total; its counts are the column
   * sums, e.g. users 2+1+2+1=6 and attended 2+1+1+1=5.
   */
  private static final String ALL = "Gulshan 2 2, Mirpur 1 1, Agrabad 2 1, Halishahar 1 1, Total* 6 5";
  /**
   * Rows after the November dates and the second region are applied; the total is 2+1=3 users and
   * 1+0=1 attended.
   */
  private static final String NOVEMBER_CHITTAGONG = "Agrabad 2 1, Halishahar 1 0, Total* 3 1";

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  private MainActivity activity;
  private AttendanceSummaryFragment screen;

  /**
   * The preference is committed synchronously before launch, so it is in place when the screen is
   * created; the returned activity-scoped view model lets a test feed lists in directly.
   */
  private AttendanceSummaryViewModel open(boolean permitted) {
    PermissionUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(Permission.REPORT_ATTENDANCE_SUMMARY_BY_MARKET.name(), permitted).commit();
    activity = TestSupport.launch();
    showSummary();
    return new ViewModelProvider(activity).get(AttendanceSummaryViewModel.class);
  }

  private void showSummary() {
    // Records the fragment shown now, so the wait ends only once navigation has replaced it,
    // including on a second visit to the same screen.
    Fragment before = TestSupport.currentScreen(activity);
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_attendance_summary));
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) != before);
    screen = (AttendanceSummaryFragment) TestSupport.currentScreen(activity);
  }

  /** The market tab's rows as "name users attended", a "*" after a bold name. */
  private String rows() {
    LinearLayout container = screen.requireView().findViewById(R.id.summary_container);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < container.getChildCount(); i++) {
      View row = container.getChildAt(i);
      TextView name = row.findViewById(R.id.tv_name);
      // The name cell's text, then "*" when its typeface is bold, then the user and attended
      // counts.
      rows.add(name.getText() + (name.getTypeface().getStyle() == Typeface.BOLD ? "*" : "") + " "
          + ((TextView) row.findViewById(R.id.tv_user_count)).getText() + " "
          + ((TextView) row.findViewById(R.id.tv_attended_count)).getText());
    }
    return String.join(", ", rows);
  }

  private void assertRows(String expected) {
    try {
      // A timeout ends in an AssertionError; the catch repeats the check with assertEquals so the
      // failure shows the expected and the actual rows.
      TestSupport.waitUntil(() -> rows().equals(expected));
    } catch (AssertionError e) {
      assertEquals(expected, rows());
    }
  }

  @Test
  public void showsMarketRowsAndBoldTotalOnlyWithPermission() {
    open(true);
    assertRows(ALL);
    // The tab fragments live in the view model: a second visit shows them again.
    showSummary();
    assertRows(ALL);

    // Relaunching with the permission off gives an empty tab container and no child fragments at
    // all.
    open(false);
    assertEquals(0, ((LinearLayout) screen.requireView().findViewById(R.id.tab_container)).getChildCount());
    assertTrue(screen.getChildFragmentManager().getFragments().isEmpty());
  }

  @Test
  public void totalRowSkipsNullRowsAndAddsNullCountsAsZero() {
    AttendanceSummaryViewModel viewModel = open(true);
    assertRows(ALL);
    // A list with a null element and a market with no userCount.
    List<AttendanceSummaryByMarketDTO> list = new Gson().fromJson(
        "[{'market':{'name':'A'},'userCount':5,'attendedCount':3},null,{'market':{'name':'B'},'attendedCount':2}]",
        new TypeToken<List<AttendanceSummaryByMarketDTO>>() {}.getType());
    viewModel.setMarketList(list);
    // B's missing user count shows as an empty cell (hence two spaces), the null element adds no
    // row, and the total counts the missing value as zero: users 5+0=5, attended 3+2=5.
    assertRows("A 5 3, B  2, Total* 5 5");
    // A null list and an empty list both clear every row, the total included; setting the list
    // again in between brings the rows back.
    viewModel.setMarketList(null);
    assertRows("");
    viewModel.setMarketList(list);
    assertRows("A 5 3, B  2, Total* 5 5");
    viewModel.setMarketList(new ArrayList<>());
    assertRows("");
  }

  private AttendanceSummaryFilterDialog openFilter() {
    screen.requireView().findViewById(R.id.btn_filter).performClick();
    // A one-element array lets the polling lambda hand the found dialog back to this method.
    AttendanceSummaryFilterDialog[] dialog = new AttendanceSummaryFilterDialog[1];
    TestSupport.waitUntil(() -> {
      for (Fragment f : screen.getChildFragmentManager().getFragments())
        if (f instanceof AttendanceSummaryFilterDialog && f.getView() != null) dialog[0] = (AttendanceSummaryFilterDialog) f;
      return dialog[0] != null;
    });
    return dialog[0];
  }

  private static void pickDate(View form, int field, int month, int day) {
    form.findViewById(field).performClick();
    // Month is 0-based as in DatePicker, so 10 is November; the positive button click stands for
    // the user confirming the date.
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(2026, month, day);
    picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
  }

  @Test
  public void filterAppliesDatesAndRegionAndCloseKeepsTheAppliedFilter() {
    // Two regions are inserted before launch so the dialog's region spinner can load them.
    TestSupport.insert("region", new Object[] {1L, "Dhaka"}, new Object[] {2L, "Chittagong"});
    AttendanceSummaryViewModel viewModel = open(true);
    assertRows(ALL);

    AttendanceSummaryFilterDialog dialog = openFilter();
    View form = dialog.requireView();
    pickDate(form, R.id.start_date, 10, 1);
    pickDate(form, R.id.end_date, 10, 30);
    // The region spinner is the root view of the dialog's first child fragment; the wait lets its
    // three entries load before an index is selected.
    TestSupport.waitUntil(() -> !dialog.getChildFragmentManager().getFragments().isEmpty()
        && ((Spinner) dialog.getChildFragmentManager().getFragments().get(0).requireView()).getCount() == 3);
    ((Spinner) dialog.getChildFragmentManager().getFragments().get(0).requireView()).setSelection(1); // Chittagong
    // Runs the queued selection callbacks before Apply reads the form.
    shadowOf(Looper.getMainLooper()).idle();
    form.findViewById(R.id.btn_apply).performClick();
    assertRows(NOVEMBER_CHITTAGONG);

    form = openFilter().requireView();
    // A new start date in December is picked, but Close is pressed instead of Apply.
    pickDate(form, R.id.start_date, 11, 1);
    form.findViewById(R.id.btn_close).performClick();
    // The dialog is gone once a single child fragment is left.
    TestSupport.waitUntil(() -> screen.getChildFragmentManager().getFragments().size() == 1);
    // The view model still holds the applied November start date and region 2, and the rows are
    // unchanged.
    assertEquals("2026-11-01", DateUtils.toApiDateString(viewModel.getFilter().getValue().getStartDate()));
    assertEquals(2L, (long) viewModel.getFilter().getValue().getRegion().getId());
    assertRows(NOVEMBER_CHITTAGONG);
  }
}
