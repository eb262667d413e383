/*
 * Observable filter combining a name, a date range, a region, a status and a market level. Each
 * setter checks for change first, the name with CommonUtils.isEqual and the others by reference,
 * then stores the value and notifies bound views with a fixed property id. copyOf produces a
 * second instance whose fields refer to the same objects as the source.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import com.bizmotion.generic.dto.MarketLevelDTO;

import entity.Category;
import entity.Status;

import java.util.Calendar;

public class MarketFilterModel extends BaseObservable {

    private String name;
    private Calendar startDate;
    private Calendar endDate;
    private Category region;
    private Status status;
    private MarketLevelDTO marketLevel;

    /**
     * A null source gives null; otherwise all six fields are copied by reference.
     */
    public static MarketFilterModel copyOf(MarketFilterModel source) {
        MarketFilterModel destination = null;
        if (source != null) {
            destination = new MarketFilterModel();
            destination.name = source.name;
            destination.startDate = source.startDate;
            destination.endDate = source.endDate;
            destination.region = source.region;
            destination.marketLevel = source.marketLevel;
            destination.status = source.status;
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

    public MarketLevelDTO getMarketLevel() {
        return marketLevel;
    }

    public Status getStatus() {
        return status;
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
        // Setting null when a date is held clears it and notifies; null over null does nothing.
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

    public void setMarketLevel(MarketLevelDTO marketLevel) {
        // The market level DTO is compared by identity, so a freshly loaded but equal DTO still
        // triggers a refresh.
        if (this.marketLevel != marketLevel) {
            this.marketLevel = marketLevel;
            notifyPropertyChanged(128);
        }
    }

    public void setStatus(Status status) {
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
}
