/*
 * Robolectric tests for the stock list and order summary screens and for StockListService paging,
 * run against the test server's data. rows reads the string items of the current screen's ListView
 * and gives nothing while any other root view is shown, so a wait on the row count also waits for
 * the navigation. The order summary test extends the server's data before launch, then sets
 * filters on the screen directly and checks the recomputed sums.
 */
package sales;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.navigation.Navigation;

import app.filter.model.OrderSummaryFilter;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.dto.ChemistDTO;
import com.bizmotion.generic.dto.MarketDTO;
import com.bizmotion.generic.dto.StockDTO;
import com.bizmotion.generic.response.CustomPaginatedListResponse;
import com.bizmotion.seliconPlus.albion.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import order.summary.OrderSummaryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import stock.list.StockListFragment;
import stock.list.StockListService;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StockAndOrderSummaryTest {

  @Rule public TestSupport.ServerRule server = new TestSupport.ServerRule();

  /** The rows of the list screen shown now (none while another screen is shown). */
  private static List<String> rows(MainActivity activity) {
    List<String> rows = new ArrayList<>();
    View view = TestSupport.currentScreen(activity).getView();
    // Another screen, or a fragment whose view is not created yet, yields no rows.
    if (!(view instanceof ListView)) return rows;
    ListAdapter adapter = ((ListView) view).getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) rows.add((String) adapter.getItem(i));
    return rows;
  }

  @Test
  public void stockScreenShowsEveryRowOverTwoPages() {
    MainActivity activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_stock_list));
    // 13 rows means both pages have been merged, 10 from the first and 3 from the second.
    TestSupport.waitUntil(() -> rows(activity).size() == 13);
    assertEquals("Paracetamol 500mg (P001): 120.00", rows(activity).get(0));
    assertEquals("Omeprazole 20mg (P003): 12.50", rows(activity).get(6));
    assertEquals("Cetirizine 10mg (P004): 35.00", rows(activity).get(12));
  }

  @Test
  public void stockScreenOfOneSalesCentre() {
    MainActivity activity = TestSupport.launch();
    Bundle args = new Bundle();
    // The sales centre argument limits the screen to that centre's stock, so the first product
    // shows a different quantity.
    args.putLong(StockListFragment.SALES_CENTER_ID, 2L);
    Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.dest_stock_list, args);
    TestSupport.waitUntil(() -> rows(activity).size() == 6);
    assertEquals("Paracetamol 500mg (P001): 90.00", rows(activity).get(0));
    assertEquals("Cetirizine 10mg (P004): 35.00", rows(activity).get(5));
  }

  /** Each page reaches the listener wrapped; only the last one is marked all-fetched. */
  @Test
  @SuppressWarnings("unchecked")
  public void stockPagesAndTheAllFetchedFlag() {
    // A null centre asks for all stock, 1L for one centre.
    for (Long centre : new Long[] {null, 1L}) {
      List<CustomPaginatedListResponse<StockDTO>> pages = new ArrayList<>();
      StockListService service = new StockListService(RuntimeEnvironment.getApplication(),
          r -> pages.add((CustomPaginatedListResponse<StockDTO>) r.getData()));
      service.setPaginated(true);
      service.setSalesCenterId(centre);
      service.request();
      // Pages reach the listener one at a time, so the wait ends at the page flagged as the last.
      TestSupport.waitUntil(() -> !pages.isEmpty() && pages.get(pages.size() - 1).isAllDataFetched());
      if (centre == null) {
        assertEquals(2, pages.size());
        // All stock comes in a page of 10 that is not flagged, then a page of 3 starting at id 11;
        // centre 1 fits in one page of 7.
        assertEquals(10, pages.get(0).getList().size());
        assertFalse(pages.get(0).isAllDataFetched());
        assertEquals(3, pages.get(1).getList().size());
        assertEquals(11L, (long) pages.get(1).getList().get(0).getId());
      } else {
        assertEquals(1, pages.size());
        assertEquals(7, pages.get(0).getList().size());
      }
    }
  }

  /** On the server: its data with products 5 to 12 in one more order, of October: two pages of sums. */
  @Test
  public void orderSummarySumsPerProductAndFollowsTheFilter() throws Exception {
    StringBuilder products = new StringBuilder();
    StringBuilder lines = new StringBuilder();
    // Products 5 to 12 each get one line with quantity 1 and an amount equal to the id, e.g.
    // product 12 adds 1.00 and Tk 12.00.
    for (int id = 5; id <= 12; id++) {
      products.append(String.format("{\"id\": %d, \"name\": \"Product %d\"},", id, id));
      lines.append(String.format(",{\"productId\": %d, \"quantity\": 1.0, \"amount\": %d.0}", id, id));
    }
    // The new products and the October order go in front of the existing entries; substring(1)
    // drops the leading comma of the first line.
    server.serve(data -> data.replace("\"products\": [", "\"products\": [" + products).replace("\"orders\": [",
        "\"orders\": [{\"id\": 6, \"orderDate\": \"2026-10-01 10:00:00\", \"approved\": true, \"marketId\": 2, "
            + "\"chemistId\": 2, \"lines\": [" + lines.substring(1) + "]},"));
    MainActivity activity = TestSupport.launch();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.dest_order_summary));
    // The 4 existing products plus 8 new ones give 12 rows.
    TestSupport.waitUntil(() -> rows(activity).size() == 12);
    assertEquals(asList("Paracetamol 500mg: 20.00, Tk 500.00", "Amoxicillin 250mg: 10.00, Tk 800.00",
        "Omeprazole 20mg: 3.00, Tk 270.00", "Cetirizine 10mg: 16.00, Tk 240.00"), rows(activity).subList(0, 4));
    assertEquals("Product 12: 1.00, Tk 12.00", rows(activity).get(11));
    OrderSummaryFragment screen = (OrderSummaryFragment) TestSupport.currentScreen(activity);
    Gson gson = new Gson();

    // A chemist and a November range narrow the sums to three products.
    OrderSummaryFilter filter = new OrderSummaryFilter();
    filter.setChemist(gson.fromJson("{\"id\":1}", ChemistDTO.class));
    filter.setFromDate(new GregorianCalendar(2026, Calendar.NOVEMBER, 1));
    filter.setToDate(new GregorianCalendar(2026, Calendar.NOVEMBER, 30));
    screen.setFilter(filter);
    TestSupport.waitUntil(() -> rows(activity).contains("Paracetamol 500mg: 10.00, Tk 250.00"));
    assertEquals(asList("Paracetamol 500mg: 10.00, Tk 250.00", "Amoxicillin 250mg: 8.00, Tk 640.00",
        "Cetirizine 10mg: 6.00, Tk 90.00"), rows(activity));

    // A fresh filter carries only the market, none of the chemist or dates set before.
    filter = new OrderSummaryFilter();
    filter.setMarket(gson.fromJson("{\"id\":1}", MarketDTO.class));
    screen.setFilter(filter);
    TestSupport.waitUntil(() -> rows(activity).contains("Paracetamol 500mg: 16.00, Tk 400.00"));
    assertEquals(asList("Paracetamol 500mg: 16.00, Tk 400.00", "Amoxicillin 250mg: 5.00, Tk 400.00",
        "Omeprazole 20mg: 1.00, Tk 90.00", "Cetirizine 10mg: 10.00, Tk 150.00"), rows(activity));

    // With the approval filter set to false and a December start, a single product is left.
    filter = new OrderSummaryFilter();
    filter.setApproveFilter(false);
    filter.setFromDate(new GregorianCalendar(2026, Calendar.DECEMBER, 1));
    screen.setFilter(filter);
    TestSupport.waitUntil(() -> rows(activity).size() == 1);
    assertEquals(asList("Amoxicillin 250mg: 2.00, Tk 160.00"), rows(activity));
  }
}
