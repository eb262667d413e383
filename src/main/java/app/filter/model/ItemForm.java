/*
 * Holds a title, start date and category as a bindable form. Each setter writes its field and
 * notifies observers with a fixed id only on a change. copy returns null for null; otherwise it
 * returns a new form sharing the original's Calendar and Category references without raising any
 * notifications.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import utils.CommonUtils;

import java.util.Calendar;

public class ItemForm extends BaseObservable {

    private String title;
    private Calendar startDate;
    private Category category;

    public static ItemForm copy(ItemForm form) {
        if (form == null) {
            return null;
        }
        final ItemForm cloned = new ItemForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.category = form.category;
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

    public void setTitle(final String title) {
        if (!CommonUtils.isEqual(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(7);
        }
    }

    public void setStartDate(final Calendar startDate) {
        // This is an identity check, so replacing the Calendar with an equal copy still notifies.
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
}
