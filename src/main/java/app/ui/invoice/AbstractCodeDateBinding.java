/*
 * Abstract data-binding base for the code-and-date row: it holds the root LinearLayout and the
 * item. The generic setVariable call is routed to the subclass's setItem when the id is ITEM, and
 * getItem returns the protected field.
 */
package app.ui.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.InvoiceReferenceInfo;

/** Base of CodeDateInfoBinding: the row layout and its item variable. */
public abstract class AbstractCodeDateBinding extends ViewDataBinding {

  /** The id that CodeDateInfoBinding notifies for item. */
  public static final int ITEM = 278;

  public final LinearLayout rootLayout;
  protected InvoiceReferenceInfo item;

  protected AbstractCodeDateBinding(
      DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable InvoiceReferenceInfo item);

  public InvoiceReferenceInfo getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, which is the binding convention for a variable this layout
    // lacks; a value of the wrong type for ITEM throws ClassCastException.
    if (variableId != ITEM) return false;
    setItem((InvoiceReferenceInfo) variable);
    return true;
  }
}
