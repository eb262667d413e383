/*
 * Observable filter model with a name, a code, a region and a start and end date. Its two strings
 * are compared with CommonUtils.isEqual and its other fields by reference, and each setter stores
 * and notifies with a fixed id only when that check finds a change; copyOf makes a second instance
 * that shares every field object.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import entity.Category;

import java.util.Calendar;

public class TextDateModel extends BaseObservable {

    private String name;
    private Calendar startDate;
    private Calendar endDate;

    private String code;

    private Category region;

    /**
     * A null source returns null; the copied Calendars are the same objects, so mutating one
     * instance's dates alters the other's.
     */
    public static TextDateModel copyOf(TextDateModel source) {
        TextDateModel destination = null;
        if (source != null) {
            destination = new TextDateModel();
            destination.startDate = source.startDate;
            destination.endDate = source.endDate;
            destination.region = source.region;
            destination.name = source.name;
            destination.code = source.code;
        }
        return destination;
    }

    public String getName() {
        return name;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Category getRegion() {
        return region;
    }

    public String getCode() {
        return code;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setName(String name) {
        if (!CommonUtils.isEqual(this.name, name)) {
            this.name = name;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar endDate) {
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setRegion(Category region) {
        if (this.region != region) {
            this.region = region;
            notifyPropertyChanged(126);
        }
    }

    public void setCode(String code) {
        // Code is checked through CommonUtils.isEqual, like the name, rather than by reference.
        if (!CommonUtils.isEqual(this.code, code)) {
            this.code = code;
            notifyPropertyChanged(163);
        }
    }

    public void setStartDate(Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }
}
