/*
 * Holds a title, a Detail, a Rule and a category as a bindable form. Setters store a value and
 * notify observers with that property's id only when it differs from the current one. copy gives a
 * new instance holding the same object references, raises no notifications, and returns null for
 * null input.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Category;
import entity.Detail;
import entity.Rule;
import utils.CommonUtils;

public class ContactForm extends BaseObservable {

    private String title;
    private Detail detail;
    private Rule rule;
    private Category category;

    public static ContactForm copy(ContactForm form) {
        if (form == null) {
            return null;
        }
        final ContactForm cloned = new ContactForm();
        cloned.title = form.title;
        cloned.detail = form.detail;
        cloned.rule = form.rule;
        cloned.category = form.category;
        return cloned;
    }

    public String getTitle() {
        return title;
    }

    public Category getCategory() {
        return category;
    }

    public Rule getRule() {
        return rule;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setTitle(final String title) {
        // Title uses CommonUtils.isEqual, whereas rule, detail and category compare by identity,
        // so an equal but distinct Rule object still counts as a change.
        if (!CommonUtils.isEqual(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(7);
        }
    }

    public void setCategory(final Category category) {
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(126);
        }
    }

    public void setRule(final Rule rule) {
        if (this.rule != rule) {
            this.rule = rule;
            notifyPropertyChanged(235);
        }
    }

    public void setDetail(final Detail detail) {
        if (this.detail != detail) {
            this.detail = detail;
            notifyPropertyChanged(236);
        }
    }
}
