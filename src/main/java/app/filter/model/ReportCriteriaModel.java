/*
 * Observable report criteria holding two strings, name and code, plus a region, a start and end
 * date and a Recurrence status. The strings are compared with CommonUtils.isEqual and the other
 * fields by reference; a setter that finds a change stores it and notifies with that field's fixed
 * property id. copyOf yields an instance sharing every field object with its source.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import entity.Category;
import entity.Recurrence;

import java.util.Calendar;

/**
 * Filter criteria with name, region, date range, code and status.
 */
public class ReportCriteriaModel extends BaseObservable {

    private String name;
    private Category region;
    private Calendar endDate;
    private Calendar startDate;
    private String code;
    private Recurrence status;

    /**
     * Null in, null out; sharing the Strings cannot carry changes across since Strings are
     * immutable, but the shared Calendars can.
     */
    public static ReportCriteriaModel copyOf(ReportCriteriaModel source) {
        ReportCriteriaModel destination = null;
        if (source != null) {
            destination = new ReportCriteriaModel();
            destination.name = source.name;
            destination.region = source.region;
            destination.endDate = source.endDate;
            destination.startDate = source.startDate;
            destination.code = source.code;
            destination.status = source.status;
        }
        return destination;
    }

    public String getName() {
        return name;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Recurrence getStatus() {
        return status;
    }

    public Category getRegion() {
        return region;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        if (!CommonUtils.isEqual(this.name, name)) {
            this.name = name;
            notifyPropertyChanged(7);
        }
    }

    public void setStartDate(Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(239);
        }
    }

    public void setStatus(Recurrence status) {
        // Status is a Recurrence compared by identity; the same instance set twice notifies only
        // the first time.
        if (this.status != status) {
            this.status = status;
            notifyPropertyChanged(98);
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

    public void setCode(String code) {
        // Code is compared like the name, through CommonUtils.isEqual, and notifies under its own
        // id.
        if (!CommonUtils.isEqual(this.code, code)) {
            this.code = code;
            notifyPropertyChanged(240);
        }
    }
}
