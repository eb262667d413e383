/*
 * Shows a bottom-sheet filter for the monthly attendance report, where the user picks an approval
 * status, a team, a market region and a start and end date. The dialog edits a working filter held
 * in its own AttendanceFilterViewModel, seeded from the activity-scoped SharedFilterViewModel, and
 * writes it back to the shared model only when Apply is pressed; Cancel just dismisses. Each
 * spinner, the child market fragment and the date pickers write straight into the working filter's
 * current value, first creating an empty FullFilterModel when none is set. Observers keep the
 * status spinner in step with the filter and rebuild the team spinner whenever the team list is
 * delivered.
 */
package app.attendance.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.ui.invoice.AttendanceFilterDialogBinding;

import utils.AmountFormatUtils;

import com.bizmotion.generic.ui.market.MarketSelectFragment;
import com.bizmotion.seliconPlus.albion.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import entity.Category;
import entity.Holder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.filter.model.FullFilterModel;

public class AttendanceFilterDialogFragment extends BottomSheetDialogFragment {

  private Context context;
  private AttendanceFilterDialogBinding binding;
  private AttendanceFilterViewModel viewModel;
  private SharedFilterViewModel sharedViewModel;

  public static AttendanceFilterDialogFragment newInstance() {
    return new AttendanceFilterDialogFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.attendance_monthly_report_filter_dialog_fragment, container, false);
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Fragment-scoped, so each dialog instance gets its own working filter, while the shared model
    // below is scoped to the activity and outlives the dialog.
    viewModel = ViewModelProviders.of(this).get(AttendanceFilterViewModel.class);
    binding.setViewModel(viewModel);
    sharedViewModel = ViewModelProviders.of(requireActivity()).get(SharedFilterViewModel.class);
    // Must come before the setup calls: setupMarketFragment reads the region from this value and
    // the spinner listeners edit it. The shared filter is only written back in onApplyClicked.
    viewModel.setFilter(FullFilterModel.copyOf(sharedViewModel.getFilter()));
    binding.setFilterOptions(sharedViewModel.getFilterOptions());
    setupStatusSpinner();
    setupMarketFragment();
    bindClicks();
    observeFilter(viewModel.getFilter());
    observeTeams(viewModel.getTeams());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Both the display names and getStatuses() come from the same status list in the view model, so
   * spinner position i picks the status at index i, whose name() is stored as the filter's status.
   */
  private void setupStatusSpinner() {
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.getStatusDisplayNames());
    binding.statusLayout.spinner.setAdapter(adapter);
    binding.statusLayout.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
              AdapterView<?> adapterView, View view, int position, long id) {
            if (viewModel.getFilter().getValue() == null) {
              viewModel.setFilter(new FullFilterModel());
            }
            viewModel.getFilter().getValue().setName(viewModel.getStatuses().get(position).name());
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  /**
   * Hosts the market picker as a child fragment, started with the filter's current region (null
   * when there is no filter yet); its listener sends every pick to updateMarket.
   */
  private void setupMarketFragment() {
    FullFilterModel filter = viewModel.getFilter().getValue();
    MarketSelectFragment marketFragment =
        MarketSelectFragment.newInstance((filter != null) ? filter.getRegion() : null);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.market_fragment_container, marketFragment);
    transaction.commit();
    marketFragment.setListener(market -> updateMarket(market));
  }

  /**
   * A null entry at index 0 stands for all teams: it gets the R.string.all label and a null id,
   * and picking it sets the filter's team to null. For example, teams [A id 4, B id 9] become
   * [null, A, B] with ids [null, 4, 9], and a filter whose team has id 9 selects index 2.
   */
  private void setupTeamSpinner(List<Holder> teamList) {
    if (teamList == null) {
      teamList = new ArrayList<>();
    }
    // The list is changed in place, so this check stops a second null being prepended if the same
    // list instance comes through again.
    if (teamList.isEmpty() || teamList.get(0) != null) {
      teamList.add(0, null);
    }
    List<Long> teamIds = new ArrayList<>();
    List<String> teamNames = new ArrayList<>();
    for (Holder team : teamList) {
      String name;
      if (team == null) {
        teamIds.add(null);
        name = getResources().getString(R.string.all);
      } else {
        teamIds.add(team.getId());
        name = AmountFormatUtils.getLocalizedName(context, team.getName());
      }
      teamNames.add(name);
    }
    ArrayAdapter adapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, teamNames);
    binding.teamLayout.spinner.setAdapter(adapter);
    FullFilterModel filter = viewModel.getFilter().getValue();
    // Index 0, the all-teams entry, stays selected when there is no filter or no team in it.
    int selectedIndex = 0;
    if (filter != null) {
      Holder team = filter.getTeam();
      if (team != null) {
        selectedIndex = AmountFormatUtils.indexOfId(teamIds, team.getId());
      }
    }
    binding.teamLayout.spinner.setSelection(selectedIndex);
    // teamList is reassigned above, so the anonymous listener needs this separate variable to
    // capture it.
    List<Holder> finalTeamList = teamList;
    binding.teamLayout.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
              AdapterView<?> adapterView, View view, int position, long id) {
            if (viewModel.getFilter().getValue() == null) {
              viewModel.setFilter(new FullFilterModel());
            }
            viewModel.getFilter().getValue().setTeam(finalTeamList.get(position));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  private void observeFilter(LiveData<FullFilterModel> filter) {
    // Observed with the fragment as owner, while the team list uses the view lifecycle.
    filter.observe(this, current -> selectStatus(current));
  }

  private void observeTeams(LiveData<List<Holder>> teams) {
    // Observed with the view lifecycle, so the observer is dropped when the dialog's view is
    // destroyed.
    teams.observe(getViewLifecycleOwner(), teamList -> setupTeamSpinner(teamList));
  }

  private void bindClicks() {
    binding.buttonLayout.btnCancel.setOnClickListener(this::onCancelClicked);
    binding.buttonLayout.btnApply.setOnClickListener(this::onApplyClicked);
    binding.dateLayout.startDate.setOnClickListener(this::onStartDateClicked);
    binding.dateLayout.endDate.setOnClickListener(this::onEndDateClicked);
  }

  private void onCancelClicked(View view) {
    dismiss();
  }

  /**
   * Hands the working filter to the shared model and raises the applied flag there, then closes
   * the sheet.
   */
  private void onApplyClicked(View view) {
    sharedViewModel.setFilter(viewModel.getFilter().getValue());
    sharedViewModel.setFilterApplied(true);
    dismiss();
  }

  private void onStartDateClicked(View view) {
    openDatePicker(view.getId());
  }

  private void onEndDateClicked(View view) {
    openDatePicker(view.getId());
  }

  private void updateMarket(Category region) {
    if (viewModel.getFilter().getValue() == null) {
      viewModel.setFilter(new FullFilterModel());
    }
    viewModel.getFilter().getValue().setRegion(region);
  }

  /**
   * Chooses the start or end date by the clicked view's id and starts the picker on the date
   * already stored in the filter; a missing filter or date falls back to today in showDatePicker.
   */
  private void openDatePicker(int id) {
    Calendar calendar = null;
    if (viewModel.getFilter().getValue() != null) {
      if (id == binding.dateLayout.startDate.getId()) {
        calendar = viewModel.getFilter().getValue().getStartDate();
      } else if (id == binding.dateLayout.endDate.getId()) {
        calendar = viewModel.getFilter().getValue().getEndDate();
      }
    }
    showDatePicker(id, calendar);
  }

  /**
   * The listener captures id so the picked date goes to the same field the user tapped.
   */
  private void showDatePicker(int id, Calendar calendar) {
    DatePickerDialog.OnDateSetListener dateSet =
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Starts from the current moment and overwrites only year, month and day, so the
            // stored Calendar keeps the current time of day. DatePicker months are zero-based like
            // Calendar.MONTH, so no offset is needed.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            if (viewModel.getFilter().getValue() == null) {
              viewModel.setFilter(new FullFilterModel());
            }
            if (id == binding.dateLayout.startDate.getId()) {
              viewModel.getFilter().getValue().setStartDate(calendar);
            } else if (id == binding.dateLayout.endDate.getId()) {
              viewModel.getFilter().getValue().setEndDate(calendar);
            }
          }
        };
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            context,
            dateSet,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  /**
   * Moves the status spinner to the entry in getStatusNames matching the filter's name; a null
   * filter leaves the spinner as it is.
   */
  private void selectStatus(FullFilterModel filter) {
    if (filter != null) {
      binding.statusLayout.spinner.setSelection(
          AmountFormatUtils.indexOfName(viewModel.getStatusNames(), filter.getName()));
    }
  }
}
