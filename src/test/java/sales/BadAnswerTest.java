/*
 * Runs a JDK HttpServer on loopback at a free port and points the app's base URL at it, so every
 * request gets the body held in answer. For each case the test sets the answer, then calls request
 * on each service in turn. After each call it waits for that service's listener result, checks
 * that it is a RetrofitError, and checks the message of the latest alert dialog.
 */
package sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitError;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import order.summary.OrderSummaryByProductService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stock.list.StockListService;

import testing.TestSupport;

/** A server at the base URL that answers every call with one fixed envelope. */
@RunWith(RobolectricTestRunner.class)
public class BadAnswerTest {

  private HttpServer http;
  /**
   * volatile because the server's handler thread reads the body that the test thread sets.
   */
  private volatile String answer;

  @Before
  public void startServer() throws IOException {
    // Port 0 takes any free port; the port actually bound is read back when the base URL is set.
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", ex -> {
      // Every path gets status 200 with the body length declared up front.
      byte[] body = answer.getBytes(StandardCharsets.UTF_8);
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    http.start();
    TestSupport.setBaseUrl(http.getAddress().getPort());
  }

  @After
  public void stopServer() {
    // A delay of 0 stops the server without waiting for open exchanges.
    http.stop(0);
  }

  /** An answer without data, or with an error status, shows the error dialog and the listener gets a RetrofitError. */
  @Test
  public void badAnswersShowTheErrorDialogAndReachTheListener() {
    // a plain activity: the app's start screen would ask this server too
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Each case holds the body, the message expected from the order summary service and the
    // message expected from the stock service: a success status without data names each endpoint,
    // an error status shows the server's message.
    String[][] cases = {
      {"{\"statusCode\":200,\"message\":\"OK\"}", "Data not found in the answer of /api/order/summary-by-product",
          "Data not found in the answer of /api/stock/list"},
      {"{\"statusCode\":500,\"message\":\"Server down\"}", "Server down", "Server down"}};
    for (String[] c : cases) {
      answer = c[0];
      List<Object> results = new ArrayList<>();
      BaseRetrofitService[] services = {
        new OrderSummaryByProductService(activity, r -> results.add(r.getData())),
        new StockListService(activity, r -> results.add(r.getData()))};
      for (int i = 0; i < services.length; i++) {
        services[i].request();
        // A fresh final copy for the lambda; result i belongs to service i because each request is
        // awaited before the next one starts.
        int count = i + 1;
        TestSupport.waitUntil(() -> results.size() == count);
        assertTrue(results.get(i) instanceof RetrofitError);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(c[i + 1], shadowOf(dialog).getMessage().toString());
      }
    }
  }
}
