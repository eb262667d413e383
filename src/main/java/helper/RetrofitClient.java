package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bizmotion.seliconPlus.albion.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the server of the base_url setting: the one that sign-in stored,
 * else the app's default.
 */
public class RetrofitClient {

  public static final String BASE_URL = "base_url";

  /**
   * Builds a new client on every call, so a changed base_url applies to the next request.
   */
  public static Retrofit getRetrofit(Context context) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // The stored URL wins over the default. Retrofit throws if it is not a valid http(s) URL or
    // does not end in "/".
    String baseUrl = PermissionUtils.getPreferences(context).getString(BASE_URL, context.getString(R.string.base_url));
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        // Answers reach the services on the main thread, where they update views and LiveData.
        .callbackExecutor(mainHandler::post)
        .build();
  }
}
