/*
 * Retrofit interface that posts search criteria and returns one page of weekend requests, wrapped
 * in BaseResponse and PageData.
 */
package api;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.dto.WeekendRequestDTO;
import com.bizmotion.generic.response.BaseResponse;
import com.bizmotion.generic.response.PageData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeekendApi {
  @POST("api/weekend/list")
  Call<BaseResponse<PageData<WeekendRequestDTO>>> getList(@Body SearchCriteriaDTO criteria);
}
