/*
 * Holds start and end dates and a category as a bindable form, with setters that notify observers
 * only when a new reference is stored. copy builds a shallow duplicate of every field and returns
 * null for null input.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Label;

import java.util.Calendar;

public class PeriodForm extends BaseObservable {

    private Calendar startDate;
    private Calendar endDate;
    private Category category;
    private Label label;

    public static PeriodForm copy(PeriodForm form) {
        if (form == null) {
            return null;
        }
        final PeriodForm cloned = new PeriodForm();
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.category = form.category;
        cloned.label = form.label;
        return cloned;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Category getCategory() {
        return category;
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

    public void setCategory(final Category category) {
        // A null category when none is set is no change, so nothing notifies; any other differing
        // reference does.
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
