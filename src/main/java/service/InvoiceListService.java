/*
 * Requests invoices one page at a time and turns each page into display rows. request() sends the
 * inherited page number and page size. onData() maps the page's DTOs to InvoiceReferenceInfo,
 * parsing each date string into a Calendar, asks for the following page, and then hands the rows
 * to the listener under the same tag.
 */
package service;

import android.content.Context;

import api.InvoiceApi;

import com.bizmotion.generic.dto.InvoiceReferenceDTO;
import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.response.PageData;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import model.InvoiceReferenceInfo;

import utils.DateUtils;

/** Asks the server for the invoices page after page; each page reaches the listener as InvoiceReferenceInfo rows. */
public class InvoiceListService extends BaseRetrofitService {

  public static Integer requestTag = InvoiceListService.class.getName().hashCode();

  public InvoiceListService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  @Override
  public void request() {
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    criteria.setPageNumber(pageNumber);
    criteria.setRecordsPerPage(recordPerPage);
    enqueue(RetrofitClient.getRetrofit(context).create(InvoiceApi.class).getList(criteria), requestTag);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onData(Object data, Integer tag) {
    // The cast assumes the response body is a PageData of InvoiceReferenceDTO. A date that is
    // neither yyyy-MM-dd HH:mm:ss nor yyyy-MM-dd becomes a null Calendar.
    PageData<InvoiceReferenceDTO> page = (PageData<InvoiceReferenceDTO>) data;
    List<InvoiceReferenceInfo> list = new ArrayList<>();
    for (InvoiceReferenceDTO dto : page.getContent()) {
      list.add(new InvoiceReferenceInfo(dto.getId(), dto.getCode(), dto.getName(),
          DateUtils.parseCalendar(dto.getDate()), dto.getAmount()));
    }
    requestNextPage(page);
    deliver(list, tag);
  }
}
