/*
 * Bottom sheet for choosing a date range and a market region for the attendance summary. It edits
 * a working filter held in its own view model, built from the activity-scoped summary filter; the
 * date pickers and the embedded market selector write into that working filter. Apply passes it to
 * the shared view model and raises that model's loading flag. Close dismisses without calling the
 * shared view model. The sheet is forced fully open each time it is shown.
 */
package app.attendance.report;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.filter.model.DateRangeModel;
import app.ui.invoice.AttendanceSummaryFilterDialogFragmentBinding;

import com.bizmotion.generic.ui.market.MarketSelectFragment;
import com.bizmotion.seliconPlus.albion.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

import entity.Category;

public class AttendanceSummaryFilterDialog extends BottomSheetDialogFragment {

  private AttendanceSummaryFilterDialogFragmentBinding binding;
  /**
   * Activity-scoped, so its filter outlives this dialog.
   */
  private AttendanceSummaryViewModel sharedViewModel;
  /**
   * Dialog-scoped holder of the working filter.
   */
  private AttendanceSummaryFilterViewModel viewModel;

  private Context context;

  private void setupMarketFragment() {
    // The market selector starts on the region already in the working filter, or on none.
    Category category = null;
    DateRangeModel rangeModel = viewModel.getFilter().getValue();
    if (rangeModel != null) {
      category = rangeModel.getRegion();
    }
    MarketSelectFragment fragment = MarketSelectFragment.newInstance(category);
    FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
    // Replaces any selector already in the container, so running the setup again does not stack
    // fragments.
    transaction.replace(R.id.market_fragment_container, fragment);
    transaction.commit();
    // Each region chosen in the selector is written into the working filter.
    fragment.setListener(region -> this.setMarket(region));
  }

  private void pickDate(int id) {
    Calendar calendar = null;
    if (viewModel.getFilter().getValue() != null) {
      // The clicked view's id decides which stored date seeds the picker. An id matching neither
      // date view leaves the seed null.
      if (id == binding.layoutDate.endDate.getId()) {
        calendar = viewModel.getFilter().getValue().getEndDate();
      } else if (id == binding.layoutDate.startDate.getId()) {
        calendar = viewModel.getFilter().getValue().getStartDate();
      }
    }
    showDatePicker(id, calendar);
  }

  private void showDatePicker(int id, Calendar initialCalendar) {
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
      public void onDateSet(DatePicker view, int year, int month, int day) {
        // Starts from the current time and overwrites only year, month and day, so the time of day
        // is that of the moment of picking.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // create new model if null
        if (viewModel.getFilter().getValue() == null) {
          // A missing model is created first so the date has somewhere to be stored.
          viewModel.setFilter(new DateRangeModel());
        }
        // set current date
        if (id == binding.layoutDate.endDate.getId()) {
          // The held model is changed in place, without a new setValue.
          viewModel.getFilter().getValue().setEndDate(calendar);
        } else if (id == binding.layoutDate.startDate.getId()) {
          viewModel.getFilter().getValue().setStartDate(calendar);
        }
      }
    };
    // With no stored date, the picker opens on today.
    if (initialCalendar == null) initialCalendar = Calendar.getInstance();
    // Calendar months are zero-based, as DatePickerDialog expects, so they pass through unchanged.
    new DatePickerDialog(
      context,
      dateSetListener,
      initialCalendar.get(Calendar.YEAR),
      initialCalendar.get(Calendar.MONTH),
      initialCalendar.get(Calendar.DAY_OF_MONTH)
    )
      .show();
  }

  private void observeFilter(LiveData<DateRangeModel> filterLiveData) {
  }

  private void setupClickListeners() {
    binding.layoutButtons.btnClose.setOnClickListener(view -> onCloseClicked(view));
    binding.layoutButtons.btnApply.setOnClickListener(v -> onApplyClicked(v));
    // Both forward the view id, so the id check in pickDate decides which date is set.
    binding.layoutDate.endDate.setOnClickListener(v -> onEndDateClicked(v));
    binding.layoutDate.startDate.setOnClickListener(v -> onStartDateClicked(v));
  }

  private void onCloseClicked(View v) {
    this.dismiss();
  }

  private void onApplyClicked(View v) {
    // Passes the working model object itself to the shared view model, then raises the loading
    // flag before closing.
    sharedViewModel.setFilter(viewModel.getFilter().getValue());
    sharedViewModel.setLoading(Boolean.TRUE);
    this.dismiss();
  }

  private void onEndDateClicked(View v) {
    pickDate(v.getId());
  }

  private void onStartDateClicked(View v) {
    pickDate(v.getId());
  }

  private static void expandBottomSheet(DialogInterface dialogInterface) {
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    // design_bottom_sheet is the Material container of the sheet content; if it is missing, the
    // sheet keeps its default state.
    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
      // Expanded opens the sheet at full height instead of the collapsed peek height.
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  private void setMarket(Category category) {
    // create new model if null
    if (viewModel.getFilter().getValue() == null) {
      // As with dates, a region can be chosen before any model exists.
      viewModel.setFilter(new DateRangeModel());
    }
    viewModel.getFilter().getValue().setRegion(category);
  }

  public static AttendanceSummaryFilterDialog newInstance() {
    return new AttendanceSummaryFilterDialog();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(AttendanceSummaryFilterViewModel.class);
    // Needs the binding from onCreateView, which runs before onActivityCreated.
    binding.setViewModel(viewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(AttendanceSummaryViewModel.class);
    // The working filter is built with DateRangeModel.copyOf from the shared one. This must run
    // before setupMarketFragment, which reads it.
    viewModel.setFilter(DateRangeModel.copyOf(sharedViewModel.getFilter().getValue()));
    setupMarketFragment();
    setupClickListeners();
    observeFilter(viewModel.getFilter());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(
      new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          // The sheet's views exist once the dialog is shown, so expansion happens here rather
          // than at creation.
          expandBottomSheet(dialog);
        }
      }
    );
    return dialog;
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
        R.layout.attendance_summary_filter_dialog_fragment,
        container,
        false
      );
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }
}
