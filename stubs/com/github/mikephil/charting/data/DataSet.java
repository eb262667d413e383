// Stand-in for the chart library MPAndroidChart (not served): DataSet, a labelled list of entries with their colours and value text size.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
  private final List<T> entries;
  private final String label;
  private final List<Integer> colors = new ArrayList<>();
  private float valueTextSize = 17f;

  protected DataSet(List<T> entries, String label) {
    this.entries = entries != null ? entries : new ArrayList<>();
    this.label = label;
    colors.add(Color.rgb(140, 234, 255));
  }

  public String getLabel() {
    return label;
  }

  public int getEntryCount() {
    return entries.size();
  }

  public T getEntryForIndex(int index) {
    return entries.get(index);
  }

  /** The colours used in turn for the entries, replacing the default one. */
  public void setColors(int... colors) {
    this.colors.clear();
    for (int color : colors) this.colors.add(color);
  }

  public List<Integer> getColors() {
    return colors;
  }

  /** The colour of the entry at index: the colours repeat when there are fewer than entries. */
  public int getColor(int index) {
    return colors.get(index % colors.size());
  }

  /** Text size in dp. */
  public void setValueTextSize(float size) {
    // Stored as given; MPAndroidChart converts the size to pixels.
    valueTextSize = size;
  }

  public float getValueTextSize() {
    return valueTextSize;
  }

  public float getYMin() {
    float min = Float.MAX_VALUE;
    for (T e : entries) min = Math.min(min, e.getY());
    return min;
  }

  public float getYMax() {
    float max = -Float.MAX_VALUE;
    for (T e : entries) max = Math.max(max, e.getY());
    return max;
  }

  public float getXMin() {
    float min = Float.MAX_VALUE;
    for (T e : entries) min = Math.min(min, e.getX());
    return min;
  }

  public float getXMax() {
    float max = -Float.MAX_VALUE;
    for (T e : entries) max = Math.max(max, e.getX());
    return max;
  }
}
