// Stand-in for the data binding runtime (not served): ViewDataBinding, the base of the binding classes (views, rebinding, LiveData, includes).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout/";

  private final View root;
  private final LiveDataRegistration[] registrations;
  private LifecycleOwner lifecycleOwner;
  private ViewDataBinding containingBinding;
  private Handler handler;
  private boolean rebindScheduled;
  private boolean executing;

  private final Runnable rebindRunnable = () -> {
    synchronized (this) {
      rebindScheduled = false;
    }
    executePendingBindings();
  };

  /**
   * Unlike the library, no check that this thread has a Looper.
   */
  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    this.root = root;
    this.registrations = new LiveDataRegistration[localFieldCount];
  }

  public View getRoot() {
    return root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** LiveData registered through updateLiveDataRegistration is observed with this owner (none: not observed). */
  public void setLifecycleOwner(LifecycleOwner owner) {
    if (owner == lifecycleOwner) return;
    // Unlike the library, the owner reaching STARTED does not run pending bindings.
    lifecycleOwner = owner;
    for (LiveDataRegistration registration : registrations) {
      if (registration == null) continue;
      registration.liveData.removeObserver(registration);
      if (owner != null) registration.liveData.observe(owner, registration);
    }
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  /** Binds now whatever is pending; a contained binding is bound by its parent. */
  public void executePendingBindings() {
    if (containingBinding != null) {
      containingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (executing) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) return;
    executing = true;
    try {
      executeBindings();
    } finally {
      executing = false;
    }
  }

  /** Runs the pending bindings of a contained binding, from its parent's executeBindings. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules one executePendingBindings on the main thread (a contained binding asks its parent). */
  protected void requestRebind() {
    if (containingBinding != null) {
      containingBinding.requestRebind();
      return;
    }
    // The library skips this while the owner is below STARTED and waits for the next frame; this
    // stub schedules anyway through a Handler.
    synchronized (this) {
      if (rebindScheduled) return;
      rebindScheduled = true;
      if (handler == null) handler = new Handler(Looper.getMainLooper());
    }
    handler.post(rebindRunnable);
  }

  protected void setContainedBinding(ViewDataBinding child) {
    if (child != null) child.containingBinding = this;
  }

  protected void setRootTag(View view) {
    // Replaces the view's plain tag; the library keeps the binding under the R.id.dataBinding key
    // instead.
    view.setTag(this);
  }

  /**
   * Keeps liveData as the source of local field localFieldId, replacing the previous one; its
   * changes reach onFieldChange(localFieldId, liveData, 0). Returns true if the source changed.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    LiveDataRegistration old = registrations[localFieldId];
    if (old != null && old.liveData == liveData) return false;
    if (old != null) {
      old.liveData.removeObserver(old);
      registrations[localFieldId] = null;
    }
    if (liveData == null) return old != null;
    LiveDataRegistration registration = new LiveDataRegistration(localFieldId, liveData);
    registrations[localFieldId] = registration;
    if (lifecycleOwner != null) {
      // observe may deliver the current value at once; the caller reads it itself right after
      registration.registering = true;
      try {
        liveData.observe(lifecycleOwner, registration);
      } finally {
        registration.registering = false;
      }
    }
    return true;
  }

  private final class LiveDataRegistration implements Observer<Object> {
    final int localFieldId;
    final LiveData<Object> liveData;
    boolean registering;

    @SuppressWarnings("unchecked")
    LiveDataRegistration(int localFieldId, LiveData<?> liveData) {
      this.localFieldId = localFieldId;
      this.liveData = (LiveData<Object>) liveData;
    }

    @Override
    public void onChanged(Object value) {
      if (registering) return;
      if (onFieldChange(localFieldId, liveData, 0)) requestRebind();
    }
  }

  public static boolean safeUnbox(Boolean value) {
    return value != null && value;
  }

  public static double safeUnbox(Double value) {
    return value == null ? 0.0 : value;
  }

  public static int safeUnbox(Integer value) {
    return value == null ? 0 : value;
  }

  /**
   * Finds the views of a layout for a binding: the root tagged layout/NAME_0 goes to slot 0, a view
   * tagged binding_N to slot N, an untagged view whose id is in viewsWithIds to that slot; the
   * included layouts under a tagged view are bound and stored at their slots, their views not mapped.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tag = view.getTag();
    String tagText = tag instanceof String ? (String) tag : null;
    int index = -1;
    if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
      index = 0;
    } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
      index = parseIndex(tagText.substring(BINDING_TAG_PREFIX.length()));
    }
    if (index >= 0 && index < bindings.length) {
      if (bindings[index] == null) bindings[index] = view;
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      int slot = viewsWithIds.get(view.getId(), -1);
      if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
    }
    if (!(view instanceof ViewGroup)) return;
    ViewGroup group = (ViewGroup) view;
    boolean hasIncludes = includes != null && index >= 0 && index < includes.layouts.length
        && includes.layouts[index] != null;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (hasIncludes && bindInclude(component, child, bindings, includes, index)) continue;
      mapBindings(component, child, bindings, includes, viewsWithIds, false);
    }
  }

  private static boolean bindInclude(DataBindingComponent component, View child, Object[] bindings,
      IncludedLayouts includes, int parentIndex) {
    Object tag = child.getTag();
    if (!(tag instanceof String)) return false;
    String[] layouts = includes.layouts[parentIndex];
    for (int k = 0; k < layouts.length; k++) {
      // Binds one root view; the library also binds an included merge layout's several root views.
      if (tag.equals(LAYOUT_TAG_PREFIX + layouts[k] + "_0")) {
        int slot = includes.indexes[parentIndex][k];
        if (bindings[slot] == null) {
          bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][k]);
        }
        return true;
      }
    }
    return false;
  }

  private static int parseIndex(String digits) {
    try {
      return Integer.parseInt(digits);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** The layouts included under the tagged views of a binding layout, by the tagged view's slot. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int size) {
      layouts = new String[size][];
      indexes = new int[size][];
      layoutIds = new int[size][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
