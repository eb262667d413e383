/*
 * Binds the common response envelope to one page of per-product order summaries.
 */
package com.bizmotion.generic.response;

public class OrderSummaryByProductResponse extends BaseResponse<OrderSummaryByProductResponseData> {}
