/*
 * Holds a title and a start and end date as a bindable, Serializable form. Setters notify
 * observers with the property's id only on a change. copy returns a new form sharing the same
 * Calendar instances, so adjusting a date in place on either form affects both.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import utils.CommonUtils;

import java.io.Serializable;
import java.util.Calendar;

public class DateSpanForm extends BaseObservable implements Serializable {

    private String title;
    private Calendar startDate;
    private Calendar endDate;

    public static DateSpanForm copy(DateSpanForm form) {
        if (form == null) {
            return null;
        }
        final DateSpanForm cloned = new DateSpanForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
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

    public void setTitle(final String title) {
        if (!CommonUtils.isEqual(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(final Calendar endDate) {
        // Compared by identity: a different Calendar for the same instant still notifies, and an
        // in-place edit of the stored one does not.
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
}
