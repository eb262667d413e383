// Stand-in for the chart library MPAndroidChart (not served): MarkerView, a view made from a layout that a chart keeps as its marker.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;

public class MarkerView extends RelativeLayout {
  private BarChart chartView;

  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this);
  }

  /**
   * Only a BarChart here; MPAndroidChart takes any Chart and holds it weakly.
   */
  public void setChartView(BarChart chart) {
    chartView = chart;
  }

  public BarChart getChartView() {
    return chartView;
  }

  /** Shows entry e; subclasses fill their views here. */
  public void refreshContent(Entry e) {
  }
}
