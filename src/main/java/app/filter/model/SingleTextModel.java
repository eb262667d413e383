/*
 * Observable single query string whose setter notifies bound views with a fixed property id only
 * when CommonUtils.isEqual reports a change.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

public class SingleTextModel extends BaseObservable {

    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        if (!CommonUtils.isEqual(this.query, query)) {
            this.query = query;
            notifyPropertyChanged(155);
        }
    }
}
