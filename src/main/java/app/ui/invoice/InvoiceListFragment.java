/*
 * Builds a vertical list inside a scroll view in code and requests the invoices from
 * InvoiceListService once the view exists. On the reply it inflates one invoice_list_item row per
 * InvoiceReferenceInfo into that list. Each row's click navigates to the details destination,
 * passing that invoice's id under InvoiceDetailsFragment.INVOICE_ID.
 */
package app.ui.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import java.util.List;

import model.InvoiceReferenceInfo;

import service.InvoiceListService;

/** One CodeDateInfoBinding row per invoice; a tap opens its details. */
public class InvoiceListFragment extends Fragment implements RetrofitResponseListener {

  private LinearLayout rows;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ScrollView scrollView = new ScrollView(requireContext());
    rows = new LinearLayout(requireContext());
    rows.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(rows);
    return scrollView;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    new InvoiceListService(requireContext(), this).request();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResult(RetrofitResult result) {
    // A reply that is not a List, or that arrives after the view is gone, adds nothing.
    if (!(result.getData() instanceof List) || getView() == null) return;
    for (InvoiceReferenceInfo info : (List<InvoiceReferenceInfo>) result.getData()) {
      // With attachToRoot set to true, each row is added to the container as it is inflated, so
      // rows appear in list order. Nothing is cleared first, so a second reply would append its
      // rows after the first set.
      CodeDateInfoBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.invoice_list_item, rows, true);
      row.setItem(info);
      Bundle args = new Bundle();
      args.putLong(InvoiceDetailsFragment.INVOICE_ID, info.getId());
      row.getRoot().setOnClickListener(
          v -> Navigation.findNavController(v).navigate(R.id.dest_invoice_details, args));
    }
  }
}
