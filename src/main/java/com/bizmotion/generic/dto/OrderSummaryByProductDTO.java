/*
 * Order totals for one product: the product reference, with quantity and amount as nullable
 * Doubles.
 */
package com.bizmotion.generic.dto;

public class OrderSummaryByProductDTO {
  private Long id;
  private ProductDTO product;
  private Double orderQuantity;
  private Double orderAmount;

  public Long getId() {
    return id;
  }

  public ProductDTO getProduct() {
    return product;
  }

  public Double getOrderQuantity() {
    return orderQuantity;
  }

  public Double getOrderAmount() {
    return orderAmount;
  }
}
