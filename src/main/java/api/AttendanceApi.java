/*
 * Retrofit interface for attendance requests: every method posts a SearchCriteriaDTO as the
 * request body and returns a Call that the caller must enqueue or execute. The report and the
 * paged list come wrapped in BaseResponse, and the market summary comes as a wrapped plain list.
 */
package api;

import com.bizmotion.generic.dto.AttendanceSummaryByMarketDTO;
import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.generic.dto.UserAttendanceReportDTO;
import com.bizmotion.generic.response.BaseResponse;
import com.bizmotion.generic.response.PageData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AttendanceApi {
  @POST("api/attendance/report")
  Call<BaseResponse<UserAttendanceReportDTO>> getReport(@Body SearchCriteriaDTO criteria);

  @POST("api/attendance/list")
  Call<BaseResponse<PageData<UserAttendanceDTO>>> getList(@Body SearchCriteriaDTO criteria);

  @POST("api/attendance/summary-by-market")
  Call<BaseResponse<List<AttendanceSummaryByMarketDTO>>> getSummaryByMarket(
      @Body SearchCriteriaDTO criteria);
}
