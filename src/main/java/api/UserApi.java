/*
 * Retrofit interface that posts search criteria and returns one page of users, wrapped in
 * BaseResponse and PageData.
 */
package api;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.dto.UserDTO;
import com.bizmotion.generic.response.BaseResponse;
import com.bizmotion.generic.response.PageData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {
  @POST("api/user/list")
  Call<BaseResponse<PageData<UserDTO>>> getList(@Body SearchCriteriaDTO criteria);
}
