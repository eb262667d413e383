/*
 * Holds a title, category, start and end dates and a Recurrence as a bindable form. Setters store
 * a value and notify observers with that property's id only on a change, comparing title by
 * CommonUtils.isEqual and the rest by identity. copy gives a shallow duplicate in which every
 * reference, including the Recurrence, is shared with the original; null input returns null.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Recurrence;
import utils.CommonUtils;

import java.util.Calendar;

public class ReminderForm extends BaseObservable {

    private String title;
    private Category category;
    private Calendar startDate;
    private Calendar endDate;
    private Recurrence recurrence;

    public static ReminderForm copy(ReminderForm form) {
        if (form == null) {
            return null;
        }
        // The clone is built from a bare instance, so each field must be copied here or it stays
        // null.
        final ReminderForm cloned = new ReminderForm();
        cloned.title = form.title;
        cloned.category = form.category;
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.recurrence = form.recurrence;
        return cloned;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Recurrence getRecurrence() {
        return recurrence;
    }

    public Category getCategory() {
        return category;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setTitle(final String title) {
        if (!CommonUtils.isEqual(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(final Calendar endDate) {
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setRecurrence(final Recurrence recurrence) {
        // Identity comparison: an equal but separate Recurrence object still counts as a change
        // and notifies, while setting null over null does nothing.
        if (this.recurrence != recurrence) {
            this.recurrence = recurrence;
            notifyPropertyChanged(98);
        }
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setStartDate(final Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }
}
