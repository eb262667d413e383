/*
 * Fills one weekend request row. setWeekendRequest stores the DTO and marks the binding dirty, and
 * the next bind writes the user's name, the user's code through the common_code_tv format string,
 * and the effective-from date parsed into a Calendar. WeekendDetailsFragment reuses this binding
 * and forces the bind at once with executePendingBindings.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.generic.dto.WeekendRequestDTO;
import com.bizmotion.seliconPlus.albion.R;

import adapters.BindingAdapters;
import utils.DateUtils;

/** Binding of weekend_request_list_item: the user, the code and the effective-from date. */
public class WeekendRequestListItemBinding extends PlainBinding {

  public final View container;
  public final TextView tvName;
  public final TextView tvCode;
  public final TextView tvDate;
  private WeekendRequestDTO weekendRequest;

  public WeekendRequestListItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    container = root;
    tvName = root.findViewById(R.id.tv_name);
    tvCode = root.findViewById(R.id.tv_code);
    tvDate = root.findViewById(R.id.tv_date);
  }

  public void setWeekendRequest(WeekendRequestDTO weekendRequest) {
    this.weekendRequest = weekendRequest;
    invalidateAll();
  }

  @Override
  protected void bind() {
    WeekendRequestDTO dto = weekendRequest;
    // hasUser guards both user fields, so a request without a user shows neither name nor code,
    // while its date is still filled.
    boolean hasUser = dto != null && dto.getUser() != null;
    BindingAdapters.setTextValue(tvName, hasUser ? dto.getUser().getName() : null);
    BindingAdapters.setFormattedText(tvCode, tvCode.getResources().getString(R.string.common_code_tv),
        hasUser ? dto.getUser().getCode() : null);
    BindingAdapters.setDateText(tvDate, dto == null ? null : DateUtils.parseCalendar(dto.getEffectiveFrom()));
  }
}
