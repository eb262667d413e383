/*
 * Checks where the launched activity starts, its title, and its options menu. onCreateOptionsMenu
 * is called on a RoboMenu, which must end up with nine items, the attendance report first.
 */
package com.bizmotion.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.bizmotion.seliconPlus.albion.R;

import app.attendance.report.AttendanceReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** The app opens on the attendance report, and its menu offers every screen. */
  @Test
  public void startsOnTheReportWithAMenuOfEveryScreen() {
    MainActivity activity = TestSupport.launch();
    assertTrue(TestSupport.currentScreen(activity) instanceof AttendanceReportFragment);
    assertEquals("Field attendance", activity.getTitle().toString());
    // RoboMenu lets the menu be built and read without a real toolbar.
    Menu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    assertEquals(9, menu.size());
    assertEquals(R.id.dest_attendance_report, menu.getItem(0).getItemId());
  }
}
