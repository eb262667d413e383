/*
 * Exposes the close and apply buttons of the included summary filter button bar, found by id, so
 * the attendance summary filter dialog's binding can reach them.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;

public class SummaryFilterButtonsBinding extends PlainBinding {

  public final Button btnClose;
  public final Button btnApply;

  public SummaryFilterButtonsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    btnClose = root.findViewById(R.id.btn_close);
    btnApply = root.findViewById(R.id.btn_apply);
  }
}
