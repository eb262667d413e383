/*
 * Holds a title, start and end dates and a category as a bindable form. Each setter writes its
 * field and calls notifyPropertyChanged with a fixed id only when the value differs, so repeated
 * sets of the same value stay silent. copy returns null for null; otherwise it returns a fresh
 * form that shares the original's Calendar and Category objects and carries none of the original's
 * registered callbacks.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import utils.CommonUtils;

import java.util.Calendar;

public class ReportFilterForm extends BaseObservable {

    private String title;
    private Calendar startDate;
    private Calendar endDate;
    private Category category;

    public static ReportFilterForm copy(ReportFilterForm form) {
        if (form == null) {
            return null;
        }
        final ReportFilterForm cloned = new ReportFilterForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.category = form.category;
        return cloned;
    }

    public String getTitle() {
        return title;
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

    public void setTitle(final String title) {
        // The title check goes through CommonUtils.isEqual rather than !=, unlike the other
        // setters.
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
