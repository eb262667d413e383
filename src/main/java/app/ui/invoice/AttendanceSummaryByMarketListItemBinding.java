/*
 * Fills one market row from an AttendanceSummaryByMarketDTO. setSummary stores the DTO and marks
 * the binding dirty through PlainBinding, and the next executeBindings runs bind(), which writes
 * the market name and both counts. A null DTO, market or count gives a null text instead of an
 * exception.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.generic.dto.AttendanceSummaryByMarketDTO;
import com.bizmotion.seliconPlus.albion.R;

import adapters.BindingAdapters;

/** Binding of attendance_summary_by_market_list_item: market, users and attended. */
public class AttendanceSummaryByMarketListItemBinding extends PlainBinding {

  public final TextView tvName;
  public final TextView tvUserCount;
  public final TextView tvAttendedCount;
  private AttendanceSummaryByMarketDTO summary;

  public AttendanceSummaryByMarketListItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    tvName = root.findViewById(R.id.tv_name);
    tvUserCount = root.findViewById(R.id.tv_user_count);
    tvAttendedCount = root.findViewById(R.id.tv_attended_count);
  }

  public void setSummary(AttendanceSummaryByMarketDTO summary) {
    this.summary = summary;
    invalidateAll();
  }

  @Override
  protected void bind() {
    AttendanceSummaryByMarketDTO dto = summary;
    // Each field is guarded on its own, so a DTO that has a market but no counts still shows the
    // name; counts go through Integer.toString, so 12 becomes "12".
    BindingAdapters.setTextValue(tvName, dto == null || dto.getMarket() == null ? null : dto.getMarket().getName());
    BindingAdapters.setTextValue(tvUserCount, dto == null || dto.getUserCount() == null ? null : dto.getUserCount().toString());
    BindingAdapters.setTextValue(tvAttendedCount, dto == null || dto.getAttendedCount() == null ? null : dto.getAttendedCount().toString());
  }
}
