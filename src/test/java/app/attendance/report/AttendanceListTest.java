/*
 * Robolectric tests of the attendance list: the screen with server rows, search and the filter
 * dialog, plus the adapter's search rules checked directly. openList seeds two teams, opens the
 * list and waits for its twelve rows. openDialog, dialogFragment and spinner reach the filter
 * dialog's controls, and filter runs an adapter Filter and waits for its result.
 */
package app.attendance.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.seliconPlus.albion.R;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AttendanceListTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  private MainActivity activity;

  private RecyclerView openList() {
    // Teams are inserted before launch so the filter dialog's team spinner has them to show.
    TestSupport.insert("team", new Object[] {1L, "Team Alpha"}, new Object[] {2L, "Team Beta"});
    activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_attendance_list));
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof AttendanceListFragment);
    RecyclerView list = TestSupport.currentScreen(activity).requireView().findViewById(R.id.rv_list);
    // Twelve is the row count of the test server's data, so waiting for it means loading has
    // finished before any search.
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    return list;
  }

  /** Server rows, search by name and code, clearing restores, a tap opens the details. */
  @Test
  public void listsSearchesAndOpensDetails() {
    RecyclerView list = openList();
    EditText search = TestSupport.currentScreen(activity).requireView().findViewById(R.id.et_search);
    search.setText("nadia");
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
    search.setText("U004");
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    search.setText("");
    // Clearing the search brings back all rows. Waiting for children as well makes sure a view
    // holder exists at position 0 before the click.
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12 && list.getChildCount() > 0);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof AttendanceDetailsFragment);
    View details = TestSupport.currentScreen(activity).requireView();
    assertEquals("Karim Hossain (U001)", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
    // The details show the name with the code in brackets and the time in the dd MMM yyyy, hh:mm
    // aa display form.
    assertEquals("02 Nov 2026, 09:05 AM", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
  }

  /** Status and team, then Apply: only matching rows that the search finds; Cancel leaves the list and filter. */
  @Test
  public void filterDialogAppliesStatusAndTeamAndCancels() {
    RecyclerView list = openList();
    ((EditText) TestSupport.currentScreen(activity).requireView().findViewById(R.id.et_search)).setText("out");
    // The search runs first, so the dialog's filter must narrow its three results rather than the
    // full list.
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
    View dialog = openDialog();
    spinner(dialog, R.id.status_layout).setSelection(1); // Pending
    Spinner team = spinner(dialog, R.id.team_layout);
    // The team spinner fills after the teams load and ends with three entries for the two inserted
    // teams; position 2 is the second team.
    TestSupport.waitUntil(() -> team.getCount() == 3);
    team.setSelection(2); // Team Beta
    shadowOf(Looper.getMainLooper()).idle();
    dialog.findViewById(R.id.btn_apply).performClick();
    TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
    assertEquals("Sadia Chowdhury (U006)",
        ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

    dialog = openDialog();
    spinner(dialog, R.id.status_layout).setSelection(2);
    shadowOf(Looper.getMainLooper()).idle();
    // A selection changed and then cancelled must reach neither the list nor the stored filter:
    // the row count stays 1 and the reopened dialog still shows status 1.
    dialog.findViewById(R.id.btn_cancel).performClick();
    TestSupport.waitUntil(() -> dialogFragment() == null);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(1, spinner(openDialog(), R.id.status_layout).getSelectedItemPosition());
  }

  private DialogFragment dialogFragment() {
    // The dialog is found by FILTER_TAG in the screen's child fragment manager and is null once
    // dismissed.
    return (DialogFragment) TestSupport.currentScreen(activity).getChildFragmentManager()
        .findFragmentByTag(AttendanceListFragment.FILTER_TAG);
  }

  private View openDialog() {
    TestSupport.currentScreen(activity).requireView().findViewById(R.id.btn_filter).performClick();
    TestSupport.waitUntil(() -> dialogFragment() != null && dialogFragment().getView() != null);
    return dialogFragment().requireView();
  }

  private static Spinner spinner(View dialog, int layoutId) {
    // Each filter field's layout holds a view with the shared id spinner, so the search starts at
    // that layout to pick the right one.
    return dialog.findViewById(layoutId).findViewById(R.id.spinner);
  }

  /** Searches creator name and code, formatted time, shift, type and approval text. */
  @Test
  public void searchRules() {
    AttendanceListAdapter adapter = new AttendanceListAdapter(RuntimeEnvironment.getApplication());
    adapter.setAllAttendances(Arrays.asList(new Gson().fromJson("["
        + "{createdBy:{name:'Karim Hossain',code:'U001'},attendanceTime:'2026-11-02 09:05:00',"
        + "shift:{name:'Morning'},attendanceType:'IN',isApproved:true},"
        + "{createdBy:{name:'Nadia Rahman',code:'U002'},attendanceTime:'2026-12-05 14:10:00',"
        + "shift:{name:'Evening'},attendanceType:'OUT'},"
        + "{createdBy:{name:'Farhana Akter',code:'U004'},attendanceTime:'2026-11-16 09:00:00',"
        + "shift:{name:'Morning'},attendanceType:'IN',isApproved:false}]", UserAttendanceDTO[].class)));
    String[] queries = {"karim", "u002", "U00", "Dec 2026", "09:05 AM", "evening", "out", "Approved",
        "pending", "Rejected", "none", ""};
    // U00 matches all three codes and an empty query returns all three. The approval words match
    // true, null and false once each.
    int[] counts = {1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 0, 3};
    for (int i = 0; i < queries.length; i++) {
      assertEquals(queries[i], counts[i], filter(adapter, queries[i]));
      // The adapter's item count must equal the published count, so filtering replaces what the
      // list shows.
      assertEquals(counts[i], adapter.getItemCount());
    }
  }

  /** Runs the adapter's filter and waits for its result count. */
  public static int filter(Filterable adapter, String query) {
    // A one-element array lets the lambda store the result. -1 means the filter has not reported
    // yet, since filtering runs off the main thread and reports later.
    int[] count = {-1};
    adapter.getFilter().filter(query, c -> count[0] = c);
    TestSupport.waitUntil(() -> count[0] >= 0);
    return count[0];
  }
}
