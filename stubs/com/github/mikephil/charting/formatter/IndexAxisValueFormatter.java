// Stand-in for the chart library MPAndroidChart (not served): IndexAxisValueFormatter, the label at the value's index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
  private final List<String> labels;

  public IndexAxisValueFormatter(Collection<String> labels) {
    this.labels = new ArrayList<>(labels);
  }

  /** The label at the rounded value, or "" when there is none. */
  @Override
  public String getFormattedValue(float value) {
    // Here 0.6 gives label 1; MPAndroidChart gives "" whenever rounding goes up.
    int index = Math.round(value);
    return index >= 0 && index < labels.size() ? labels.get(index) : "";
  }
}
