/*
 * Shows stock rows in a plain ListView backed by a string adapter. onViewCreated starts a
 * paginated StockListService, limited to one sales centre when the SALES_CENTER_ID argument is
 * present. onResult appends each page's formatted rows to the adapter without clearing it.
 */
package stock.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bizmotion.generic.dto.StockDTO;
import com.bizmotion.generic.response.CustomPaginatedListResponse;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import utils.AmountFormatUtils;

/**
 * The stock rows (product name, code, quantity), all or of the sales centre in the optional
 * SALES_CENTER_ID argument; StockListService brings page after page and each is appended.
 */
public class StockListFragment extends Fragment implements RetrofitResponseListener {

  public static final String SALES_CENTER_ID = "SALES_CENTER_ID";

  private ArrayAdapter<String> adapter;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView listView = new ListView(requireContext());
    adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
    listView.setAdapter(adapter);
    return listView;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    StockListService service = new StockListService(requireContext(), this);
    // Pagination is set before the first request so the service runs in paged mode from the start.
    service.setPaginated(true);
    Bundle args = getArguments();
    if (args != null && args.containsKey(SALES_CENTER_ID)) service.setSalesCenterId(args.getLong(SALES_CENTER_ID));
    service.request();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResult(RetrofitResult result) {
    // Results that are not a paginated list, or that arrive after the view is destroyed, are
    // ignored, so the adapter is not filled for a view that is gone.
    if (!(result.getData() instanceof CustomPaginatedListResponse) || getView() == null) return;
    for (StockDTO stock : ((CustomPaginatedListResponse<StockDTO>) result.getData()).getList()) {
      // Each row is the stock_row string filled with name, code and the quantity formatted with
      // two decimals and grouping; for example, 1234.5 becomes 1,234.50.
      adapter.add(getString(R.string.stock_row, stock.getProduct().getName(), stock.getProduct().getCode(),
          AmountFormatUtils.formatAmount(requireContext(), stock.getQuantity())));
    }
  }
}
