/*
 * Holds the cancel and apply buttons of the attendance filter's button row, found once in the
 * given root. The class binds no values, so what the buttons do is wired by whoever uses it.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;

public class AttendanceFilterButtonsBinding extends PlainBinding {

  public final Button btnCancel;
  public final Button btnApply;

  public AttendanceFilterButtonsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnApply = root.findViewById(R.id.btn_apply);
  }
}
