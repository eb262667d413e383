// Stand-in for the data binding adapters (not served): TextViewBindingAdapter.setText, which skips a set that changes nothing.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  private TextViewBindingAdapter() {
  }

  /** Sets text only if it differs from the shown text (null counts as empty), keeping cursor and spans. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old) return;
    if (text == null || text.length() == 0) {
      if (old == null || old.length() == 0) return;
    } else if (text instanceof Spanned) {
      if (text.equals(old)) return;
    } else if (TextUtils.equals(text, old)) {
      return;
    }
    view.setText(text);
  }
}
