/*
 * Holds one weekend request: its id, the requesting user, remarks and an effective-from date kept
 * as an unparsed string.
 */
package com.bizmotion.generic.dto;

import java.io.Serializable;

public class WeekendRequestDTO implements Serializable {
  private Long id;
  private UserDTO user;
  private String effectiveFrom;
  private String remarks;

  public Long getId() {
    return id;
  }

  public UserDTO getUser() {
    return user;
  }

  public String getEffectiveFrom() {
    return effectiveFrom;
  }

  public String getRemarks() {
    return remarks;
  }
}
