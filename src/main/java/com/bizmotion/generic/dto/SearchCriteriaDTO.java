/*
 * Request criteria with setters and no getters, so callers fill only the fields a query needs and
 * the rest stay null. It combines paging, a date range, several id filters, flags, a status
 * string, and a month and year pair.
 */
package com.bizmotion.generic.dto;

import java.util.List;

/** The search criteria sent as the body of every API call; null fields are left out. */
public class SearchCriteriaDTO {
  /**
   * pageNumber and recordsPerPage together select one page of results.
   */
  private Integer pageNumber;
  private Integer recordsPerPage;
  private Boolean approveFilter;
  /**
   * Both dates are held as strings, so their format is whatever the caller passes in.
   */
  private String fromDate;
  private String toDate;
  /**
   * A list, so one request can name several markets at once.
   */
  private List<Long> marketIdList;
  private Long chemistId;
  private String responseFields;
  private Boolean active;
  private Long salesCenterId;
  private Boolean showAll;
  private String status;
  private Long regionId;
  private Long teamId;
  private Long userId;
  /**
   * month is a string while year is an Integer, so each is set on its own.
   */
  private String month;
  private Integer year;
  private Long id;

  public void setPageNumber(Integer pageNumber) {
    this.pageNumber = pageNumber;
  }

  public void setRecordsPerPage(Integer recordsPerPage) {
    this.recordsPerPage = recordsPerPage;
  }

  public void setApproveFilter(Boolean approveFilter) {
    this.approveFilter = approveFilter;
  }

  public void setFromDate(String fromDate) {
    this.fromDate = fromDate;
  }

  public void setToDate(String toDate) {
    this.toDate = toDate;
  }

  public void setMarketIdList(List<Long> marketIdList) {
    this.marketIdList = marketIdList;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public void setResponseFields(String responseFields) {
    this.responseFields = responseFields;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public void setSalesCenterId(Long salesCenterId) {
    this.salesCenterId = salesCenterId;
  }

  public void setShowAll(Boolean showAll) {
    this.showAll = showAll;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setRegionId(Long regionId) {
    this.regionId = regionId;
  }

  public void setTeamId(Long teamId) {
    this.teamId = teamId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public void setMonth(String month) {
    this.month = month;
  }

  public void setYear(Integer year) {
    this.year = year;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
