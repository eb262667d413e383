/*
 * Holds one category as a bindable form. setCategory notifies only when the reference changes, and
 * copy returns a new form with the same category, or null for null.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;

public class SimpleForm extends BaseObservable {

    private Category category;

    public static SimpleForm copy(SimpleForm form) {
        if (form == null) {
            return null;
        }
        final SimpleForm cloned = new SimpleForm();
        cloned.category = form.category;
        return cloned;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }
}
