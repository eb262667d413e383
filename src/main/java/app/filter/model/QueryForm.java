/*
 * Holds a year and month, a category, a current Entry and two Entry lists as a bindable,
 * Serializable form. The constructor starts at today's year and month with empty lists, and the
 * list setters turn null into an empty list, so getEntries and getPending never return null. The
 * year and month setters notify on every call, while the category and entry setters notify
 * nothing.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import content.Entry;
import entity.Category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QueryForm extends BaseObservable implements Serializable {

    private int year;
    private int month;
    private Category category;
    private Entry entry;
    private List<Entry> entries;
    private List<Entry> pending;

    public QueryForm() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one gives a 1-based month: March reads as 2
        // and is stored as 3.
        month = c.get(Calendar.MONTH) + 1;
        entries = new ArrayList<>();
        pending = new ArrayList<>();
    }

    public static QueryForm copy(QueryForm form) {
        if (form == null) {
            return null;
        }
        final QueryForm cloned = new QueryForm();
        cloned.year = form.year;
        cloned.month = form.month;
        cloned.category = form.category;
        cloned.entry = form.entry;
        // Each list is copied into a new ArrayList, so adding to or removing from the clone's
        // lists leaves the original's unchanged, though the Entry objects themselves are shared.
        cloned.entries = form.entries != null ? new ArrayList<>(form.entries) : new ArrayList<>();
        cloned.pending = form.pending != null ? new ArrayList<>(form.pending) : new ArrayList<>();
        return cloned;
    }

    public List<Entry> getPending() {
        return pending;
    }

    public Category getCategory() {
        return category;
    }

    public int getMonth() {
        return month;
    }

    public Entry getEntry() {
        return entry;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getYear() {
        return year;
    }

    public void setPending(final List<Entry> pending) {
        // The given list is kept, not copied, so later changes by the caller show through
        // getPending.
        this.pending = pending == null
                ? new ArrayList<>()
                : pending;
    }

    public void setCategory(final Category category) {
        this.category = category;
    }

    public void setMonth(final int month) {
        this.month = month;
        notifyPropertyChanged(133);
    }

    public void setEntry(final Entry entry) {
        this.entry = entry;
    }

    public void setEntries(final List<Entry> entries) {
        this.entries = entries == null
                ? new ArrayList<>()
                : entries;
    }

    public void setYear(final int year) {
        this.year = year;
        notifyPropertyChanged(281);
    }
}
