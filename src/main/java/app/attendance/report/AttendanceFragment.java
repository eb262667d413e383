/*
 * Drives the check-in screen from AttendanceViewModel: labels and button enablement are LiveData
 * observed for the view's lifetime, and the shift spinner feeds its position back to the model. On
 * view creation the fragment asks AttendanceListService for today's attendances. Each answered
 * page is merged into the attendances field, set and saved in the model, and the check state is
 * recomputed for the remembered position. Button visibility is decided once, from isCanSubmit, and
 * is not observed.
 */
package app.attendance.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.filter.model.FullFilterModel;

import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.Shift;

import service.AttendanceListService;

import utils.CommonUtils;

/**
 * The check-in and check-out state: date labels, title, a shift spinner, and the two buttons,
 * enabled for the chosen shift from today's attendances. Submitting is not part of this screen.
 */
public class AttendanceFragment extends Fragment implements RetrofitResponseListener {

  private AttendanceViewModel viewModel;
  private Spinner shiftSpinner;
  /**
   * Rows of the current load; null until the first page arrives, and reset on each view creation
   * so a new view does not keep an earlier load's rows.
   */
  private List<UserAttendanceDTO> attendances;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.attendance_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Scoped to this fragment, so the model and its stored position survive a configuration change
    // but are not shared with other screens.
    viewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
    observeText(viewModel.getDayLabel(), view.findViewById(R.id.tv_day));
    observeText(viewModel.getYearLabel(), view.findViewById(R.id.tv_year));
    observeText(viewModel.getTimeLabel(), view.findViewById(R.id.tv_time));
    observeText(viewModel.getDateLabel(), view.findViewById(R.id.tv_date));
    observeText(viewModel.getTitle(), view.findViewById(R.id.tv_title));
    View checkIn = view.findViewById(R.id.btn_check_in);
    View checkOut = view.findViewById(R.id.btn_check_out);
    // Read once: a later change of isCanSubmit does not show or hide the buttons until the view is
    // created again.
    int visibility = viewModel.isCanSubmit() ? View.VISIBLE : View.GONE;
    checkIn.setVisibility(visibility);
    checkOut.setVisibility(visibility);
    viewModel.getCanCheckIn().observe(getViewLifecycleOwner(), checkIn::setEnabled);
    viewModel.getCanCheckOut().observe(getViewLifecycleOwner(), checkOut::setEnabled);
    shiftSpinner = view.findViewById(R.id.sp_shift);
    shiftSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // The position is stored first so that an answer arriving later recomputes the state
            // for the same shift.
            viewModel.setPosition(position);
            viewModel.updateCheckState(position);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
    // The listener is already in place, so selections made after the shifts arrive reach the
    // model.
    viewModel.getShifts().observe(getViewLifecycleOwner(), this::showShifts);
    FullFilterModel today = new FullFilterModel();
    today.setStartDate(Calendar.getInstance());
    // Start and end are the same Calendar object, so the filter covers the current day only;
    // changing one changes the other.
    today.setEndDate(today.getStartDate());
    // Cleared before the request so that mergeList starts this load from nothing.
    attendances = null;
    AttendanceListService service = new AttendanceListService(requireContext(), this);
    service.setFilter(today);
    service.request();
  }

  private void observeText(LiveData<String> label, TextView view) {
    label.observe(getViewLifecycleOwner(), view::setText);
  }

  /**
   * A null list gives an empty spinner. Names keep the order of the shifts, so spinner positions
   * equal indexes into the shifts list.
   */
  private void showShifts(List<Shift> shifts) {
    List<String> names = new ArrayList<>();
    if (shifts != null) for (Shift shift : shifts) names.add(shift.getName());
    shiftSpinner.setAdapter(
        new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
  }

  /**
   * Each page's rows are added to those of this load. An error answer leaves the attendances
   * unset, so check-in and check-out stay disabled.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void onResult(RetrofitResult result) {
    // Only a List payload is used, and any other data is ignored. The tag is not checked because
    // this class makes only this one request.
    if (result.getData() instanceof List) {
      attendances = CommonUtils.mergeList(attendances, (List<UserAttendanceDTO>) result.getData());
      viewModel.setAttendances(attendances);
      viewModel.saveAttendances(attendances);
      // Uses the stored position rather than reading the spinner, so the state matches the last
      // selection even if no new selection event came.
      viewModel.updateCheckState(viewModel.getPosition());
    }
  }
}
