/*
 * Holds a title, a Long number, a category, two Boolean flags, an Assignee and a list of Items as
 * a bindable, Serializable form. Setters notify observers with that property's id only on a
 * change, comparing title and number through CommonUtils.isEqual and the others by reference. copy
 * is shallow, so the clone shares the original's items list, and edits made through either form's
 * getItems are seen by both.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import data.Assignee;
import entity.Category;
import entity.Item;
import utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class TaskForm extends BaseObservable implements Serializable {

    private String title;
    private Long number;
    private Category category;
    private Boolean selected;
    private Assignee holder;
    private List<Item> items;
    private Boolean checked;

    public static TaskForm copy(TaskForm form) {
        if (form == null) {
            return null;
        }
        final TaskForm cloned = new TaskForm();
        cloned.title = form.title;
        cloned.number = form.number;
        cloned.category = form.category;
        cloned.selected = form.selected;
        cloned.holder = form.holder;
        cloned.items = form.items;
        cloned.checked = form.checked;
        return cloned;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getChecked() {
        return checked;
    }

    public Long getNumber() {
        return number;
    }

    public Assignee getHolder() {
        return holder;
    }

    public Category getCategory() {
        return category;
    }

    public List<Item> getItems() {
        return items;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setTitle(final String title) {
        if (!CommonUtils.isEqual(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(7);
        }
    }

    public void setChecked(final Boolean checked) {
        // The Boolean flags compare by reference. Autoboxed true and false come from
        // Boolean.valueOf's cached instances, so passing a literal compares as expected, and null
        // differs from both.
        if (this.checked != checked) {
            this.checked = checked;
            notifyPropertyChanged(101);
        }
    }

    public void setNumber(final Long number) {
        // Using != here would treat two boxed 1000L values as different objects, since
        // Long.valueOf caches only -128 to 127.
        if (!CommonUtils.isEqual(this.number, number)) {
            this.number = number;
            notifyPropertyChanged(31);
        }
    }

    public void setHolder(final Assignee holder) {
        if (this.holder != holder) {
            this.holder = holder;
            notifyPropertyChanged(83);
        }
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setItems(final List<Item> items) {
        if (this.items != items) {
            this.items = items;
            notifyPropertyChanged(243);
        }
    }

    public void setSelected(final Boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            notifyPropertyChanged(254);
        }
    }
}
