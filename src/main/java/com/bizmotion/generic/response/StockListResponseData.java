/*
 * A page of StockDTO rows, with its page number and total pages.
 */
package com.bizmotion.generic.response;

import com.bizmotion.generic.dto.StockDTO;

public class StockListResponseData extends PageData<StockDTO> {}
