/*
 * Marker the chart shows over a selected bar. refreshContent writes the entry's y value cast to
 * int, which truncates, so 4.9 shows "4", and then lets the base class update the marker.
 */
package chart;

import android.content.Context;
import android.widget.TextView;

import com.bizmotion.seliconPlus.albion.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.util.Locale;

/** Marker over a chosen bar that shows its count. */
public class CustomMarkerView extends MarkerView {

  private final TextView tvContent;

  public CustomMarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
    tvContent = findViewById(R.id.tv_content);
  }

  @Override
  public void refreshContent(Entry entry) {
    tvContent.setText(String.format(Locale.US, "%d", (int) entry.getY()));
    super.refreshContent(entry);
  }
}
