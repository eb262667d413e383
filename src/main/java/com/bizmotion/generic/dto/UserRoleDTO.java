/*
 * Holds a role's id and name for a user, read-only with no setters.
 */
package com.bizmotion.generic.dto;

import java.io.Serializable;

public class UserRoleDTO implements Serializable {
  private Long id;
  private String name;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
