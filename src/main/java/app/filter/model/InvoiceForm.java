/*
 * Holds a title, start and end dates and a Holder owner as a bindable form. Setters store a value
 * and notify observers with that property's id only when it changes, comparing title by
 * CommonUtils.isEqual and the rest by reference. copy returns a fresh instance pointing at the
 * same Calendar and Holder objects, so in-place date edits on one form show on the other; it
 * returns null for null.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Holder;
import utils.CommonUtils;

import java.util.Calendar;

public class InvoiceForm extends BaseObservable {

    private String title;
    private Calendar startDate;
    private Calendar endDate;
    private Holder owner;

    public static InvoiceForm copy(InvoiceForm form) {
        if (form == null) {
            return null;
        }
        final InvoiceForm cloned = new InvoiceForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.owner = form.owner;
        return cloned;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getStartDate() {
        return startDate;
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

    public void setEndDate(final Calendar endDate) {
        // A null end date clears the field and notifies only if one was set.
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setStartDate(final Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setOwner(final Holder owner) {
        if (this.owner != owner) {
            this.owner = owner;
            notifyPropertyChanged(272);
        }
    }
}
