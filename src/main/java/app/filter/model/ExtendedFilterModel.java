/*
 * Observable filter for a name, a date range, a region, a status and a team. The name is compared
 * with CommonUtils.isEqual and the other fields by reference, and any setter that sees a
 * difference stores the value and notifies with that property's fixed id; copyOf gives a second
 * instance sharing the same field objects.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import entity.Category;
import entity.Holder;
import entity.Status;

import java.util.Calendar;

/**
 * Extended filter with name, date range, region, status and team.
 */
public class ExtendedFilterModel extends BaseObservable {

    private String name;
    private Calendar startDate;
    private Calendar endDate;
    private Category region;
    private Status status;
    private Holder team;

    /**
     * A null source yields null, so callers that copy an unset filter must handle that result.
     */
    public static ExtendedFilterModel copyOf(ExtendedFilterModel source) {
        ExtendedFilterModel destination = null;
        if (source != null) {
            destination = new ExtendedFilterModel();
            destination.name = source.name;
            destination.startDate = source.startDate;
            destination.endDate = source.endDate;
            destination.region = source.region;
            destination.status = source.status;
            destination.team = source.team;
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

    public Status getStatus() {
        return status;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Holder getTeam() {
        return team;
    }

    public void setName(String name) {
        // The name goes through CommonUtils.isEqual instead of a reference check, unlike every
        // other setter here.
        if (!CommonUtils.isEqual(this.name, name)) {
            this.name = name;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar endDate) {
        // Mutating the held end Calendar in place bypasses this setter and sends nothing.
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

    public void setStatus(Status status) {
        // Status is compared by reference; the same object passed twice notifies only the first
        // time.
        if (this.status != status) {
            this.status = status;
            notifyPropertyChanged(151);
        }
    }

    public void setStartDate(Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setTeam(Holder team) {
        if (this.team != team) {
            this.team = team;
            notifyPropertyChanged(272);
        }
    }
}
