/*
 * Holds start and end dates, a category, an Owner and a Kind as a bindable form with no title.
 * Each setter writes its field and calls notifyPropertyChanged with a fixed id only when the new
 * reference differs, so setting the same object twice notifies once. copy makes a shallow
 * duplicate without notifying anyone, and null input gives null.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Kind;
import entity.Owner;

import java.util.Calendar;

public class EventDetailForm extends BaseObservable {

    private Calendar startDate;
    private Calendar endDate;
    private Category category;
    private Owner owner;
    private Kind kind;

    public static EventDetailForm copy(EventDetailForm form) {
        if (form == null) {
            return null;
        }
        // The clone starts empty, so every field must be assigned here; a field added to the class
        // but not listed stays null in copies.
        final EventDetailForm cloned = new EventDetailForm();
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.category = form.category;
        cloned.owner = form.owner;
        cloned.kind = form.kind;
        return cloned;
    }

    public Kind getKind() {
        return kind;
    }

    public Owner getOwner() {
        return owner;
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

    public void setKind(final Kind kind) {
        // Identity comparison: passing null when kind is already null does nothing, and any other
        // reference swap notifies.
        if (this.kind != kind) {
            this.kind = kind;
            notifyPropertyChanged(24);
        }
    }

    public void setOwner(final Owner owner) {
        if (this.owner != owner) {
            this.owner = owner;
            notifyPropertyChanged(51);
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
