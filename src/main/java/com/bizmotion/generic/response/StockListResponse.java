/*
 * Binds the common response envelope to one page of stock rows.
 */
package com.bizmotion.generic.response;

public class StockListResponse extends BaseResponse<StockListResponseData> {}
