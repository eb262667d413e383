/*
 * Invoice reference with id, code, name, date and amount; the date stays a string and the amount
 * may be null.
 */
package com.bizmotion.generic.dto;

public class InvoiceReferenceDTO {
  private Long id;
  private String code;
  private String name;
  private String date;
  private Double amount;

  public Long getId() {
    return id;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public String getDate() {
    return date;
  }

  public Double getAmount() {
    return amount;
  }
}
