/*
 * Robolectric tests for the weekend request list, its details screen, its month and year filter
 * dialog, and its adapter's search. openList launches the app, navigates by menu and waits for the
 * five server rows. row scrolls a position into view and waits for its view holder, since
 * RecyclerView only binds the rows it lays out. The dialog helpers look up the filter fragment by
 * its tag in the list fragment's child manager. searchRules runs the adapter's filter through
 * AttendanceListTest.filter.
 */
package app.weekend.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.dto.WeekendRequestDTO;
import com.bizmotion.seliconPlus.albion.R;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.attendance.report.AttendanceListTest;
import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WeekendRequestsTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  private MainActivity activity;

  private RecyclerView openList() {
    activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_weekend_requests));
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof WeekendRequestListFragment);
    RecyclerView list = TestSupport.currentScreen(activity).requireView().findViewById(R.id.rv_list);
    // Every test starts from all five rows.
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
    return list;
  }

  /** The row at position, scrolled into view. */
  private static View row(RecyclerView list, int position) {
    // scrollToPosition only requests a layout; the wait lets it run before the holder is read.
    list.scrollToPosition(position);
    TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * Server rows, the bottom margin only on the last, search by date, a tap opens the details; back
   * on the list the rows that arrive are narrowed by the kept search.
   */
  @Test
  public void listsSearchesAndOpensDetails() {
    RecyclerView list = openList();
    // Layout params hold whole pixels, so the dimension is rounded before comparing; only the last
    // of the five rows has this bottom margin.
    int margin = Math.round(activity.getResources().getDimension(R.dimen.margin_bottom_above_floating_add_button));
    for (int i = 0; i < 5; i++) {
      assertEquals(i == 4 ? margin : 0, ((ViewGroup.MarginLayoutParams) row(list, i).getLayoutParams()).bottomMargin);
    }
    EditText search = TestSupport.currentScreen(activity).requireView().findViewById(R.id.et_search);
    // The search matches the formatted date text, leaving two rows.
    search.setText("Mar 2026");
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    // Tapping the second match opens the details screen with that request's name and date.
    row(list, 1).performClick();
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof WeekendDetailsFragment);
    View details = TestSupport.currentScreen(activity).requireView();
    assertEquals("Tanvir Ahmed", text(details, R.id.tv_name));
    assertEquals("21 Mar 2026", text(details, R.id.tv_date));

    // After Back the list has a new view; it shows two rows because the kept search narrows the
    // rows that arrive again.
    activity.getOnBackPressedDispatcher().onBackPressed();
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof WeekendRequestListFragment);
    View back = TestSupport.currentScreen(activity).requireView();
    RecyclerView backList = back.findViewById(R.id.rv_list);
    TestSupport.waitUntil(() -> backList.getAdapter().getItemCount() == 2);
    ((EditText) back.findViewById(R.id.et_search)).setText("");
    TestSupport.waitUntil(() -> backList.getAdapter().getItemCount() == 5);
  }

  /** Month and year, then Apply: only that month's rows; Cancel leaves the list. */
  @Test
  public void filterDialogAppliesMonthAndYearAndCancels() {
    RecyclerView list = openList();
    View dialog = openDialog();
    spinner(dialog, R.id.month_layout).setSelection(10); // November
    // The position is the year's distance from FilterViewModel.START_YEAR plus one.
    spinner(dialog, R.id.year_layout).setSelection(2026 - FilterViewModel.START_YEAR + 1);
    // Lets the selection callbacks run before Apply reads the dialog.
    shadowOf(Looper.getMainLooper()).idle();
    dialog.findViewById(R.id.apply_button).performClick();
    // Waits for both the adapter count and the laid-out children, so getChildAt(0) is a bound row.
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
    assertEquals("07 Nov 2026", text(list.getChildAt(0), R.id.tv_date));

    dialog = openDialog();
    // A month is changed and then Cancel is pressed; the list keeps the two rows of the applied
    // filter.
    spinner(dialog, R.id.month_layout).setSelection(5);
    shadowOf(Looper.getMainLooper()).idle();
    dialog.findViewById(R.id.cancel_button).performClick();
    // The wait ends when no fragment with the filter tag is left.
    TestSupport.waitUntil(() -> dialogFragment() == null);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  private Fragment dialogFragment() {
    return TestSupport.currentScreen(activity).getChildFragmentManager()
        .findFragmentByTag(WeekendRequestListFragment.FILTER_TAG);
  }

  private View openDialog() {
    TestSupport.currentScreen(activity).requireView().findViewById(R.id.btn_filter).performClick();
    TestSupport.waitUntil(() -> dialogFragment() != null && dialogFragment().getView() != null);
    return dialogFragment().requireView();
  }

  private static Spinner spinner(View dialog, int layoutId) {
    return dialog.findViewById(layoutId).findViewById(R.id.spinner);
  }

  /** Searches user name and code and the formatted effective-from date. */
  @Test
  public void searchRules() {
    // The third item has no user and matches only through its date.
    WeekendRequestAdapter adapter = new WeekendRequestAdapter(RuntimeEnvironment.getApplication());
    adapter.setSourceItems(Arrays.asList(new Gson().fromJson("["
        + "{user:{name:'Karim Hossain',code:'U001'},effectiveFrom:'2026-03-07'},"
        + "{user:{name:'Nadia Rahman',code:'U002'},effectiveFrom:'2026-06-13'},{effectiveFrom:'2025-11-28'}]",
        WeekendRequestDTO[].class)));
    // The queries match a name ignoring case, one code, both codes by a shared prefix, a formatted
    // date, and the userless item by month and year; the raw date form and an unknown word match
    // nothing, and an empty query keeps all three.
    String[] queries = {"nadia", "u001", "U00", "07 Mar", "Nov 2025", "2026-03", "none", ""};
    int[] counts = {1, 1, 2, 1, 1, 0, 0, 3};
    for (int i = 0; i < queries.length; i++) {
      // The returned count and the adapter's item count must agree for each query.
      assertEquals(queries[i], counts[i], AttendanceListTest.filter(adapter, queries[i]));
      assertEquals(counts[i], adapter.getItemCount());
    }
  }
}
