/*
 * Bottom sheet that lets the user pick a month and a year and hands the result to an
 * activity-scoped shared view model. On creation it fills a dialog-scoped FilterViewModel with
 * FilterCriteria.copyOf of the shared filter, then builds the month and year spinners from that
 * view model; choosing a month writes its name into the local criteria at once, while the year is
 * read from its spinner only on Apply. Apply pushes the local criteria to the shared view model
 * and marks the filter as applied, Cancel just dismisses.
 */
package app.weekend.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.filter.model.FilterCriteria;
import app.ui.invoice.WeekendRequestListFilterDialogFragmentBinding;

import utils.AmountFormatUtils;

import com.bizmotion.seliconPlus.albion.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

/**
 * Bottom sheet dialog to select the month and year for filtering the weekend request list.
 */
public class WeekendFilterDialog extends BottomSheetDialogFragment {

    private WeekendRequestListFilterDialogFragmentBinding binding;
    private FilterViewModel viewModel;
    private SharedViewModel sharedViewModel;
    private Context context;

    private void setupClickListeners() {
        binding.buttonLayout.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.buttonLayout.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The year Calendar is reset to the first of January of the chosen year, keeping its time of
     * day; a missing year starts from now.
     */
    private void onApplyClicked(View view) {
        if (viewModel.getFilter().getValue() != null) {
            Calendar date = viewModel.getFilter().getValue().getYear();
            if (date == null) { date = Calendar.getInstance(); }
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(Calendar.MONTH, Calendar.JANUARY);
            // Inverse of the selection set in setupYearSpinner: with start year S, position p
            // gives year S + p - 1, so position 1 is S and position 0 is the year before.
            int year = binding.yearLayout.spinner.getSelectedItemPosition() + viewModel.getStartYear() - 1;
            date.set(Calendar.YEAR, year);
            viewModel.getFilter().getValue().setYear(date);
            sharedViewModel.setFilter(viewModel.getFilter().getValue());
        }
        // Runs even when the local filter is null, so the shared flag is set although no criteria
        // were pushed.
        sharedViewModel.setFilterApplied(true);
        dismiss();
    }

    private void updateMonthSelection(FilterCriteria criteria) {
        if (criteria != null) {
            binding.monthLayout.spinner.setSelection(AmountFormatUtils.indexOfName(viewModel.getMonthNames(), criteria.getMonth()));
        }
    }

    public static WeekendFilterDialog newInstance() {
        return new WeekendFilterDialog();
    }

    private void setupMonthSpinner() {
        ArrayAdapter<String> adapter =
            new ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                viewModel.getMonthLabels()
            );
        binding.monthLayout.spinner.setAdapter(adapter);
        binding.monthLayout.spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
                ) {
                    // Lazily creates criteria if none were copied from the shared model, so the
                    // month can always be stored.
                    if (viewModel.getFilter().getValue() == null) {
                        viewModel.setFilter(new FilterCriteria());
                    }
                    // The same position indexes getMonths that getMonthLabels filled the adapter
                    // with, so both lists must keep the same order.
                    viewModel
                        .getFilter()
                        .getValue()
                        .setMonth(viewModel.getMonths().get(position).name());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing
                }
            }
        );
    }

    private void setupYearSpinner() {
        ArrayAdapter<String> adapter =
            new ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                viewModel.getYears()
            );
        binding.yearLayout.spinner.setAdapter(adapter);
        if (viewModel.getFilter().getValue() != null && viewModel.getFilter().getValue().getYear() != null) {
            // Maps a year Y to position Y - S + 1 for start year S; no selection is made when no
            // year is set.
            binding.yearLayout.spinner.setSelection(
                viewModel.getFilter().getValue().getYear().get(Calendar.YEAR) - viewModel.getStartYear() + 1
            );
        }
    }

    private void observeFilter(LiveData<FilterCriteria> live) {
        // Bound to the view lifecycle, so updates stop when the dialog's view is destroyed.
        live.observe(getViewLifecycleOwner(), criteria ->
            updateMonthSelection(criteria)
        );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the local filter must be seeded before the spinners read it, and the
        // binding is ready because onCreateView runs before this callback.
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        sharedViewModel =
            new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        viewModel.setFilter(FilterCriteria.copyOf(sharedViewModel.getFilter()));
        setupMonthSpinner();
        setupYearSpinner();
        setupClickListeners();
        observeFilter(viewModel.getFilter());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the spinner adapters.
        this.context = context;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.weekend_request_list_filter_dialog_fragment,
                container,
                false
            );
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
