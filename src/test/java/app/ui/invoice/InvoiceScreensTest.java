/*
 * Robolectric tests for the invoice list and invoice details screens, fed by the test server.
 * shown walks the view tree depth-first and collects the texts of visible TextViews, so rows
 * hidden by the screen are absent from the result. screen applies shown to the current fragment.
 * setAdditionalDiscount writes a setting into the preferences that PermissionUtils exposes.
 * details navigates with an invoice id and returns the screen's texts once its net payable has
 * appeared.
 */
package app.ui.invoice;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.seliconPlus.albion.R;

import enums.SettingKey;

import helper.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class InvoiceScreensTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  /** The texts of the visible text views under view, in layout order. */
  private static List<String> shown(View view) {
    List<String> texts = new ArrayList<>();
    // A view that is not VISIBLE drops its whole subtree, so a hidden group hides every text
    // inside it.
    if (view == null || view.getVisibility() != View.VISIBLE) return texts;
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      // Children are visited in index order, which keeps the texts in layout order.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  private static List<String> screen(MainActivity activity) {
    return shown(TestSupport.currentScreen(activity).getView());
  }

  private static void setAdditionalDiscount(boolean enabled) {
    // commit writes synchronously, so the setting is stored before the next launch or navigation.
    PermissionUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(SettingKey.INVOICE_ADDITIONAL_DISCOUNT.name(), enabled).commit();
  }

  /** Opens the details of invoice id and waits for its net payable. */
  private static List<String> details(MainActivity activity, long id, String netPayable) {
    Bundle args = new Bundle();
    args.putLong(InvoiceDetailsFragment.INVOICE_ID, id);
    Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.dest_invoice_details, args);
    // Waiting for the net payable makes the returned snapshot come from the loaded invoice and not
    // from the empty layout.
    TestSupport.waitUntil(() -> screen(activity).contains(netPayable));
    return screen(activity);
  }

  @Test
  public void invoicesListOpensTheDetailsOfATappedInvoice() {
    setAdditionalDiscount(true);
    MainActivity activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_invoices));
    // Waits for the last invoice's amount, then checks every row in order: customer, code, date,
    // amount.
    TestSupport.waitUntil(() -> screen(activity).contains("370.00"));
    assertEquals(asList("Rahman Pharmacy", "Code: INV-2026-0001", "06 Nov 2026", "1,520.00",
        "City Drug House", "Code: INV-2026-0002", "26 Nov 2026", "980.00",
        "City Drug House", "Code: INV-2026-0003", "04 Dec 2026", "370.00"), screen(activity));

    // The first child of the screen's root holds the rows; clicking row 0 opens the first invoice.
    ViewGroup rows = (ViewGroup) ((ViewGroup) TestSupport.currentScreen(activity).getView()).getChildAt(0);
    rows.getChildAt(0).performClick();
    // The details screen shows the amount with a "Tk. " prefix and no grouping comma, unlike the
    // "1,520.00" in the list.
    TestSupport.waitUntil(() -> screen(activity).contains("Tk. 1520.00"));
    List<String> texts = screen(activity);
    assertTrue(TestSupport.currentScreen(activity) instanceof InvoiceDetailsFragment);
    for (String text : new String[] {"Rahman Pharmacy", "Territory: Gulshan", "Depot: Dhaka Depot",
        "Invoice type: Credit", "Created at: 06 Nov 2026, 10:15 AM", "Created by: Karim Hossain",
        "Due amount: 520.00", "Flat discount", "Tk 50.00", "Additional discount (5.00%)", "Tk 80.00",
        "08 Nov 2026, 03:00 PM", "Deliver before noon"}) {
      // Only presence is checked, not order; the message lists all texts to help when one is
      // missing.
      assertTrue(text + " in " + texts, texts.contains(text));
    }
  }

  /** Due amount only when delivered; flat and additional discount only above zero, additional only with its setting. */
  @Test
  public void detailsShowDueAmountAndDiscountRowsOnlyWhenTheyApply() {
    setAdditionalDiscount(true);
    MainActivity activity = TestSupport.launch();
    // Invoice 2 is cash and shows no due amount and no discount rows at all.
    List<String> pending = details(activity, 2, "Tk. 980.00");
    assertTrue(pending.contains("Invoice type: Cash"));
    for (String prefix : new String[] {"Due amount", "Flat discount", "Additional discount"}) {
      assertFalse(prefix, pending.stream().anyMatch(t -> t.startsWith(prefix)));
    }

    // Invoice 3 shows a due amount of 0.00 and a flat discount, but no additional discount row
    // even with the setting on.
    List<String> noAdditional = details(activity, 3, "Tk. 370.00");
    assertTrue(noAdditional.containsAll(asList("Due amount: 0.00", "Flat discount", "Tk 20.00")));
    assertFalse(noAdditional.stream().anyMatch(t -> t.startsWith("Additional discount")));

    // With the setting off, invoice 1 loses the additional discount row it showed in the previous
    // test.
    setAdditionalDiscount(false);
    List<String> notEnabled = details(activity, 1, "Tk. 1520.00");
    assertTrue(notEnabled.contains("Flat discount"));
    assertFalse(notEnabled.stream().anyMatch(t -> t.startsWith("Additional discount")));

    // An unknown id ends in an alert dialog whose message names the details endpoint.
    Bundle args = new Bundle();
    args.putLong(InvoiceDetailsFragment.INVOICE_ID, 99);
    Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.dest_invoice_details, args);
    TestSupport.waitUntil(() -> {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      return dialog != null && String.valueOf(shadowOf(dialog).getMessage()).contains("not found");
    });
    assertEquals("Response not found in the answer of /api/invoice/details",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }
}
