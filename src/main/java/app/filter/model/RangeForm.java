/*
 * Holds start and end dates and a category as a bindable form. Each setter stores its value and
 * notifies observers with that property's id only when the reference changes. copy returns null
 * for null; otherwise it returns a new form sharing the same Calendar and Category objects, so
 * shifting a shared Calendar in place alters both forms.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;

import java.util.Calendar;

public class RangeForm extends BaseObservable {

    private Calendar startDate;
    private Calendar endDate;
    private Category category;

    public static RangeForm copy(RangeForm form) {
        if (form == null) {
            return null;
        }
        final RangeForm cloned = new RangeForm();
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.category = form.category;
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
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setStartDate(final Calendar startDate) {
        // No ordering between startDate and endDate is enforced here, so either can be set first.
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }
}
