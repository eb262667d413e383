/*
 * Fills one attendance row from a UserAttendanceDTO. Each setter stores its value and rebinds
 * everything, and bind derives every text from the current DTO through BindingAdapters, so missing
 * parts show as empty. showDetails shows or hides the details block and showExtra the approval
 * status, both hiding with GONE.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.seliconPlus.albion.R;

import adapters.BindingAdapters;
import utils.AmountFormatUtils;
import utils.DateUtils;

/** Binding of attendance_list_item: creator, time, and on demand shift, type and approval. */
public class AttendanceListItemBinding extends PlainBinding {

  public final TextView tvName;
  public final TextView tvTime;
  public final View llDetails;
  public final TextView tvShift;
  public final TextView tvType;
  public final TextView tvStatus;
  private UserAttendanceDTO attendance;
  private boolean showDetails;
  private boolean showExtra;

  public AttendanceListItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    tvName = root.findViewById(R.id.tv_name);
    tvTime = root.findViewById(R.id.tv_time);
    llDetails = root.findViewById(R.id.ll_details);
    tvShift = root.findViewById(R.id.tv_shift);
    tvType = root.findViewById(R.id.tv_type);
    tvStatus = root.findViewById(R.id.tv_status);
  }

  public void setAttendance(UserAttendanceDTO attendance) {
    this.attendance = attendance;
    invalidateAll();
  }

  public void setShowDetails(boolean showDetails) {
    this.showDetails = showDetails;
    invalidateAll();
  }

  public void setShowExtra(boolean showExtra) {
    this.showExtra = showExtra;
    invalidateAll();
  }

  @Override
  protected void bind() {
    UserAttendanceDTO dto = attendance;
    // Name and code go into one string, so name X with code 7 gives "X (7)". A missing creator
    // leaves the field empty, while a null name or code inside it prints as "null".
    String name = dto == null || dto.getCreatedBy() == null ? null
        : dto.getCreatedBy().getName() + " (" + dto.getCreatedBy().getCode() + ")";
    BindingAdapters.setTextValue(tvName, name);
    // The time goes through DateUtils.formatDateTime, and a null result shows as empty text.
    BindingAdapters.setTextValue(tvTime, dto == null ? null : DateUtils.formatDateTime(dto.getAttendanceTime()));
    BindingAdapters.setTextValue(tvShift, dto == null || dto.getShift() == null ? null : dto.getShift().getName());
    BindingAdapters.setTextValue(tvType, dto == null ? null : dto.getAttendanceType());
    BindingAdapters.setTextValue(tvStatus,
        dto == null ? null : AmountFormatUtils.getApprovalStatus(getRoot().getContext(), dto.getIsApproved()));
    // Visibility is set on every bind, even with no attendance, so the two flags alone decide what
    // is shown.
    BindingAdapters.setVisible(llDetails, showDetails);
    BindingAdapters.setVisible(tvStatus, showExtra);
  }
}
