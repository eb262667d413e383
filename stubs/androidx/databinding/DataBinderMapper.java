// Stand-in for the data binding runtime (not served): DataBinderMapper, the app's map from a layout id to its binding class.
package androidx.databinding;

import android.view.View;

/**
 * Only the single-view getDataBinder; the library class also binds View arrays and maps tags to
 * layout ids.
 */
public abstract class DataBinderMapper {
  /** Returns a new binding for view inflated from layoutId, or null when that layout has no binding. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
