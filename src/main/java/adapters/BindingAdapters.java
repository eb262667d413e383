/*
 * Static helpers that put values into views. Each text setter routes its input through orEmpty, so
 * a null string becomes empty text, and hands its result to TextView.setText. Dates go through
 * DateUtils and amounts through AmountFormatUtils with the view's context. setVisibleIfNotEmpty
 * builds on setVisible, which uses GONE so a hidden view takes no space in the layout.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import utils.AmountFormatUtils;
import utils.DateUtils;

/** The binding adapters of the app's layouts; a null value shows as empty text. */
public class BindingAdapters {

  private static String orEmpty(String value) {
    return value == null ? "" : value;
  }

  public static void setTextValue(TextView view, String value) {
    view.setText(orEmpty(value));
  }

  public static void setFormattedText(TextView view, String format, String value) {
    // String.format uses the default locale here, unlike setFormattedNumber; a null value is
    // passed as "", so %s prints nothing rather than "null".
    view.setText(String.format(format, orEmpty(value)));
  }

  public static void setDateText(TextView view, Calendar date) {
    // The formatter's result also goes through orEmpty, so a null from DateUtils still clears the
    // view.
    view.setText(orEmpty(DateUtils.formatDate(date)));
  }

  public static void setAmountText(TextView view, Double amount) {
    view.setText(orEmpty(AmountFormatUtils.formatAmount(view.getContext(), amount)));
  }

  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static void setVisibleIfNotEmpty(View view, String value) {
    // Both null and "" hide the view; a string of spaces counts as non-empty and shows it.
    setVisible(view, value != null && !value.isEmpty());
  }

  /** Rewrites a date from one pattern to another; text that does not fit stays as it is. */
  public static void setFormattedDate(TextView view, String inPattern, String outPattern, String value) {
    String text = orEmpty(value);
    try {
      // Empty text is set as it is, without being parsed; text that fails to parse keeps its
      // original value through the catch below.
      if (!text.isEmpty()) {
        text = new SimpleDateFormat(outPattern, Locale.US)
            .format(new SimpleDateFormat(inPattern, Locale.US).parse(text));
      }
    } catch (ParseException ignored) {
      // shown unformatted
    }
    view.setText(text);
  }

  public static void setFormattedNumber(TextView view, String format, double value) {
    // Locale.US fixes the decimal point, so "%.2f" with 3.5 gives 3.50 whatever the device
    // language is.
    view.setText(String.format(Locale.US, format, value));
  }

  public static void setFormattedPair(TextView view, String format, String first, String second) {
    view.setText(String.format(format, orEmpty(first), orEmpty(second)));
  }

  public static void setLabeledText(TextView view, String label, String value) {
    // A null value still keeps the label, so "Total" with null shows "Total: ".
    view.setText(label + ": " + orEmpty(value));
  }
}
