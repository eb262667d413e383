/*
 * Stores one string under a fixed key in private preferences; save derives it from a list of
 * attendances and load reads it back.
 */
package helper;

import android.content.Context;

import com.bizmotion.generic.dto.UserAttendanceDTO;

import java.util.List;

/** Keeps the title of today's last attendance, such as "IN 2026-12-12 09:00:00". */
public class AttendanceStorage {

  private static final String PREFERENCES = "attendance";
  private static final String TITLE = "title";

  public static String load(Context context) {
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(TITLE, null);
  }

  public static void save(Context context, List<UserAttendanceDTO> attendances) {
    String title = null;
    if (attendances != null && !attendances.isEmpty()) {
      // The last element counts as the latest, so callers must pass the list in time order.
      UserAttendanceDTO last = attendances.get(attendances.size() - 1);
      title = last.getAttendanceType() + " " + last.getAttendanceTime();
    }
    // A null or empty list stores null, so load then returns null; apply writes in the background.
    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(TITLE, title).apply();
  }
}
