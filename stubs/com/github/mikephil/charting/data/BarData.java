// Stand-in for the chart library MPAndroidChart (not served): BarData, the data sets a bar chart shows and their value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
  private final List<BarDataSet> dataSets;
  private ValueFormatter valueFormatter;

  public BarData(BarDataSet... dataSets) {
    this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public BarDataSet getDataSetByIndex(int index) {
    return dataSets.get(index);
  }

  public void setValueFormatter(ValueFormatter formatter) {
    // Kept here only; MPAndroidChart also hands the formatter to every data set.
    valueFormatter = formatter;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }
}
