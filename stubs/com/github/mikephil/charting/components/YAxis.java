// Stand-in for the chart library MPAndroidChart (not served): YAxis, a y axis with its top space.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  private float spaceTop = 10f;

  /** Room left above the highest value, in percent of the range, when no maximum is set. */
  public void setSpaceTop(float percent) {
    spaceTop = percent;
  }

  public float getSpaceTop() {
    return spaceTop;
  }
}
