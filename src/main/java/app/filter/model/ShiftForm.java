/*
 * Holds a Group, a category, a Holder owner and a Tag as a bindable form. Each setter stores its
 * argument and calls notifyPropertyChanged with a fixed id only when the reference differs from
 * the stored one. copy returns a new instance sharing all four references, with no notifications,
 * or null for null input.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import content.Group;
import entity.Category;
import entity.Holder;
import entity.Tag;

public class ShiftForm extends BaseObservable {

    private Group group;
    private Category category;
    private Holder owner;
    private Tag tag;

    public static ShiftForm copy(ShiftForm form) {
        if (form == null) {
            return null;
        }
        final ShiftForm cloned = new ShiftForm();
        cloned.group = form.group;
        cloned.category = form.category;
        cloned.owner = form.owner;
        cloned.tag = form.tag;
        return cloned;
    }

    public Group getGroup() {
        return group;
    }

    public Category getCategory() {
        return category;
    }

    public Tag getTag() {
        return tag;
    }

    public Holder getOwner() {
        return owner;
    }

    public void setGroup(final Group group) {
        if (this.group != group) {
            this.group = group;
            notifyPropertyChanged(26);
        }
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setTag(final Tag tag) {
        // Identity check: changing the stored Tag in place and then calling setTag with the same
        // object fires nothing.
        if (this.tag != tag) {
            this.tag = tag;
            notifyPropertyChanged(267);
        }
    }

    public void setOwner(final Holder owner) {
        if (this.owner != owner) {
            this.owner = owner;
            notifyPropertyChanged(272);
        }
    }
}
