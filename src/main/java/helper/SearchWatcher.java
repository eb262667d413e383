package helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

/** Sends the text of a search field to a list's filter on each change. */
public class SearchWatcher implements TextWatcher {

  private final Filterable list;

  public SearchWatcher(Filterable list) {
    this.list = list;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    // Filter.filter cancels a filtering request that has not run yet, so fast typing filters only
    // the latest text.
    list.getFilter().filter(s);
  }
}
