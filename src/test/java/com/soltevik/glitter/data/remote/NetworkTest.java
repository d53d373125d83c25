/*
 * Covers the HTTP layer: the app's injected ApiService reading an album's pins from the loopback
 * test server, the AuthInterceptor's headers and its changeable token, the paths the repository
 * asks for in section mode, and the guard on createWebService. Two tests run their own
 * MockWebServer so that each request can be recorded and inspected.
 */
package com.soltevik.glitter.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.soltevik.glitter.data.db.AppDatabase;
import com.soltevik.glitter.data.remote.response.ListPhotoPinterestResponse;
import com.soltevik.glitter.data.remote.response.Pin;
import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import app.data.PhotoRepositoryImpl;
import appdata.AppState;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import testsupport.AppTestCase;
import testsupport.Screens;

public class NetworkTest extends AppTestCase {
    @Test
    public void theApiServiceOfTheAppFetchesAnAlbumsPins() {
        // blockingFirst waits for the first emission of the Observable the service returns.
        ListPhotoPinterestResponse response = Screens.inject(ApiService.class).getPhoto("glitterdemo", "city-lights1")
                .blockingFirst();
        List<Pin> pins = response.getData().getPins();
        assertEquals(3, pins.size());
        // Pins keep the server's order, so index 2 is the third image, 03.jpg.
        assertEquals("http://127.0.0.1:8765/images/564x/city-lights1/03.jpg", pins.get(2).getImages().getX564().getUrl());
    }

    @Test
    public void authInterceptorSendsJsonHeadersAndTheCurrentBearerToken() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // One queued response per call, since MockWebServer answers each request with the next
            // response in its queue.
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            AuthInterceptor auth = new AuthInterceptor("first");
            OkHttpClient client = ApiClientKt.provideOkHttpClient().newBuilder().addInterceptor(auth).build();
            // The request asks for text/html; the assertion at 343 shows the interceptor replaces
            // Accept instead of adding to it, leaving the single value application/json.
            Request request = new Request.Builder().url(server.url("/x")).header("Accept", "text/html").build();

            client.newCall(request).execute().close();
            RecordedRequest recorded = server.takeRequest();
            assertEquals("application/json", recorded.getHeader("Content-Type"));
            assertEquals(List.of("application/json"), recorded.getHeaders().values("Accept"));
            assertEquals("Bearer first", recorded.getHeader("Authorization"));

            // The token is read at each request, so changing it affects the next call on the same
            // client without rebuilding it.
            auth.setAccessToken("second");
            client.newCall(request).execute().close();
            assertEquals("Bearer second", server.takeRequest().getHeader("Authorization"));
        }
    }

    @Test
    public void sectionModeAsksTheSectionEndpointExceptForGifAlbums() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // A body with an empty pins array is enough for the Gson converter to parse; only the
            // request paths are checked.
            server.enqueue(new MockResponse().setBody("{\"data\":{\"pins\":[]}}"));
            server.enqueue(new MockResponse().setBody("{\"data\":{\"pins\":[]}}"));
            // A Retrofit instance on the mock server's root URL takes the place of the app's API
            // so the repository's paths can be recorded.
            ApiService api = new Retrofit.Builder().baseUrl(server.url("/")).client(ApiClientKt.provideOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(ApiService.class);
            AppDatabase database = Screens.inject(AppDatabase.class);
            PhotoRepository repository = new PhotoRepositoryImpl(api, database.photoDao(), database.favoriteDao());
            // sectionMode is a static flag, and the finally block resets it so later tests see
            // board paths.
            AppState.sectionMode = true;

            // The space in the album name becomes a dash in the path. An album such as "funny gif"
            // still goes to the boards endpoint while section mode is on.
            repository.getPhoto("u", "cute cats").blockingSubscribe();
            assertEquals("/pidgets/sections/u/cute-cats/pins/", server.takeRequest().getPath());
            repository.getPhoto("u", "funny gif").blockingSubscribe();
            assertEquals("/pidgets/boards/u/funny-gif/pins/", server.takeRequest().getPath());
        } finally {
            AppState.sectionMode = false;
        }
    }

    @Test
    public void createWebServiceCannotBeCalledWithoutItsReifiedType() {
        // createWebService has a reified type parameter; a Kotlin inline function like that,
        // called from Java where no type can be supplied, throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class,
                () -> ApiClientKt.createWebService(ApiClientKt.provideOkHttpClient()));
    }
}
