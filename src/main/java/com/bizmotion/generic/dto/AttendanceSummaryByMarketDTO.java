/*
 * One market's attendance row: the market, its user count and its attended count, each of which
 * may be null.
 */
package com.bizmotion.generic.dto;

public class AttendanceSummaryByMarketDTO {
  private MarketDTO market;
  private Integer userCount;
  private Integer attendedCount;

  public MarketDTO getMarket() {
    return market;
  }

  public Integer getUserCount() {
    return userCount;
  }

  public Integer getAttendedCount() {
    return attendedCount;
  }
}
