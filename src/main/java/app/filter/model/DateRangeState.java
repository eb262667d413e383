/*
 * Keeps a region and a start and end Calendar for data binding, the same shape as DateRangeModel:
 * setters skip unchanged references and otherwise notify with a fixed property id.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import entity.Category;

import java.util.Calendar;

public class DateRangeState extends BaseObservable {

    private Calendar endDate;
    private Calendar startDate;
    private Category region;

    /**
     * Copies field references, not values; null in gives null out, so callers must check before
     * using the result.
     */
    public static DateRangeState copyOf(DateRangeState source) {
        DateRangeState destination = null;
        if (source != null) {
            destination = new DateRangeState();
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
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setRegion(Category region) {
        // Setting the region to the object it already holds does nothing and sends no
        // notification.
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
