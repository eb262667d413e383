/*
 * Serializable observable holder for a query string and a start and end date; setters only store
 * and notify when the value differs, CommonUtils.isEqual judging the query and reference identity
 * judging the dates.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Filter for searching by query and date range.
 */
public class SearchDateFilter extends BaseObservable implements Serializable {

    private String query;
    private Calendar endDate;
    private Calendar startDate;

    /**
     * Shallow copy: both instances share the Calendar objects; a null source returns null.
     */
    public static SearchDateFilter copyOf(SearchDateFilter source) {
        SearchDateFilter destination = null;
        if (source != null) {
            destination = new SearchDateFilter();
            destination.query = source.query;
            destination.startDate = source.startDate;
            destination.endDate = source.endDate;
        }
        return destination;
    }

    public String getQuery() {
        return query;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setQuery(String query) {
        if (!CommonUtils.isEqual(this.query, query)) {
            this.query = query;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar endDate) {
        // A Calendar equal in time but a different object still notifies, since this is a
        // reference check.
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setStartDate(Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }
}
