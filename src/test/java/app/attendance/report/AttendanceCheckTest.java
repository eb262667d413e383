/*
 * Robolectric tests of the attendance check screen and its view model, run against a test server
 * rule. One test loads the screen with server data moved to today and checks the title, date
 * labels, shift spinner and check buttons. The other feeds attendance lists straight into
 * AttendanceViewModel and checks the button states per shift and the title after saving.
 */
package app.attendance.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.seliconPlus.albion.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import enums.Permission;
import helper.PermissionUtils;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import testing.TestSupport;
import utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class AttendanceCheckTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  /**
   * Approved IN and OUT records of shift 1; the tests derive unapproved and pending copies by
   * replacing true in the isApproved value.
   */
  private static final String IN_1 =
      "{'shift':{'id':1},'attendanceType':'IN','isApproved':true,'attendanceTime':'2026-12-12 09:00:00'}";
  private static final String OUT_1 =
      "{'shift':{'id':1},'attendanceType':'OUT','isApproved':true,'attendanceTime':'2026-12-12 17:30:00'}";

  private View open(boolean canSubmit) {
    // commit writes the permission synchronously, so the screen reads the new value when it is
    // launched next.
    PermissionUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(Permission.SUBMIT_ATTENDANCE.name(), canSubmit).commit();
    MainActivity activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_attendance));
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof AttendanceFragment);
    return TestSupport.currentScreen(activity).requireView();
  }

  private static String text(View screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /**
   * On the server: its data with every attendance but shift 1's approved OUT (17:30) moved to today,
   * 11 rows in two pages: shift 1's approved INs on the first, shift 2's approved IN on the second.
   */
  @Test
  public void showsLabelsShiftsTitleAndButtonsForTodaysAttendances() throws Exception {
    Calendar now = Calendar.getInstance();
    String today = DateUtils.toApiDateString(now);
    // Every matched server date is rewritten to today except where the time is 17:30, so shift 1's
    // approved OUT keeps its old date and shift 1 counts as checked in today.
    server.serve(data -> data.replaceAll("2026-1[12]-\\d\\d (?!17:30)", today + " "));
    TestSupport.insert("shift", new Object[] {1L, "Morning"}, new Object[] {2L, "Evening"});
    View screen = open(true);
    View checkIn = screen.findViewById(R.id.btn_check_in);
    View checkOut = screen.findViewById(R.id.btn_check_out);
    // Waiting for a title with an IN at 14:30 today shows that the server rows have loaded.
    TestSupport.waitUntil(() -> text(screen, R.id.tv_title).equals("IN " + today + " 14:30:00"));
    assertTrue(checkOut.isEnabled());
    assertFalse(checkIn.isEnabled());
    assertEquals(DateUtils.formatDate(now), text(screen, R.id.tv_date));
    assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(screen, R.id.tv_year));
    assertEquals(View.VISIBLE, checkIn.getVisibility());

    Spinner shifts = screen.findViewById(R.id.sp_shift);
    assertEquals("Evening", shifts.getItemAtPosition(1));
    // Evening is shift 2, whose approved IN is on the second page, so an unchanged check-out state
    // shows that page was loaded too.
    shifts.setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(checkOut.isEnabled());
    assertFalse(checkIn.isEnabled());
    assertEquals(View.GONE, open(false).findViewById(R.id.btn_check_in).getVisibility());
  }

  /** "in/out": which buttons are enabled for the shift at position after these attendances. */
  private static String state(AttendanceViewModel viewModel, int position, String... attendances) {
    List<UserAttendanceDTO> list = new Gson().fromJson(
        "[" + String.join(",", attendances) + "]", new TypeToken<List<UserAttendanceDTO>>() {}.getType());
    viewModel.setAttendances(list);
    viewModel.updateCheckState(position);
    // The main looper is idled so the posted values are visible to getValue.
    shadowOf(Looper.getMainLooper()).idle();
    return viewModel.getCanCheckIn().getValue() + "/" + viewModel.getCanCheckOut().getValue();
  }

  @Test
  public void checkStateFollowsTodaysApprovedRecordsAndSavingSetsTheTitle() {
    TestSupport.insert("shift", new Object[] {1L, "Morning"}, new Object[] {2L, "Evening"});
    AttendanceViewModel viewModel = new AttendanceViewModel(RuntimeEnvironment.getApplication());
    // An observer makes the shifts LiveData active so it loads; the wait then makes sure both
    // inserted shifts are there before positions 0 and 1 are used.
    viewModel.getShifts().observeForever(shifts -> {});
    TestSupport.waitUntil(() -> viewModel.getShifts().getValue() != null && viewModel.getShifts().getValue().size() == 2);

    assertEquals("true/false", state(viewModel, 0));
    assertEquals("false/true", state(viewModel, 0, IN_1));
    assertEquals("false/false", state(viewModel, 1, IN_1)); // shift 1 is still open
    // Once shift 1 has both IN and OUT, neither button works for it while shift 2 may check in; an
    // OUT alone does not allow a check-in.
    assertEquals("false/false", state(viewModel, 0, IN_1, OUT_1));
    assertEquals("true/false", state(viewModel, 1, IN_1, OUT_1));
    assertEquals("false/false", state(viewModel, 0, OUT_1));
    // Rejected and pending records are ignored, so these three leave shift 1 as if it had none.
    assertEquals("true/false", state(viewModel, 0, IN_1.replace("true", "false"), IN_1.replace("true", "null"),
        OUT_1.replace("true", "false")));

    assertNull(viewModel.getTitle().getValue());
    // Saving sets the title from the saved records: with IN then OUT, it shows the OUT at 17:30.
    viewModel.saveAttendances(new Gson().fromJson("[" + IN_1 + "," + OUT_1 + "]",
        new TypeToken<List<UserAttendanceDTO>>() {}.getType()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("OUT 2026-12-12 17:30:00", viewModel.getTitle().getValue());
  }
}
