package app.ui.invoice;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's hand-written bindings: the views are found by id, a setter or an observed
 * change marks the binding dirty, and bind() then fills the views.
 */
public abstract class PlainBinding extends ViewDataBinding {

  private boolean dirty;

  protected PlainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 0);
  }

  /** localFieldCount: the number of LiveData slots that bind() registers. */
  protected PlainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Tags the root with this binding, so DataBindingUtil.getBinding can find it.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No layout variables; data comes in only through the subclasses' setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    dirty = true;
    // Returning true makes a watched LiveData change schedule a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before bind(), so a change made during bind() marks it dirty again.
    dirty = false;
    bind();
  }

  protected void bind() {}
}
