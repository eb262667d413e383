package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bizmotion.generic.BizMotionApplication;
import com.bizmotion.generic.MainActivity;
import com.bizmotion.seliconPlus.albion.R;

import helper.PermissionUtils;
import helper.RetrofitClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Shared test helpers: the server stand-in at the app's base URL, waiting, and local data. */
public final class TestSupport {

  private TestSupport() {}

  /** Points the app's base_url setting at a server on this machine's port. */
  public static void setBaseUrl(int port) {
    // commit stores the value before returning, ahead of the next request.
    PermissionUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(RetrofitClient.BASE_URL, "http://127.0.0.1:" + port + "/").commit();
  }

  /** Starts the server stand-in on a free port, and the app's base_url setting at it, around each test. */
  public static class ServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
      start("stubs/data.json");
    }

    /** Serves stubs/data.json as edit changes it instead, until the test ends. */
    public void serve(UnaryOperator<String> edit) throws IOException {
      // The new server gets another free port, and base_url is set again.
      after();
      Path data = Files.createTempFile("data", ".json");
      // Always edits the original file, so the edits of two calls don't stack.
      Files.writeString(data, edit.apply(Files.readString(Paths.get("stubs/data.json"))));
      start(data.toString());
    }

    private void start(String dataFile) throws IOException {
      // Port 0 lets the server pick a free port, read back with getPort.
      server = new StubServer(0, dataFile);
      server.start();
      setBaseUrl(server.getPort());
    }

    /** Stops the server; a test may call it early to go offline. */
    @Override
    public void after() {
      // May run twice (serve, then the rule's own after), hence the null check.
      if (server != null) server.stop();
      server = null;
    }
  }

  /**
   * Starts the app. The view model factory keeps the first Application in a static field, which
   * would hand later tests an old Application, so it is cleared first.
   */
  public static MainActivity launch() {
    try {
      // A private field of the library; if it is renamed, every launch fails with an
      // AssertionError.
      Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** The fragment that the nav host shows. */
  public static Fragment currentScreen(MainActivity activity) {
    NavHostFragment host =
        (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Runs the main looper until the condition holds; answers arrive from the network thread. */
  public static void waitUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      // 10 seconds from the first check; fail throws and ends the loop.
      if (System.currentTimeMillis() > end) fail("condition not met in time");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Writes rows into a table of the local database, as the app's sync does. */
  public static void insert(String table, Object[]... rows) {
    BizMotionApplication app = (BizMotionApplication) RuntimeEnvironment.getApplication();
    SupportSQLiteDatabase db = app.getDatabase().getOpenHelper().getWritableDatabase();
    // Only the id and name columns; each row needs exactly those two values.
    for (Object[] row : rows) db.execSQL("INSERT INTO " + table + " (id, name) VALUES (?, ?)", row);
  }
}
