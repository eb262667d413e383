/*
 * Exposes the cancel and apply buttons of the included weekend filter button bar, found by id, so
 * the weekend request filter dialog's binding can reach them.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;

public class WeekendFilterButtonsBinding extends PlainBinding {

  public final Button cancelButton;
  public final Button applyButton;

  public WeekendFilterButtonsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    cancelButton = root.findViewById(R.id.cancel_button);
    applyButton = root.findViewById(R.id.apply_button);
  }
}
