/*
 * Every field is final and set only by the constructor, which accepts nulls without checks; the
 * class offers getters only.
 */
package model;

import java.util.Calendar;

/** One invoice row: chemist name, code, date and amount. */
public class InvoiceReferenceInfo {

  private final Long id;
  private final String code;
  private final String name;
  private final Calendar date;
  private final Double amount;

  /**
   * Arguments go in the order id, code, name, date, amount; code and name are both strings, so
   * swapping them still compiles.
   */
  public InvoiceReferenceInfo(Long id, String code, String name, Calendar date, Double amount) {
    this.id = id;
    this.code = code;
    this.name = name;
    this.date = date;
    this.amount = amount;
  }

  public Long getId() {
    return id;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public Calendar getDate() {
    return date;
  }

  public Double getAmount() {
    return amount;
  }
}
