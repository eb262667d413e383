/*
 * Holds a title, start date, category and Holder owner as a bindable form. Setters change a field
 * and notify observers only if the value differs, comparing title via CommonUtils.isEqual and the
 * others by identity. copy creates a new instance that reuses each of the original's references,
 * so both forms see in-place changes to a shared Calendar, while setting a field on one does not
 * touch the other.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Holder;
import utils.CommonUtils;

import java.util.Calendar;

public class LeaveForm extends BaseObservable {

    private String title;
    private Calendar startDate;
    private Category category;
    private Holder owner;

    public static LeaveForm copy(LeaveForm form) {
        // Null input yields null, so callers must check before reading the result.
        if (form == null) {
            return null;
        }
        final LeaveForm cloned = new LeaveForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.category = form.category;
        cloned.owner = form.owner;
        return cloned;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Category getCategory() {
        return category;
    }

    public Holder getOwner() {
        return owner;
    }

    public void setTitle(final String title) {
        if (!CommonUtils.isEqual(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(7);
        }
    }

    public void setStartDate(final Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(26);
        }
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setOwner(final Holder owner) {
        if (this.owner != owner) {
            this.owner = owner;
            notifyPropertyChanged(272);
        }
    }
}
