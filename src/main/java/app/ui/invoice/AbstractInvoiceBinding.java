/*
 * Abstract data-binding base for the invoice details screen. It exposes the layout's buttons,
 * sections and total labels, including the nested approve layout's own binding, and holds the
 * state the layout binds from. setVariable knows only VIEW_MODEL, so the other values must be set
 * through their own setters. setApprove and setActionVisible store their value and rebind the
 * whole layout, and the remaining setters are left to the subclass.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.AlphaInvoiceDetailsViewModel;

/** Base of AlphaInvoiceDetailsBinding: the views it hands out and its variables. */
public abstract class AbstractInvoiceBinding extends ViewDataBinding {

  /** The id that AlphaInvoiceDetailsBinding notifies for viewModel. */
  public static final int VIEW_MODEL = 278;

  /**
   * The nested approve layout's own binding; its approve flag is separate from the approve field
   * here.
   */
  public final ApproveLayoutBinding approveLayout;
  public final Button btnAction;
  public final Button btnDiscount;
  public final Button btnReturn;
  public final LinearLayout llDetails;
  public final LinearLayout llGeneralDiscount;
  public final LinearLayout llOptionalCampaign;
  public final TextView tvAdditionalDiscount;
  public final TextView tvFlatDiscountLabel;
  public final TextView tvNetPayable;
  public final TextView tvTitleTotalPrice;
  public final TextView tvTotalPayable;

  /**
   * Binding state read when the layout rebinds; protected so the subclass's setters can write it.
   */
  protected boolean approve;
  protected boolean actionVisible;
  protected boolean editable;
  protected String remarks;
  protected String createdBy;
  protected AlphaInvoiceDetailsViewModel viewModel;

  /**
   * Only stores the views passed in, after the base ViewDataBinding has been set up with the root
   * and local field count.
   */
  protected AbstractInvoiceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ApproveLayoutBinding approveLayout, Button btnAction, Button btnDiscount, Button btnReturn,
      LinearLayout llDetails, LinearLayout llGeneralDiscount, LinearLayout llOptionalCampaign,
      TextView tvAdditionalDiscount, TextView tvFlatDiscountLabel, TextView tvNetPayable,
      TextView tvTitleTotalPrice, TextView tvTotalPayable) {
    super(bindingComponent, root, localFieldCount);
    this.approveLayout = approveLayout;
    this.btnAction = btnAction;
    this.btnDiscount = btnDiscount;
    this.btnReturn = btnReturn;
    this.llDetails = llDetails;
    this.llGeneralDiscount = llGeneralDiscount;
    this.llOptionalCampaign = llOptionalCampaign;
    this.tvAdditionalDiscount = tvAdditionalDiscount;
    this.tvFlatDiscountLabel = tvFlatDiscountLabel;
    this.tvNetPayable = tvNetPayable;
    this.tvTitleTotalPrice = tvTitleTotalPrice;
    this.tvTotalPayable = tvTotalPayable;
  }

  public abstract void setRemarks(@Nullable String remarks);

  public abstract void setEditable(boolean editable);

  public abstract void setCreatedBy(@Nullable String createdBy);

  public abstract void setViewModel(@Nullable AlphaInvoiceDetailsViewModel viewModel);

  /** The subclass has no dirty bit of its own for these two, so they rebind everything. */
  public void setApprove(boolean approve) {
    this.approve = approve;
    // invalidateAll marks every expression dirty and schedules a rebind, so each call costs a full
    // pass over the layout.
    invalidateAll();
  }

  public void setActionVisible(boolean actionVisible) {
    this.actionVisible = actionVisible;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than VIEW_MODEL give false, so remarks, editable and the other values cannot be
    // set through this path.
    if (variableId != VIEW_MODEL) return false;
    setViewModel((AlphaInvoiceDetailsViewModel) variable);
    return true;
  }
}
