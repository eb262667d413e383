/*
 * Sends one invoice id to the invoice details call and enqueues it under requestTag; the listener
 * receives the response.
 */
package service;

import android.content.Context;

import api.InvoiceApi;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

/** Asks the server for the details (InvoiceAlphaDetailsDto) of one invoice. */
public class InvoiceDetailsService extends BaseRetrofitService {

  /**
   * Hash of the class name; results of this call carry it as their tag.
   */
  public static Integer requestTag = InvoiceDetailsService.class.getName().hashCode();

  private final Long id;

  public InvoiceDetailsService(Context context, RetrofitResponseListener listener, Long id) {
    super(context, listener);
    this.id = id;
  }

  @Override
  public void request() {
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    // The id is the only criterion set; the constructor does not check it for null.
    criteria.setId(id);
    enqueue(RetrofitClient.getRetrofit(context).create(InvoiceApi.class).getDetails(criteria), requestTag);
  }
}
