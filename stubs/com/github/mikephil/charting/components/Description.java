// Stand-in for the chart library MPAndroidChart (not served): Description, the chart's description label (kept, not drawn).
package com.github.mikephil.charting.components;

/**
 * Holds no text, unlike MPAndroidChart's Description, which carries the label text.
 */
public class Description extends ComponentBase {
}
