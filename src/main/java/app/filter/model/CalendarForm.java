/*
 * Holds start and end dates plus two lists of Long values as a bindable form. Each setter notifies
 * observers only when the new reference differs from the stored one. The lists are kept as given,
 * so a caller that later adds to or clears its list changes this form's contents without any
 * change event.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import java.util.Calendar;
import java.util.List;

public class CalendarForm extends BaseObservable {

    private Calendar startDate;
    private Calendar endDate;
    private List<Long> labels;
    private List<Long> ids;

    public Calendar getEndDate() {
        return endDate;
    }

    public List<Long> getLabels() {
        return labels;
    }

    public List<Long> getIds() {
        return ids;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setEndDate(final Calendar endDate) {
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setLabels(final List<Long> labels) {
        // This is a reference check only, so passing the same list again after editing it fires
        // nothing.
        if (this.labels != labels) {
            this.labels = labels;
            notifyPropertyChanged(127);
        }
    }

    public void setIds(final List<Long> ids) {
        if (this.ids != ids) {
            this.ids = ids;
            notifyPropertyChanged(169);
        }
    }

    public void setStartDate(final Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }
}
