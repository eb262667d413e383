/*
 * Shows a plain list of formatted text rows, one per product. Each load makes a fresh service with
 * the current filter, clears the adapter and sends the request. Results arrive through onResult,
 * which appends the rows of each matching result.
 */
package order.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.filter.model.OrderSummaryFilter;

import com.bizmotion.generic.dto.OrderSummaryByProductDTO;
import com.bizmotion.generic.response.OrderSummaryByProductResponseData;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import utils.AmountFormatUtils;

/** The ordered quantity and amount per product, over all orders or those matching setFilter's. */
public class OrderSummaryFragment extends Fragment implements RetrofitResponseListener {

  private ArrayAdapter<String> adapter;
  private OrderSummaryFilter filter;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView listView = new ListView(requireContext());
    adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
    listView.setAdapter(adapter);
    return listView;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // The first load runs once the view exists, with any filter already set.
    load();
  }

  /** Shows the summary of the orders matching filter (null: all orders). */
  public void setFilter(OrderSummaryFilter filter) {
    this.filter = filter;
    // load uses the adapter from onCreateView, so this call must come after the view exists.
    load();
  }

  private void load() {
    // A new service per load starts again at page 0 with its own page counter.
    OrderSummaryByProductService service = new OrderSummaryByProductService(requireContext(), this);
    service.setFilter(filter);
    // Cleared before the request so that rows of the new query replace the old ones.
    adapter.clear();
    service.request();
  }

  @Override
  public void onResult(RetrofitResult result) {
    // Drops results of any other type, such as RetrofitError, and results that arrive after the
    // view is gone.
    if (!(result.getData() instanceof OrderSummaryByProductResponseData) || getView() == null) return;
    for (OrderSummaryByProductDTO row : ((OrderSummaryByProductResponseData) result.getData()).getContent()) {
      adapter.add(getString(R.string.order_summary_row, row.getProduct().getName(),
          AmountFormatUtils.formatAmount(requireContext(), row.getOrderQuantity()),
          AmountFormatUtils.formatAmount(requireContext(), row.getOrderAmount())));
    }
  }
}
