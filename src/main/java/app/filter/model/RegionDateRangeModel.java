/*
 * Setters keep a name, a region and a start and end date, skipping notification when the value is
 * unchanged: CommonUtils.isEqual decides for the name, reference identity for the others.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import entity.Category;

import java.util.Calendar;

/**
 * Filter for searching by name, region and date range.
 */
public class RegionDateRangeModel extends BaseObservable {

    private String name;
    private Calendar startDate;
    private Calendar endDate;

    private Category region;

    /**
     * Returns null when given null; otherwise a new instance whose four fields point at the
     * source's objects, so Calendar edits through one are seen by the other.
     */
    public static RegionDateRangeModel copyOf(RegionDateRangeModel source) {
        RegionDateRangeModel destination = null;
        if (source != null) {
            destination = new RegionDateRangeModel();
            destination.name = source.name;
            destination.region = source.region;
            destination.endDate = source.endDate;
            destination.startDate = source.startDate;
        }
        return destination;
    }

    public String getName() {
        return name;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Category getRegion() {
        return region;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setName(String name) {
        if (!CommonUtils.isEqual(this.name, name)) {
            this.name = name;
            notifyPropertyChanged(7);
        }
    }

    public void setStartDate(Calendar startDate) {
        // Identity check only: setting a date to the Calendar already held, even after changing
        // that Calendar, sends no notification.
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setRegion(Category region) {
        if (this.region != region) {
            this.region = region;
            notifyPropertyChanged(126);
        }
    }

    public void setEndDate(Calendar endDate) {
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }
}
