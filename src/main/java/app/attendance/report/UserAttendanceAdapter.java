/*
 * Lists users with name, code, role and in and out times, and narrows the list by a search text.
 * allUsers is the full list given at construction and users is what is shown; getCount, getItem
 * and getView read users, and UserFilter replaces it with each result. Rows reuse their views
 * through a ViewHolder stored as the view's tag.
 */
package app.attendance.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import utils.CommonUtils;

import com.bizmotion.generic.dto.UserDTO;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.List;

public class UserAttendanceAdapter extends ArrayAdapter<UserDTO> implements Filterable {

  private Context context;
  /**
   * The list currently shown; starts as the same list as allUsers and is swapped by
   * publishResults.
   */
  private List<UserDTO> users;
  private List<UserDTO> allUsers;
  private UserFilter filter;
  private LayoutInflater inflater;

  public UserAttendanceAdapter(Context context, List<UserDTO> users) {
    super(context, R.layout.listitem_attendance_user, users);
    this.context = context;
    this.users = users;
    this.allUsers = users;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A null list is replaced by one empty list used as both the shown and the full list, so
    // getCount and filtering have a list to read.
    if (this.users == null) {
      this.users = new ArrayList<UserDTO>();
      this.allUsers = this.users;
    }
  }

  @Override
  public UserDTO getItem(int position) {
    return users.get(position);
  }

  @Override
  public int getCount() {
    return users.size();
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new UserFilter();
    }
    return filter;
  }

  @Override
  public long getItemId(int position) {
    // The position serves as id, so ids change whenever filtering changes which users are shown.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    ViewHolder holder;
    // A row is inflated only when there is no view to recycle; a recycled view carries its
    // ViewHolder in the tag.
    if (view == null) {
      view = inflater.inflate(R.layout.listitem_attendance_user, null);
      holder = new ViewHolder();
      holder.nameText = view.findViewById(R.id.tv_name);
      holder.codeText = view.findViewById(R.id.tv_code);
      holder.roleText = view.findViewById(R.id.tv_user_role);
      holder.inTimeText = view.findViewById(R.id.tv_in_time);
      holder.outTimeText = view.findViewById(R.id.tv_out_time);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    UserDTO user = getItem(position);

    if (user != null) {
      holder.nameText.setText(String.format("%s", user.getName()));

      String code = user.getCode();
      code =
          CommonUtils.isEmpty(code)
              ? context.getResources().getString(R.string.dummy_string)
              : code;
      holder.codeText.setText(
          String.format(context.getResources().getString(R.string.common_code_tv), code));

      // A user without a role gives a null role name, which then goes through the same empty check
      // and dummy_string fallback as the code.
      String userRole =
          (user.getUserRole() != null) ? user.getUserRole().getName() : null;
      userRole =
          CommonUtils.isEmpty(userRole)
              ? context.getResources().getString(R.string.dummy_string)
              : userRole;
      holder.roleText.setText(
          String.format(context.getResources().getString(R.string.common_user_role_tv), userRole));

      String inTime = null;
      inTime =
          CommonUtils.isEmpty(inTime)
              ? context.getResources().getString(R.string.dummy_string)
              : inTime;
      holder.inTimeText.setText(
          String.format(
              context.getResources().getString(R.string.attendance_in_time_tv), inTime));

      String outTime = null;
      outTime =
          CommonUtils.isEmpty(outTime) || CommonUtils.isSameText(inTime, outTime)
              ? context.getResources().getString(R.string.dummy_string)
              : outTime;
      holder.outTimeText.setText(
          String.format(
              context.getResources().getString(R.string.attendance_out_time_tv), outTime));
    }
    return view;
  }

  public class UserFilter extends Filter {

    /**
     * An empty or null constraint gives back the full list; otherwise each user whose name, code
     * or role name passes containsText is kept, in the original order.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      if (constraint == null || constraint.length() == 0) {
        results.values = allUsers;
        results.count = allUsers.size();
      } else {
        List<UserDTO> filterList = new ArrayList<UserDTO>();
        for (UserDTO user : allUsers) {
          if (matches(user, constraint.toString())) {
            filterList.add(user);
          }
        }
        results.values = filterList;
        results.count = filterList.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // The cast matches what performFiltering stores; a null result is replaced by an empty list
      // so getCount always has a list.
      users = (List<UserDTO>) results.values;
      if (users == null) {
        users = new ArrayList<UserDTO>();
      }
      notifyDataSetChanged();
    }

    /**
     * Null users never match; the role is tested only when the user has one.
     */
    private boolean matches(UserDTO user, String constraint) {
      if (user == null) return false;
      if (CommonUtils.containsText(user.getName(), constraint)) return true;
      if (CommonUtils.containsText(user.getCode(), constraint)) return true;
      if (user.getUserRole() != null
          && CommonUtils.containsText(user.getUserRole().getName(), constraint)) return true;
      return false;
    }
  }

  class ViewHolder {
    TextView nameText;
    TextView codeText;
    TextView roleText;
    TextView inTimeText;
    TextView outTimeText;
  }
}
