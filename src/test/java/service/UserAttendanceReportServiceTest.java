package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.bizmotion.generic.MainActivity;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitError;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.TestSupport;

/** The error paths of the services, through the report service. */
@RunWith(RobolectricTestRunner.class)
public class UserAttendanceReportServiceTest {

  /**
   * A new list for each test, since JUnit makes a new instance per test method.
   */
  private final List<RetrofitResult> results = new ArrayList<>();

  private void request(MainActivity activity) {
    new UserAttendanceReportService(activity, results::add).request();
    TestSupport.waitUntil(() -> !results.isEmpty());
  }

  /**
   * With no server (nothing listens on a closed port) the listener gets a RetrofitError under the
   * service's tag, and no dialog stays open.
   */
  @Test
  public void unreachableServerGivesAnError() throws Exception {
    // Port 0 picks a free port; closing the socket at once leaves nothing listening there.
    try (ServerSocket closed = new ServerSocket(0)) {
      TestSupport.setBaseUrl(closed.getLocalPort());
    }
    MainActivity activity = TestSupport.launch();
    request(activity);
    assertTrue(results.get(0).getData() instanceof RetrofitError);
    assertEquals(UserAttendanceReportService.requestTag, results.get(0).getTag());
    // Expects a dialog to have been shown during the request (otherwise the latest dialog is null)
    // and to be closed by now.
    assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  /** An answer with an error status shows its message in the error dialog, then hands on an error. */
  @Test
  public void errorStatusShowsTheDialogAndGivesAnError() throws Exception {
    MainActivity activity = TestSupport.launch();
    HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    failing.createContext("/", exchange -> {
      byte[] body = "{\"statusCode\":500,\"message\":\"Report failed\"}".getBytes(StandardCharsets.UTF_8);
      // HTTP 200: the failure is only in the body's statusCode.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    failing.start();
    TestSupport.setBaseUrl(failing.getAddress().getPort());
    try {
      request(activity);
    } finally {
      // Stopped even when the wait fails, so the port is released.
      failing.stop(0);
    }
    assertTrue(results.get(0).getData() instanceof RetrofitError);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Report failed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
  }
}
