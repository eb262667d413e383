/*
 * Retrofit interface that posts search criteria to fetch the order summary by product, in its own
 * response type rather than BaseResponse.
 */
package api;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.response.OrderSummaryByProductResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderSummaryApi {
  @POST("api/order/summary-by-product")
  Call<OrderSummaryByProductResponse> getOrderSummaryByProduct(@Body SearchCriteriaDTO criteria);
}
