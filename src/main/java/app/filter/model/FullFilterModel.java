/*
 * Holds name, date range, region and team for data binding. Setters return early when the value is
 * unchanged, using CommonUtils.isEqual for the name and reference identity for the rest, and
 * otherwise notify bound views with a fixed property id.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import entity.Category;
import entity.Holder;

import java.util.Calendar;

/**
 * Observable name, date range, region and team filter.
 */
public class FullFilterModel extends BaseObservable {

    private String name;
    private Calendar startDate;
    private Calendar endDate;
    private Category region;
    private Holder team;

    /**
     * Copies each reference as is; the copy and the source share Calendar, Category and Holder
     * objects, so only reassigning a field separates them.
     */
    public static FullFilterModel copyOf(FullFilterModel source) {
        FullFilterModel destination = null;
        if (source != null) {
            destination = new FullFilterModel();
            destination.name = source.name;
            destination.startDate = source.startDate;
            destination.endDate = source.endDate;
            destination.region = source.region;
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

    public Calendar getStartDate() {
        return startDate;
    }

    public Holder getTeam() {
        return team;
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

    public void setStartDate(Calendar startDate) {
        // A null argument is accepted and notifies if a date was held before.
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setTeam(Holder team) {
        // Team identity decides the notification; a different Holder with equal contents still
        // notifies.
        if (this.team != team) {
            this.team = team;
            notifyPropertyChanged(272);
        }
    }
}
