/*
 * Exposes the start and end date text views of the included date range layout, found by id;
 * FilterDialogBinding writes the formatted dates into them.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bizmotion.seliconPlus.albion.R;

public class DateLayoutBinding extends PlainBinding {

  public final TextView startDate;
  public final TextView endDate;

  public DateLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    startDate = root.findViewById(R.id.start_date);
    endDate = root.findViewById(R.id.end_date);
  }
}
