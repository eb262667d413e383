/*
 * Market reference with an id and the name shown in summary rows.
 */
package com.bizmotion.generic.dto;

public class MarketDTO {
  private Long id;
  private String name;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
