/*
 * Serializable observable filter carrying team, region, market level and a date range, pre-filled
 * by the constructor with the current month so far. Unlike the sibling filter models, its setters
 * notify on every call, even when the new value is the same object.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import com.bizmotion.generic.dto.MarketLevelDTO;

import entity.Category;
import entity.Holder;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Default filter with date range, team, region and market level.
 */
public class DefaultFilterModel extends BaseObservable implements Serializable {

    private Holder team;
    private Category region;
    private MarketLevelDTO marketLevel;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Both Calendars keep the current time of day; for example, on the 17th at 14:30 the range
     * runs from the 1st at 14:30 to the 17th at 14:30.
     */
    public DefaultFilterModel() {
        Calendar calendar;

        // default start date - first day of the current month
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar;

        // default end date - current day
        calendar = Calendar.getInstance();
        endDate = calendar;
    }

    /**
     * Goes through the constructor, so two fresh Calendars are built and then replaced by the
     * source's references; the copy ends up sharing every field object with the source.
     */
    public static DefaultFilterModel copyOf(DefaultFilterModel source) {
        DefaultFilterModel destination = null;
        if (source != null) {
            destination = new DefaultFilterModel();
            destination.endDate = source.endDate;
            destination.startDate = source.startDate;
            destination.team = source.team;
            destination.region = source.region;
            destination.marketLevel = source.marketLevel;
        }
        return destination;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Category getRegion() {
        return region;
    }

    public MarketLevelDTO getMarketLevel() {
        return marketLevel;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Holder getTeam() {
        return team;
    }

    public void setStartDate(Calendar startDate) {
        // No change check here: each call notifies, so listeners may refresh even when nothing
        // changed.
        this.startDate = startDate;
        notifyPropertyChanged(239);
    }

    public void setRegion(Category region) {
        this.region = region;
        notifyPropertyChanged(126);
    }

    public void setMarketLevel(MarketLevelDTO marketLevel) {
        this.marketLevel = marketLevel;
        notifyPropertyChanged(128);
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(70);
    }

    public void setTeam(Holder team) {
        this.team = team;
        notifyPropertyChanged(272);
    }
}
