/*
 * Product reference with an id, name and code, nested in order summary and stock records.
 */
package com.bizmotion.generic.dto;

public class ProductDTO {
  private Long id;
  private String name;
  private String code;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }
}
