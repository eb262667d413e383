/*
 * Reads one setting flag from the permission preferences; an unset key reads as false.
 */
package helper;

import android.content.Context;

import enums.SettingKey;

public class ImageRequirementUtils {

  public static boolean isEnabled(Context context, SettingKey key) {
    return PermissionUtils.getPreferences(context).getBoolean(key.name(), false);
  }
}
