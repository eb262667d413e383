package enums;

/** Settings that sign-in stores for the user; see helper.ImageRequirementUtils. */
public enum SettingKey {
  /**
   * Read by name(), so renaming a constant reads that setting as off.
   */
  IMAGE_REQUIRED_FOR_ATTENDANCE_IN,
  IMAGE_REQUIRED_FOR_ATTENDANCE_OUT,
  INVOICE_ADDITIONAL_DISCOUNT,
  INVOICE_DISCOUNT,
  INVOICE_RETURN
}
