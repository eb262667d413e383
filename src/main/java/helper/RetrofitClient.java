package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bizmotion.seliconPlus.albion.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client for the server named by the base_url setting. */
public class RetrofitClient {

  public static Retrofit getRetrofit(Context context) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        // Answers reach the services on the main thread, where they update views and LiveData.
        .callbackExecutor(mainHandler::post)
        .build();
  }
}
