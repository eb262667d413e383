/*
 * Fetches the active stock list from the server page by page and hands each page to a listener.
 * request uses the sales-center endpoint when a sales center id is set and the general stock
 * endpoint otherwise, sending paging, the active flag and the configured response fields.
 * handleResponse records whether the last page has arrived. In paginated mode it wraps the page's
 * list with that flag; otherwise it reports the bare list. Failures and exceptions reach the
 * listener as a RetrofitError under the same requestTag, and exceptions also show an error dialog.
 */
package stock.list;

import android.content.Context;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.dto.StockDTO;
import com.bizmotion.generic.response.CustomPaginatedListResponse;
import com.bizmotion.generic.response.StockListResponse;
import com.bizmotion.generic.response.StockListResponseData;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitCallback;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitError;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import api.StockApi;

import exception.DataNotFoundException;

import helper.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import utils.AmountFormatUtils;

public class StockListService extends BaseRetrofitService {

  public static Integer requestTag = StockListService.class.getName().hashCode();

  /**
   * When set, it selects the sales-center endpoint and is also sent as a criterion; null selects
   * the general list.
   */
  private Long salesCenterId;

  /**
   * Chooses between reporting a bare list and a paginated wrapper that carries the all-fetched
   * flag.
   */
  boolean paginated;
  /**
   * Once true, nothing in this class sets it back to false for this instance.
   */
  boolean allDataFetched = false;

  /**
   * Default fields. setResponseFields replaces the string sent with the next request.
   */
  private String responseFields = "Id,Product(Id,Name,Code),Quantity";

  public StockListService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  private void handleResponse(StockListResponse response) {
    try {
      handleBaseResponse(response);
      StockListResponseData data = response.getData();
      if (data == null) throw new DataNotFoundException(apiName, "Data");

      Integer pageNumber = data.getPageNumber();
      Integer totalPages = data.getTotalPages();

      if (pageNumber != null && totalPages != null) {
        // Page numbers are zero-based here: with 3 total pages, pageNumber 2 is the last, so the
        // flag turns true. A missing page number or total leaves the flag unchanged.
        if (pageNumber == (totalPages - 1) && !allDataFetched) allDataFetched = true;
      }

      List<StockDTO> list = data.getContent();
      // This check comes after the flag update, so a page with no list can still mark all data as
      // fetched before the error is reported.
      if (list == null) throw new DataNotFoundException(apiName, "Details");
      // Called before the listener sees the page.
      requestNextPage(data);
      if (this.retrofitResponseListener != null) {
        if (this.paginated) {
          CustomPaginatedListResponse<StockDTO> paginatedResponse = new CustomPaginatedListResponse<>();
          paginatedResponse.setList(list);
          paginatedResponse.setAllDataFetched(this.allDataFetched);
          this.retrofitResponseListener.onResult(
            new RetrofitResult(paginatedResponse, requestTag)
          );
        } else {
          this.retrofitResponseListener.onResult(new RetrofitResult(list, StockListService.requestTag));
        }
      }
    } catch (Exception ex) {
      AmountFormatUtils.showDialog(this.context, R.string.dialog_title_error, ex.getMessage());
      if (this.retrofitResponseListener != null)
        this.retrofitResponseListener.onResult(new RetrofitResult(new RetrofitError(), requestTag));
    }
  }

  public void setPaginated(boolean paginated) {
    this.paginated = paginated;
  }

  public void setResponseFields(String responseFields) {
    this.responseFields = responseFields;
  }

  public void setSalesCenterId(Long salesCenterId) {
    this.salesCenterId = salesCenterId;
  }

  @Override
  public void request() {
    Retrofit retrofit = RetrofitClient.getRetrofit(context);
    // criteria
    SearchCriteriaDTO criteriaDTO = new SearchCriteriaDTO();
    // Asks only for active stock, with showAll set to false.
    criteriaDTO.setActive(Boolean.TRUE);
    criteriaDTO.setPageNumber(pageNumber);
    criteriaDTO.setRecordsPerPage(recordPerPage);
    // Sent on the general endpoint too, where it is null when unset.
    criteriaDTO.setSalesCenterId(salesCenterId);
    criteriaDTO.setShowAll(false);
    criteriaDTO.setResponseFields(responseFields);
    // call
    StockApi stockApi = retrofit.create(StockApi.class);
    Call<StockListResponse> call;
    if (salesCenterId != null) {
      call = stockApi.getStockBySalesCenter(criteriaDTO);
    } else {
      call = stockApi.getStockList(criteriaDTO);
    }
    startProgressDialog();
    setApiName(call);
    call.enqueue(
      new RetrofitCallback<StockListResponse>(context) {
        @Override
        public void onResponse(Response<StockListResponse> response) {
          stopProgressDialog();
          // A null body fails inside handleResponse and is reported through its catch.
          handleResponse(response.body());
        }

        @Override
        public void onFailure(Throwable t) {
          stopProgressDialog();
          if (retrofitResponseListener != null)
            retrofitResponseListener.onResult(new RetrofitResult(new RetrofitError(), requestTag));
        }
      }
    );
  }
}
