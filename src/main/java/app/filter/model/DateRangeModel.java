/*
 * Observable start date, end date and region for a filter screen; each setter compares by
 * reference and raises notifyPropertyChanged with its own fixed id only on change.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import entity.Category;

import java.util.Calendar;

/**
 * Date range (region + start / end date) filter.
 */
public class DateRangeModel extends BaseObservable {

    private Calendar endDate;
    private Calendar startDate;
    private Category region;

    /**
     * Shallow copy: a null source yields null, and both instances then point at the same Calendar
     * objects, so a set call on one date shows in the other.
     */
    public static DateRangeModel copyOf(DateRangeModel source) {
        DateRangeModel destination = null;
        if (source != null) {
            destination = new DateRangeModel();
            destination.endDate = source.endDate;
            destination.startDate = source.startDate;
            destination.region = source.region;
        }
        return destination;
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

    public void setStartDate(Calendar startDate) {
        // Reference check, so a new but equal Calendar still notifies.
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
