// Stand-in for the chart library MPAndroidChart (not served): AxisBase, an axis's settings: formatter, granularity, grid lines, fixed range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private ValueFormatter valueFormatter;
  private float granularity = 1f;
  private boolean granularityEnabled;
  private boolean drawGridLines = true;
  private float axisMinimum;
  private float axisMaximum;
  private boolean axisMinimumSet;
  private boolean axisMaximumSet;

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  /**
   * Null until a formatter is set here; the library instead returns a default formatter.
   */
  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  /**
   * The library's setter also turns granularity on; this one does not.
   */
  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public float getGranularity() {
    return granularity;
  }

  public void setGranularityEnabled(boolean enabled) {
    granularityEnabled = enabled;
  }

  public boolean isGranularityEnabled() {
    return granularityEnabled;
  }

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
    axisMinimumSet = true;
  }

  public float getAxisMinimum() {
    return axisMinimum;
  }

  public boolean isAxisMinimumSet() {
    return axisMinimumSet;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
    axisMaximumSet = true;
  }

  public float getAxisMaximum() {
    return axisMaximum;
  }

  public boolean isAxisMaximumSet() {
    return axisMaximumSet;
  }
}
