/*
 * Carries a user's id, name, code and role as read-only values; nothing here sets the fields, so
 * they start null.
 */
package com.bizmotion.generic.dto;

import java.io.Serializable;

public class UserDTO implements Serializable {
  private Long id;
  private String name;
  private String code;
  private UserRoleDTO userRole;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

  public UserRoleDTO getUserRole() {
    return userRole;
  }
}
