/*
 * Builds each object the DI container asks for, choosing by the index fixed at construction. Every
 * dependency is fetched back from the scope through get, so definitions depend on one another only
 * through the container. Indices 6 to 9 and the default make the HTTP client, API service,
 * settings, database and schedulers, and 0 to 5 build the repositories and view models on top of
 * them. Indices 2 and 3 return what the implementation classes resolve to.
 */
package setup;

import android.content.Context;

import androidx.room.Room;

import com.soltevik.glitter.R;
import com.soltevik.glitter.data.db.AppDatabase;
import com.soltevik.glitter.data.remote.ApiClientKt;
import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.repository.AdsJsonRepository;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import ads.update.AdsViewModel;
import ads.update.PhotoViewModel;
import app.data.AdsJsonRepositoryImpl;
import app.data.PhotoRepositoryImpl;
import app.rx.SchedulerProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import scoping.Scope;
import settings.SettingsHolder;

/**
 * Makes the instance of one DI definition; index is the one AppSetupFunction gives it (0 to 10).
 */
public final class InstanceFactory implements Function2<Scope, Object, Object> {
    public final int index;

    public InstanceFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, Object parameters) {
        // Any index outside 0 to 9 falls to default and yields a SchedulerProvider.
        switch (index) {
            case 0: {
                // Both DAOs come from this one database instance.
                AppDatabase database = get(scope, AppDatabase.class);
                return new PhotoRepositoryImpl(get(scope, ApiService.class), database.photoDao(), database.favoriteDao());
            }
            case 1:
                return new AdsJsonRepositoryImpl(get(scope, ApiService.class));
            case 2:
                return get(scope, PhotoRepositoryImpl.class);
            case 3:
                return get(scope, AdsJsonRepositoryImpl.class);
            case 4:
                return new PhotoViewModel(get(scope, PhotoRepository.class), get(scope, SchedulerProvider.class));
            case 5:
                return new AdsViewModel(get(scope, AdsJsonRepository.class), get(scope, SchedulerProvider.class));
            case 6:
                return ApiClientKt.provideOkHttpClient();
            case 7:
                // createWebService inlined, as its reified form is: the base url is a setting.
                return new Retrofit.Builder()
                        .baseUrl(get(scope, Context.class).getString(R.string.api_base_url))
                        .client(get(scope, OkHttpClient.class))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
            case 8:
                return new SettingsHolder(get(scope, Context.class));
            case 9:
                // Names the database file glitter.db, and Room creates the tables on first access,
                // not here.
                return Room.databaseBuilder(get(scope, Context.class), AppDatabase.class, "glitter.db").build();
            default:
                return new SchedulerProvider();
        }
    }

    /**
     * Resolves by Kotlin class with no qualifier, then casts; an object of another type registered
     * under that class throws ClassCastException here.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return type.cast(scope.get(null, Reflection.getOrCreateKotlinClass(type)));
    }
}
