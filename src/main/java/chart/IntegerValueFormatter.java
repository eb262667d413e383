package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/** Shows chart values as whole counts: 3.0 as "3". */
public class IntegerValueFormatter extends ValueFormatter {

  @Override
  public String getFormattedValue(float value) {
    // Rounds half up, so 2.5 shows as "3" and 2.4 as "2".
    return String.format(Locale.US, "%d", Math.round(value));
  }
}
