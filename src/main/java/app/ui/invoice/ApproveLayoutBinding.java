/*
 * Binds the approve layout: setApprove stores the flag and rebinds, and bind shows the approve
 * button only when the flag is true, hiding it with GONE otherwise.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;

import adapters.BindingAdapters;

/** Binding of approve_layout: the approve button shows when approving is allowed. */
public class ApproveLayoutBinding extends PlainBinding {

  public final Button btnApprove;
  /**
   * False until it is set, so the button is hidden after the first bind.
   */
  private boolean approve;

  public ApproveLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    btnApprove = root.findViewById(R.id.btn_approve);
  }

  public void setApprove(boolean approve) {
    this.approve = approve;
    invalidateAll();
  }

  @Override
  protected void bind() {
    BindingAdapters.setVisible(btnApprove, approve);
  }
}
