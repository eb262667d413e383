/*
 * Holds a category and an enabled flag as a bindable form. copy produces a new instance carrying
 * both values, or null for null input.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;

public class FlagForm extends BaseObservable {

    private Category category;
    private boolean enabled;

    public static FlagForm copy(FlagForm form) {
        if (form == null) {
            return null;
        }
        final FlagForm cloned = new FlagForm();
        cloned.category = form.category;
        cloned.enabled = form.enabled;
        return cloned;
    }

    public Category getCategory() {
        return category;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        // Unlike setCategory, there is no equality check, so each call notifies even when enabled
        // keeps its value.
        this.enabled = enabled;
        notifyPropertyChanged(266);
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }
}
