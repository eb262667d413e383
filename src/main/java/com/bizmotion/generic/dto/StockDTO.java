/*
 * Stock level of one product: the product reference and its quantity as a nullable Double.
 */
package com.bizmotion.generic.dto;

public class StockDTO {
  private Long id;
  private ProductDTO product;
  private Double quantity;

  public Long getId() {
    return id;
  }

  public ProductDTO getProduct() {
    return product;
  }

  public Double getQuantity() {
    return quantity;
  }
}
