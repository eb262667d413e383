// Stand-in for the data binding runtime (not served): DataBindingUtil, inflates a layout and binds it through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static volatile DataBinderMapper mapper;

  private DataBindingUtil() {
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent && parent != null) {
      // inflate returned the parent; the layout's root is the child just added
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(component, view, layoutId);
  }

  /** The binding for root (inflated from layoutId), or null when the layout is not a binding layout. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) getMapper(root.getContext()).getDataBinder(component, root, layoutId);
  }

  /** The app's mapper, the class <package name>.DataBinderMapperImpl, looked up once. */
  private static DataBinderMapper getMapper(Context context) {
    DataBinderMapper m = mapper;
    if (m != null) return m;
    synchronized (DataBindingUtil.class) {
      if (mapper == null) {
        // Named after the app's package; the library instead uses the generated
        // androidx.databinding.DataBinderMapperImpl.
        String name = context.getPackageName() + ".DataBinderMapperImpl";
        ClassLoader loader = context.getClassLoader() != null
            ? context.getClassLoader() : DataBindingUtil.class.getClassLoader();
        try {
          mapper = (DataBinderMapper) Class.forName(name, true, loader)
              .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
          throw new IllegalStateException("No data binding mapper " + name, e);
        }
      }
      return mapper;
    }
  }
}
