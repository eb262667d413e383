/*
 * Plain holder of the order summary's filter values, with a getter and a setter for each and no
 * checks. Every field is null until it is set, and approveFilter is a Boolean that may stay null.
 * The Calendar and DTO objects are stored as given.
 */
package app.filter.model;

import com.bizmotion.generic.dto.ChemistDTO;
import com.bizmotion.generic.dto.MarketDTO;

import java.util.Calendar;

/** Filter of the order summary: approval, order dates, market and chemist (ids only). */
public class OrderSummaryFilter {

    private Boolean approveFilter;
    private Calendar fromDate;
    private Calendar toDate;
    private MarketDTO market;
    private ChemistDTO chemist;

    public Boolean getApproveFilter() {
        return approveFilter;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public void setApproveFilter(Boolean approveFilter) {
        this.approveFilter = approveFilter;
    }

    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setChemist(ChemistDTO chemist) {
        this.chemist = chemist;
    }
}
