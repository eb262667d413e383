/*
 * Serializable attendance record: who created it, when, on which shift, its type and its approval
 * flag. The time stays a string, and isApproved is a Boolean that may be null.
 */
package com.bizmotion.generic.dto;

import java.io.Serializable;

public class UserAttendanceDTO implements Serializable {
  private Long id;
  private UserDTO createdBy;
  private String attendanceTime;
  private DailyShiftDTO shift;
  private String attendanceType;
  private Boolean isApproved;

  public Long getId() {
    return id;
  }

  public UserDTO getCreatedBy() {
    return createdBy;
  }

  public String getAttendanceTime() {
    return attendanceTime;
  }

  public DailyShiftDTO getShift() {
    return shift;
  }

  public String getAttendanceType() {
    return attendanceType;
  }

  public Boolean getIsApproved() {
    return isApproved;
  }
}
