/*
 * Tests the user list screen and the text filter of its adapter. The screen test reaches the
 * screen by menu and waits for six users from the test server. It checks the text views of the
 * third row, then types searches and watches the row count. It also checks that the search
 * survives a trip to another screen and back. The second test filters a Gson-built list through
 * the adapter directly, using shown.
 */
package app.attendance.report;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.dto.UserDTO;
import com.bizmotion.seliconPlus.albion.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class UserAttendanceTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  @Test
  public void showsUsersWithCodeRoleAndPlaceholdersAndSearchNarrowsThem() {
    MainActivity activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_users));
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof UserAttendanceFragment);
    View screen = TestSupport.currentScreen(activity).requireView();
    ListView list = screen.findViewById(R.id.lv_users);
    // All six users must have arrived before a row is read.
    TestSupport.waitUntil(() -> list.getAdapter().getCount() == 6);
    // A null convertView makes the adapter build a fresh row for position 2; each child of the row
    // is a TextView, and "--" stands for an empty in or out time.
    ViewGroup row = (ViewGroup) list.getAdapter().getView(2, null, list);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < row.getChildCount(); i++) texts.add(((TextView) row.getChildAt(i)).getText().toString());
    assertEquals("Tanvir Ahmed|Code: U003|Role: Manager|In: --|Out: --", String.join("|", texts));

    EditText search = screen.findViewById(R.id.et_search);
    // The query matches roles case-insensitively, giving two users; the next query matches a code
    // in a different case.
    search.setText("MANAG");
    TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
    search.setText("u005");
    TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
    assertEquals("Rafiq Islam", ((UserDTO) list.getAdapter().getItem(0)).getName());
    // Clearing the search restores all six users.
    search.setText("");
    TestSupport.waitUntil(() -> list.getAdapter().getCount() == 6);

    // Back from another screen the search is kept, and the users arriving then are narrowed by it.
    search.setText("MANAG");
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_attendance_report));
    TestSupport.waitUntil(() -> !(TestSupport.currentScreen(activity) instanceof UserAttendanceFragment));
    activity.getOnBackPressedDispatcher().onBackPressed();
    TestSupport.waitUntil(() -> TestSupport.currentScreen(activity) instanceof UserAttendanceFragment);
    ListView backList = TestSupport.currentScreen(activity).requireView().findViewById(R.id.lv_users);
    // The list rebuilt after Back reaches two rows, so the kept query also narrows the users that
    // are loaded again.
    TestSupport.waitUntil(() -> backList.getAdapter().getCount() == 2);
  }

  /** Filters and gives the names shown after it, "null" for a null user. */
  private static String shown(UserAttendanceAdapter adapter, String query) {
    // Filtering publishes its results through the listener, so the flag is set once the adapter
    // holds them.
    AtomicBoolean done = new AtomicBoolean();
    adapter.getFilter().filter(query, count -> done.set(true));
    TestSupport.waitUntil(done::get);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      names.add(adapter.getItem(i) == null ? "null" : adapter.getItem(i).getName());
    }
    return String.join(",", names);
  }

  @Test
  public void filterMatchesNameCodeOrRoleIgnoringCaseAndNeverANullUser() {
    // One user has a role, one element is null and one user has no role.
    List<UserDTO> users = new Gson().fromJson(
        "[{'name':'Ann','code':'A1','userRole':{'name':'Manager'}},null,{'name':'Bob','code':'B2'}]",
        new TypeToken<List<UserDTO>>() {}.getType());
    UserAttendanceAdapter adapter = new UserAttendanceAdapter(RuntimeEnvironment.getApplication(), users);
    assertEquals("Bob", shown(adapter, "bo"));
    assertEquals("Bob", shown(adapter, "b2"));
    assertEquals("Ann", shown(adapter, "MANAGER"));
    // The query "null" matches nothing, so a null user is never matched as text, while an empty
    // query keeps all three elements, the null one included.
    assertEquals("", shown(adapter, "null"));
    assertEquals("Ann,null,Bob", shown(adapter, ""));
  }
}
