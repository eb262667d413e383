/*
 * Holds a title, start date, category and owner for data binding, and tells observers when a
 * setter changes a value. copy builds a second instance by copying each field reference, so both
 * forms share the same Calendar, Category and Holder objects, and no change event fires while
 * copying. Setters other than setTitle compare by reference: passing a new Calendar with the same
 * time still notifies, while mutating the stored Calendar in place does not.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Holder;
import utils.CommonUtils;

import java.util.Calendar;

public class AccountForm extends BaseObservable {

    private String title;
    private Calendar startDate;
    private Category category;
    private Holder owner;

    /**
     * Returns null for a null input rather than an empty form.
     */
    public static AccountForm copy(AccountForm form) {
        if (form == null) {
            return null;
        }
        final AccountForm cloned = new AccountForm();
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
