// Stand-in for the data binding runtime (not served): BaseObservable, a plain Observable that notifies its callbacks.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
  // transient: some forms are Serializable; callbacks belong to the live views, not the data
  private transient List<OnPropertyChangedCallback> callbacks;

  @Override
  public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    if (callbacks == null) callbacks = new ArrayList<>();
    if (!callbacks.contains(callback)) callbacks.add(callback);
  }

  @Override
  public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    if (callbacks != null) callbacks.remove(callback);
  }

  /** Tells every callback that all properties changed (field id 0, BR._all). */
  public void notifyChange() {
    notifyPropertyChanged(0);
  }

  public void notifyPropertyChanged(int fieldId) {
    List<OnPropertyChangedCallback> copy;
    synchronized (this) {
      if (callbacks == null || callbacks.isEmpty()) return;
      copy = new ArrayList<>(callbacks); // a callback may remove itself while notified
    }
    for (OnPropertyChangedCallback callback : copy) callback.onPropertyChanged(this, fieldId);
  }
}
