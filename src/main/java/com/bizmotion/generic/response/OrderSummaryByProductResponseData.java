/*
 * A page of OrderSummaryByProductDTO rows, with page number and total pages from PageData.
 */
package com.bizmotion.generic.response;

import com.bizmotion.generic.dto.OrderSummaryByProductDTO;

public class OrderSummaryByProductResponseData extends PageData<OrderSummaryByProductDTO> {}
