/*
 * Holds a title, start and end dates and a Note as a bindable, Serializable form. Each setter
 * stores its argument and notifies observers with that property's id only when it differs from the
 * stored value. copy makes a shallow duplicate: the new form points at the same Calendar and Note
 * objects, and nothing is notified while it is filled.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;
import entity.Note;
import utils.CommonUtils;

import java.io.Serializable;
import java.util.Calendar;

public class NoteForm extends BaseObservable implements Serializable {

    private String title;
    private Calendar startDate;
    private Calendar endDate;
    private Note note;

    public static NoteForm copy(NoteForm form) {
        if (form == null) {
            return null;
        }
        final NoteForm cloned = new NoteForm();
        cloned.title = form.title;
        cloned.startDate = form.startDate;
        cloned.endDate = form.endDate;
        cloned.note = form.note;
        return cloned;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Note getNote() {
        return note;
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

    public void setStartDate(final Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setNote(final Note note) {
        // The Note is compared by identity, so editing the stored Note in place and then setting
        // it again notifies nothing.
        if (this.note != note) {
            this.note = note;
            notifyPropertyChanged(247);
        }
    }
}
