// Stand-in for the chart library MPAndroidChart (not served): Legend, the chart's legend (kept, not drawn).
package com.github.mikephil.charting.components;

/**
 * Holds only the shared settings, unlike MPAndroidChart's Legend with its entries and layout
 * options.
 */
public class Legend extends ComponentBase {
}
