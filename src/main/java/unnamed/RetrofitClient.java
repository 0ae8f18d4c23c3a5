/*
 * Builds one Retrofit instance on first use, with AdsHelper.jsonDataUrl as its base URL and Gson
 * conversion, and returns that same instance on every later call.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(AdsHelper.jsonDataUrl).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

}
