/*
 * Chemist record with an id and a name.
 */
package com.bizmotion.generic.dto;

public class ChemistDTO {
  private Long id;
  private String name;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
