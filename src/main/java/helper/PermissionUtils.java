package helper;

import android.content.Context;
import android.content.SharedPreferences;

import enums.Permission;

/** Reads the user's permissions and settings, which sign-in stores as booleans by name. */
public class PermissionUtils {

  /**
   * Also holds the settings and base_url.
   */
  public static final String PREFERENCES = "user_permissions";

  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public static boolean hasPermission(Context context, Permission permission) {
    // A permission that was never stored reads as not granted.
    return getPreferences(context).getBoolean(permission.name(), false);
  }
}
