/*
 * Loads users through UserListService and shows them in a ListView through UserAttendanceAdapter,
 * which is given the same users list that this fragment fills. Each answered page is appended to
 * that list, the adapter is notified, and the search text is applied again through its filter.
 */
package app.attendance.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bizmotion.generic.dto.UserDTO;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.List;

import service.UserListService;

import helper.SearchWatcher;

/** The users from the server in a list, narrowed by the text of the search field. */
public class UserAttendanceFragment extends Fragment implements RetrofitResponseListener {

  // The adapter's full list: pages from the server are added to it.
  private final List<UserDTO> users = new ArrayList<>();
  private UserAttendanceAdapter adapter;
  private EditText search;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.user_attendance_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Cleared because the field outlives the view: without this, the reload after coming back
    // would add the same users a second time.
    users.clear();
    adapter = new UserAttendanceAdapter(requireContext(), users);
    ((ListView) view.findViewById(R.id.lv_users)).setAdapter(adapter);
    search = view.findViewById(R.id.et_search);
    search.addTextChangedListener(new SearchWatcher(adapter));
    new UserListService(requireContext(), this).request();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResult(RetrofitResult result) {
    // A non-list payload leaves the list unchanged; answers are not told apart by tag.
    if (result.getData() instanceof List) {
      users.addAll((List<UserDTO>) result.getData());
      adapter.notifyDataSetChanged();
      adapter.getFilter().filter(search.getText());
    }
  }
}
