/*
 * Exposes the included spinner layout's spinner, found by id; the weekend filter dialog binds one
 * of these for the month and one for the year.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;

public class SpinnerLayoutBinding extends PlainBinding {

  public final Spinner spinner;

  public SpinnerLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    spinner = root.findViewById(R.id.spinner);
  }
}
