/*
 * Attendance counts by category: present, late, short leave, absent, leave and holiday, each a
 * nullable Integer.
 */
package com.bizmotion.generic.dto;

public class UserAttendanceReportDTO {
  private Integer present;
  private Integer late;
  private Integer shortLeave;
  private Integer absent;
  private Integer leave;
  private Integer holiday;

  public Integer getPresent() {
    return present;
  }

  public Integer getLate() {
    return late;
  }

  public Integer getShortLeave() {
    return shortLeave;
  }

  public Integer getAbsent() {
    return absent;
  }

  public Integer getLeave() {
    return leave;
  }

  public Integer getHoliday() {
    return holiday;
  }
}
