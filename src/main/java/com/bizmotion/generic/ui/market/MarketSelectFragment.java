/*
 * Builds its spinner in code, then observes the local region table and rebuilds the spinner's rows
 * on every emission of that LiveData. The rows list and the names list share indices, index 0
 * being the null "All" row, so a spinner position maps straight back to a Category. The selected
 * field both seeds the first position and is updated on each pick.
 */
package com.bizmotion.generic.ui.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bizmotion.generic.BizMotionApplication;
import com.bizmotion.seliconPlus.albion.R;

import entity.Category;

import java.util.ArrayList;
import java.util.List;

import repository.CategoryRepository;

/**
 * The market picker: a spinner of the local database's regions with "All" first. It starts at the
 * region it was given and tells its listener each choice ("All" as null).
 */
public class MarketSelectFragment extends Fragment {

  /** Receives the chosen region, or null for "All". */
  public interface OnMarketSelectedListener {
    void onMarketSelected(Category market);
  }

  private Category selected;
  private OnMarketSelectedListener listener;
  private Spinner spinner;

  public static MarketSelectFragment newInstance(Category selected) {
    MarketSelectFragment fragment = new MarketSelectFragment();
    fragment.selected = selected;
    return fragment;
  }

  public void setListener(OnMarketSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    spinner = new Spinner(inflater.getContext());
    return spinner;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    BizMotionApplication application = (BizMotionApplication) requireActivity().getApplication();
    // Observing with the view's lifecycle stops updates once the view is destroyed; each change to
    // the region table calls showMarkets again.
    CategoryRepository.getInstance(application.getDatabase()).getAll()
        .observe(getViewLifecycleOwner(), this::showMarkets);
  }

  private void showMarkets(List<Category> markets) {
    List<Category> rows = new ArrayList<>();
    rows.add(null);
    if (markets != null) rows.addAll(markets);
    List<String> names = new ArrayList<>();
    int selectedIndex = 0;
    for (Category market : rows) {
      names.add(market == null ? getString(R.string.all) : market.getName());
      // Matches by id, not identity, since each emission brings new Category objects; for example,
      // selected id 7 and regions [3, 7] give rows [All, 3, 7] and index 2.
      if (market != null && selected != null && market.getId().equals(selected.getId())) {
        selectedIndex = names.size() - 1;
      }
    }
    spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
    // Stays 0, meaning "All", when nothing was selected or the region is gone from the table.
    spinner.setSelection(selectedIndex);
    spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Stored so that a later reload of the table keeps this pick as the spinner position.
            selected = rows.get(position);
            if (listener != null) listener.onMarketSelected(selected);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }
}
