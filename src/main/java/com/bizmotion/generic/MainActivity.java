package com.bizmotion.generic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.bizmotion.seliconPlus.albion.R;

/** The start: a nav host showing the attendance report first; the menu opens each screen. */
public class MainActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    return true;
  }

  /** Each menu item has the id of the destination it opens. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The item id must be a destination or action in the nav graph, or navigate throws
    // IllegalArgumentException. Every item is reported as handled.
    Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(item.getItemId());
    return true;
  }
}
