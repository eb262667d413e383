/*
 * Retrofit interface with two stock queries, the full list and the list by sales center; both post
 * search criteria and share StockListResponse.
 */
package api;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.response.StockListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StockApi {
  @POST("api/stock/list")
  Call<StockListResponse> getStockList(@Body SearchCriteriaDTO criteria);

  @POST("api/stock/by-sales-center")
  Call<StockListResponse> getStockBySalesCenter(@Body SearchCriteriaDTO criteria);
}
