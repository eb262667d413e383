package app.filter.model;

import java.util.Calendar;

/** Month and year filter of the weekend requests; the month is a java.time.Month name. */
public class FilterCriteria {

    private String month;
    private Calendar year;

    /**
     * Shallow copy: the year Calendar is shared with the source. Null in gives null out.
     */
    public static FilterCriteria copyOf(FilterCriteria source) {
        FilterCriteria destination = null;
        if (source != null) {
            destination = new FilterCriteria();
            // Strings are immutable, so in effect only the year Calendar is shared.
            destination.month = source.month;
            destination.year = source.year;
        }
        return destination;
    }

    public String getMonth() {
        return month;
    }

    public Calendar getYear() {
        return year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(Calendar year) {
        this.year = year;
    }
}
