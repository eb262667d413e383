/*
 * Holds a title, start and end dates, a category, a Holder owner and an Attachment as a bindable
 * form. Each setter writes its field and calls notifyPropertyChanged with a fixed id only when the
 * value changed, comparing title through CommonUtils.isEqual and every other field by reference
 * identity. copy returns a new form carrying the same six references, so the Calendar and
 * Attachment objects are shared with the original; it yields null for null.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import data.Attachment;
import entity.Category;
import entity.Holder;
import utils.CommonUtils;

import java.util.Calendar;

public class ProjectForm extends BaseObservable {

    private String title;
    private Calendar startDate;
    private Calendar endDate;
    private Category category;
    private Holder owner;
    private Attachment detail;

    public static ProjectForm copy(ProjectForm form) {
        if (form == null) {
            return null;
        }
        // Fields are copied directly rather than through setters, so the fresh copy fires no
        // change events while being filled.
        final ProjectForm cloned = new ProjectForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.category = form.category;
        cloned.owner = form.owner;
        cloned.detail = form.detail;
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

    public Holder getOwner() {
        return owner;
    }

    public Attachment getDetail() {
        return detail;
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

    public void setOwner(final Holder owner) {
        if (this.owner != owner) {
            this.owner = owner;
            notifyPropertyChanged(272);
        }
    }

    public void setDetail(final Attachment detail) {
        // An Attachment that is the same object but modified since it was set does not notify.
        if (this.detail != detail) {
            this.detail = detail;
            notifyPropertyChanged(280);
        }
    }
}
