/*
 * Inflates the invoice details layout, wires its binding to a fragment-scoped view model, then
 * asks InvoiceDetailsService for the invoice whose id arrived as the INVOICE_ID argument. The
 * reply comes back through onResult, which puts the invoice in the view model and copies its
 * remarks and creator onto the binding. Replies that are not an InvoiceAlphaDetailsDto, or that
 * arrive after the view is gone, are dropped.
 */
package app.ui.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bizmotion.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import service.InvoiceDetailsService;

import viewmodel.AlphaInvoiceDetailsViewModel;

/** The details of the invoice whose id is the INVOICE_ID argument, bound by AlphaInvoiceDetailsBinding. */
public class InvoiceDetailsFragment extends Fragment implements RetrofitResponseListener {

  public static final String INVOICE_ID = "INVOICE_ID";

  private AlphaInvoiceDetailsBinding binding;
  private AlphaInvoiceDetailsViewModel viewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.alpha_invoice_details_fragment, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    viewModel = new ViewModelProvider(this).get(AlphaInvoiceDetailsViewModel.class);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    binding.setEditable(true);
    // requireArguments throws if the fragment was opened without arguments, and a missing
    // INVOICE_ID reads as 0 through getLong.
    new InvoiceDetailsService(requireContext(), this, requireArguments().getLong(INVOICE_ID)).request();
  }

  @Override
  public void onResult(RetrofitResult result) {
    // The getView check keeps a late reply from touching a binding whose view was destroyed.
    if (!(result.getData() instanceof InvoiceAlphaDetailsDto) || getView() == null) return;
    InvoiceAlphaDetailsDto invoice = (InvoiceAlphaDetailsDto) result.getData();
    viewModel.setInvoice(invoice);
    binding.setRemarks(invoice.getRemarks());
    binding.setCreatedBy(invoice.getCreatedBy());
  }
}
