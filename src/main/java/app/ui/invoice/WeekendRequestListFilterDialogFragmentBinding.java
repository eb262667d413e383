/*
 * Binds the weekend filter dialog's three included layouts: two spinner layouts for month and
 * year, and the cancel and apply button bar. Each include is bound with DataBindingUtil.bind
 * against its own layout id, so the nested bindings are built once, in the constructor.
 */
package app.ui.invoice;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bizmotion.seliconPlus.albion.R;

/** Binding of weekend_request_list_filter_dialog_fragment. */
public class WeekendRequestListFilterDialogFragmentBinding extends PlainBinding {

  public final SpinnerLayoutBinding monthLayout;
  public final SpinnerLayoutBinding yearLayout;
  public final WeekendFilterButtonsBinding buttonLayout;

  public WeekendRequestListFilterDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    monthLayout = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.month_layout), R.layout.include_spinner);
    yearLayout = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.year_layout), R.layout.include_spinner);
    buttonLayout = DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.button_layout), R.layout.include_weekend_filter_buttons);
  }
}
