package enums;

/** Permissions that sign-in stores for the user; see helper.PermissionUtils. */
public enum Permission {
  /**
   * Read by name(), so renaming a constant reads that permission as not granted.
   */
  SUBMIT_ATTENDANCE,
  VIEW_ATTENDANCE,
  VIEW_DAILY_SHIFT,
  REPORT_ATTENDANCE_SUMMARY_BY_MARKET
}
