/*
 * Retrofit interface for invoices: both methods post a SearchCriteriaDTO as the body. One returns
 * a page of invoice references and the other the details of one invoice, each wrapped in
 * BaseResponse.
 */
package api;

import com.bizmotion.generic.dto.InvoiceReferenceDTO;
import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;
import com.bizmotion.generic.response.BaseResponse;
import com.bizmotion.generic.response.PageData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoiceApi {
  @POST("api/invoice/list")
  Call<BaseResponse<PageData<InvoiceReferenceDTO>>> getList(@Body SearchCriteriaDTO criteria);

  @POST("api/invoice/details")
  Call<BaseResponse<InvoiceAlphaDetailsDto>> getDetails(@Body SearchCriteriaDTO criteria);
}
