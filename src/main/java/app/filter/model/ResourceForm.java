/*
 * Holds a Holder owner and a category as a bindable form. Both setters notify observers only when
 * a different reference is stored, and copy returns a new form sharing both references, or null
 * for null.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Holder;

public class ResourceForm extends BaseObservable {

    private Holder owner;
    private Category category;

    public static ResourceForm copy(ResourceForm form) {
        if (form == null) {
            return null;
        }
        final ResourceForm cloned = new ResourceForm();
        cloned.owner = form.owner;
        cloned.category = form.category;
        return cloned;
    }

    public Category getCategory() {
        return category;
    }

    public Holder getOwner() {
        return owner;
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setOwner(final Holder owner) {
        // Setting null clears the owner and notifies if one was set.
        if (this.owner != owner) {
            this.owner = owner;
            notifyPropertyChanged(272);
        }
    }
}
