/*
 * Read-only shape of an invoice's details: amounts, text stamps, discount and campaign lists, and
 * nested named parts such as depot, chemist and market. Every nested part reuses NamedDto's id and
 * name. Only the market adds one more level, its market level, so a name two steps down is read as
 * getMarket().getMarketLevel().getName(). Nothing here sets a field, so values come only from
 * whatever fills the object.
 */
package com.bizmotion.generic.dto.alphaOrder;

import java.util.List;

/** Details of one invoice as the API sends them. */
public class InvoiceAlphaDetailsDto {

  private Long id;
  private String code;
  /**
   * These two are boxed, so an absent net payable or due amount stays null and callers must check
   * before unboxing.
   */
  private Double netPayable;
  private Double dueAmount;
  /**
   * Primitive discounts default to 0.0 when unset, so zero and absent look alike.
   */
  private double flatDiscount;
  private double additionalDiscountPercent;
  private double totalAdditionalDiscount;
  /**
   * Dates and status stay as the raw strings received; nothing here parses or checks them.
   */
  private String createdAt;
  private String createdBy;
  private String deliveryDate;
  private String status;
  private String remarks;
  /**
   * Lists stay null when unset, so a missing list and an empty one differ.
   */
  private List<InvoiceAlphaGeneralDiscountDto> generalDiscountList;
  private List<InvoiceAlphaOptionalCampaignDto> optionalCampaignList;
  private DepotDto depot;
  private InvoiceTypeDto invoiceType;
  private ChemistDto chemist;
  private MarketDto market;

  public Long getId() {
    return id;
  }

  public Double getNetPayable() {
    return netPayable;
  }

  public Double getDueAmount() {
    return dueAmount;
  }

  public double getFlatDiscount() {
    return flatDiscount;
  }

  public double getAdditionalDiscountPercent() {
    return additionalDiscountPercent;
  }

  public double getTotalAdditionalDiscount() {
    return totalAdditionalDiscount;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public String getDeliveryDate() {
    return deliveryDate;
  }

  public String getStatus() {
    return status;
  }

  public String getRemarks() {
    return remarks;
  }

  public List<InvoiceAlphaGeneralDiscountDto> getGeneralDiscountList() {
    return generalDiscountList;
  }

  public List<InvoiceAlphaOptionalCampaignDto> getOptionalCampaignList() {
    return optionalCampaignList;
  }

  public DepotDto getDepot() {
    return depot;
  }

  public InvoiceTypeDto getInvoiceType() {
    return invoiceType;
  }

  public ChemistDto getChemist() {
    return chemist;
  }

  public MarketDto getMarket() {
    return market;
  }

  /** A named part of the invoice: depot, type, chemist, market level. */
  public static class NamedDto {
    private Long id;
    private String name;

    public Long getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * These subtypes add no members; each differs from NamedDto only by its type.
   */
  public static class InvoiceAlphaGeneralDiscountDto extends NamedDto {}

  public static class InvoiceAlphaOptionalCampaignDto extends NamedDto {}

  public static class DepotDto extends NamedDto {}

  public static class InvoiceTypeDto extends NamedDto {}

  public static class ChemistDto extends NamedDto {}

  public static class MarketDto extends NamedDto {
    private MarketLevelDto marketLevel;

    public MarketLevelDto getMarketLevel() {
      return marketLevel;
    }

    public static class MarketLevelDto extends NamedDto {}
  }
}
