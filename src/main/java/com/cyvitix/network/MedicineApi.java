/*
 * Declares the medicine-search endpoints for Retrofit, which builds an implementation from the
 * client ApiClient returns. Each method gives a Call that sends nothing until it is executed or
 * enqueued. Paths resolve against that client's base URL except where a full URL is given.
 */
package com.cyvitix.network;

import com.cyvitix.model.AppVersion;
import com.cyvitix.model.FeedbackResponse;
import com.cyvitix.model.MedicineAnalysisRessponseDTO;
import com.cyvitix.model.MedicineSuggestionDTO;
import com.cyvitix.model.RegisterResponseDTO;
import com.cyvitix.model.RegisterStoreRequestDTO;
import com.cyvitix.model.RequestStoreNearbyDTO;
import com.cyvitix.model.SearchRequestZERO;
import com.cyvitix.model.SearchjResponseZERO;
import com.cyvitix.model.StoreNearByResponseDTO;
import com.cyvitix.model.UserDetailResponseDTO;
import com.cyvitix.model.VideoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.List;

public interface MedicineApi {

    @GET("version")
    Call<AppVersion> getAppVersion();

    /**
     * Each POST sends a JSON content type and a fixed app-key header; the two GET calls send
     * neither.
     */
    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("usercontact")
    Call<RegisterResponseDTO> registerStore(@Body RegisterStoreRequestDTO registerStoreRequestDTO);

    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("store/nearby")
    Call<StoreNearByResponseDTO> findNearbyStores(@Body RequestStoreNearbyDTO requestStoreNearbyDTO);

    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("store/search")
    Call<SearchjResponseZERO> searchStores(@Body SearchRequestZERO requestBody);

    /**
     * The body is declared as Object, so Gson writes the runtime type of the argument, such as
     * MedicineRequestDTO or a map, and with the default Gson its null fields are left out.
     */
    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("medicine/suggest")
    Call<MedicineSuggestionDTO> suggestMedicine(@Body Object medicineRequest);

    /**
     * A raw HashMap is written as a JSON object of its entries.
     */
    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("user")
    Call<UserDetailResponseDTO> fetchUserDetail(@Body HashMap medicineRequest);

    /**
     * The full URL overrides the base URL, so this request goes to a different host.
     */
    @GET("https://vendor-host.example/medicinesearch/public/get_url.php")
    Call<List<VideoResponse>> fetchUrls();

    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("medicine/suggestmore")
    Call<MedicineSuggestionDTO> suggestMoreMedicine(@Body Object suggestionRequestDTO);

    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("feedback")
    Call<FeedbackResponse> sendFeedback(@Body Object feedbackDTO);

    @Headers({"Content-Type: application/json", "appkey:YOUR_APP_KEY"})
    @POST("analytics")
    Call<MedicineAnalysisRessponseDTO> sendAnalytics(@Body Object requestDTO);
}
