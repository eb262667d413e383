/*
 * Fetches the per-product order summary from the server one page at a time and reports it to a
 * listener. request builds search criteria from the paging fields, the optional filter and a fixed
 * list of response fields, then shows a progress dialog and enqueues the call. When a listener is
 * set, results reach it tagged with requestTag. Success delivers the response data. A failed call
 * or an exception while handling the response delivers a RetrofitError, and an exception also
 * shows an error dialog.
 */
package order.summary;

import android.content.Context;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.response.OrderSummaryByProductResponse;
import com.bizmotion.generic.response.OrderSummaryByProductResponseData;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitCallback;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitError;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import api.OrderSummaryApi;

import app.filter.model.OrderSummaryFilter;

import exception.DataNotFoundException;

import helper.RetrofitClient;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import utils.AmountFormatUtils;
import utils.DateUtils;

public class OrderSummaryByProductService extends BaseRetrofitService {

  /**
   * Derived from the class name, so listeners can tell this service's results from those of other
   * services.
   */
  public static Integer requestTag = OrderSummaryByProductService.class.getName().hashCode();

  private OrderSummaryFilter filter;

  public OrderSummaryByProductService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  private void handleResponse(OrderSummaryByProductResponse response) {
    try {
      // Any exception from these checks lands in the catch, so missing data or content is reported
      // like any other error.
      handleBaseResponse(response);
      OrderSummaryByProductResponseData data = response.getData();
      if (data == null) throw new DataNotFoundException(apiName, "Data");
      if (data.getContent() == null) throw new DataNotFoundException(apiName, "Details");
      // Runs before the listener is notified.
      requestNextPage(data);
      if (this.retrofitResponseListener != null)
        this.retrofitResponseListener.onResult(new RetrofitResult(data, requestTag));
    } catch (Exception ex) {
      // The exception's message is shown in an error dialog.
      AmountFormatUtils.showDialog(this.context, R.string.dialog_title_error, ex.getMessage());
      if (this.retrofitResponseListener != null)
        this.retrofitResponseListener.onResult(new RetrofitResult(new RetrofitError(), requestTag));
    }
  }

  public void setFilter(OrderSummaryFilter filter) {
    this.filter = filter;
  }

  @Override
  public void request() {
    Retrofit retrofit = RetrofitClient.getRetrofit(context);
    SearchCriteriaDTO criteriaDTO = new SearchCriteriaDTO();
    criteriaDTO.setPageNumber(pageNumber);
    criteriaDTO.setRecordsPerPage(recordPerPage);
    // apply filter
    if (this.filter != null) {
      criteriaDTO.setApproveFilter(this.filter.getApproveFilter());
      criteriaDTO.setFromDate(DateUtils.toApiDateString(this.filter.getFromDate()));
      criteriaDTO.setToDate(DateUtils.toApiDateString(this.filter.getToDate()));
      if (this.filter.getMarket() != null) {
        // A selected market is sent as a one-element id list.
        criteriaDTO.setMarketIdList(
            Collections.singletonList(this.filter.getMarket().getId())
        );
      }
      if (this.filter.getChemist() != null) {
        criteriaDTO.setChemistId(this.filter.getChemist().getId());
      }
    }
    // response fields
    criteriaDTO.setResponseFields("Id,Product(Id,Name),OrderQuantity,OrderAmount");
    // call
    Call<OrderSummaryByProductResponse> call = retrofit.create(OrderSummaryApi.class).getOrderSummaryByProduct(criteriaDTO);
    // Both callbacks close this progress dialog before handling any result.
    startProgressDialog();
    // Set before enqueueing, because handleResponse passes apiName to its not-found errors.
    setApiName(call);
    call.enqueue(
      new RetrofitCallback<OrderSummaryByProductResponse>(context) {
        @Override
        public void onFailure(Throwable t) {
          stopProgressDialog();
          if (retrofitResponseListener != null)
            retrofitResponseListener.onResult(new RetrofitResult(new RetrofitError(), requestTag));
        }

        @Override
        public void onResponse(Response<OrderSummaryByProductResponse> response) {
          stopProgressDialog();
          // The body is passed on without a null check; handleResponse's catch covers a null body
          // as well.
          handleResponse(response.body());
        }
      }
    );
  }
}
