package utils;

import android.app.AlertDialog;
import android.content.Context;

import enums.ApprovalStatus;

import java.util.List;
import java.util.Locale;

/** Amount and label formatting, list lookups for spinners, and the error dialog. */
public class AmountFormatUtils {

  public static String getLocalizedName(Context context, String name) {
    // A null name gives an empty label; any other name comes back as it is.
    return name == null ? "" : name;
  }

  /** Position of id in ids, or 0 (the first row) when it is not there. */
  public static int indexOfId(List<Long> ids, Long id) {
    // A null list or a missing id gives -1, which Math.max turns into 0.
    int index = ids == null ? -1 : ids.indexOf(id);
    return Math.max(index, 0);
  }

  /** Position of name in names, or 0 (the first row) when it is not there. */
  public static int indexOfName(List<String> names, String name) {
    int index = names == null ? -1 : names.indexOf(name);
    return Math.max(index, 0);
  }

  /** Approved for true, rejected for false, pending for null. */
  public static String getApprovalStatus(Context context, Boolean approved) {
    ApprovalStatus status =
        approved == null
            ? ApprovalStatus.PENDING
            : approved ? ApprovalStatus.APPROVED : ApprovalStatus.REJECTED;
    return status.getDisplayName();
  }

  public static String formatAmount(Context context, Double amount) {
    // US style with two decimals and grouping, e.g. 1234.5 gives "1,234.50"; null stays null.
    return amount == null ? null : String.format(Locale.US, "%,.2f", amount);
  }

  public static String formatAmountWithUnit(Context context, String format, double amount) {
    // The format needs a conversion that takes a double, e.g. "%.1f kg"; "%d" throws.
    return String.format(Locale.US, format, amount);
  }

  public static int toPixelSize(Context context, float size) {
    // Only rounds the size, e.g. 12.5 gives 13; no density scaling is applied.
    return Math.round(size);
  }

  public static void showDialog(Context context, int titleId, String message) {
    // OK only dismisses the dialog; it is shown at once.
    new AlertDialog.Builder(context)
        .setTitle(titleId)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }
}
