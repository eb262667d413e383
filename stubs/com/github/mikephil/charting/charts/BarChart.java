// Stand-in for the chart library MPAndroidChart (not served): BarChart, a view that keeps its data and settings and draws plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Keeps chart settings and data as plain fields and draws only bars; it extends View, while the
 * library's charts are ViewGroups.
 */
public class BarChart extends View {
  private static final float BAR_WIDTH = 0.85f; // of one x step

  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean pinchZoom;
  private boolean drawBarShadow;
  private boolean drawGridBackground;
  private MarkerView marker;
  private BarData data;

  public BarChart(Context context) {
    super(context);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  /**
   * Only stored here, with no touch handling, unlike the library, which uses it when scaling by
   * pinch.
   */
  public void setPinchZoom(boolean enabled) {
    pinchZoom = enabled;
  }

  public boolean isPinchZoomEnabled() {
    return pinchZoom;
  }

  public void setDrawBarShadow(boolean enabled) {
    drawBarShadow = enabled;
  }

  public boolean isDrawBarShadowEnabled() {
    return drawBarShadow;
  }

  public void setDrawGridBackground(boolean enabled) {
    drawGridBackground = enabled;
  }

  public boolean isDrawGridBackgroundEnabled() {
    return drawGridBackground;
  }

  public void setMarker(MarkerView marker) {
    this.marker = marker;
  }

  public MarkerView getMarker() {
    return marker;
  }

  /** Keeps the data; call invalidate() to draw it. */
  public void setData(BarData data) {
    this.data = data;
  }

  public BarData getData() {
    return data;
  }

  /** One filled rect per entry: x places it, y sets its height within the left axis range. */
  @Override
  protected void onDraw(Canvas canvas) {
    // Draws bars only: unlike the library, no axes, labels, grid lines, legend, description, bar
    // shadows, grid background or marker.
    super.onDraw(canvas);
    if (data == null || data.getDataSetCount() == 0) return;
    float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
    for (int s = 0; s < data.getDataSetCount(); s++) {
      BarDataSet set = data.getDataSetByIndex(s);
      if (set.getEntryCount() == 0) continue;
      xMin = Math.min(xMin, set.getXMin());
      xMax = Math.max(xMax, set.getXMax());
      yMin = Math.min(yMin, set.getYMin());
      yMax = Math.max(yMax, set.getYMax());
    }
    if (xMin > xMax) return; // no entries
    float bottomValue = axisLeft.isAxisMinimumSet() ? axisLeft.getAxisMinimum() : yMin;
    float topValue = axisLeft.isAxisMaximumSet() ? axisLeft.getAxisMaximum()
        : yMax + (yMax - bottomValue) * axisLeft.getSpaceTop() / 100f;
    if (topValue <= bottomValue) return;

    float left = getPaddingLeft();
    float top = getPaddingTop();
    float width = getWidth() - getPaddingRight() - left;
    float height = getHeight() - getPaddingBottom() - top;
    float step = width / (xMax - xMin + 1f); // one step per x unit, half a step of room at each end
    paint.setStyle(Paint.Style.FILL);
    for (int s = 0; s < data.getDataSetCount(); s++) {
      BarDataSet set = data.getDataSetByIndex(s);
      for (int i = 0; i < set.getEntryCount(); i++) {
        BarEntry e = set.getEntryForIndex(i);
        float centre = left + (e.getX() - xMin + 0.5f) * step;
        float value = Math.max(bottomValue, Math.min(topValue, e.getY()));
        float barTop = top + height * (topValue - value) / (topValue - bottomValue);
        float zeroY = top + height * (topValue - Math.max(bottomValue, Math.min(topValue, 0f))) / (topValue - bottomValue);
        paint.setColor(set.getColor(i));
        canvas.drawRect(centre - step * BAR_WIDTH / 2f, Math.min(barTop, zeroY),
            centre + step * BAR_WIDTH / 2f, Math.max(barTop, zeroY), paint);
      }
    }
  }
}
