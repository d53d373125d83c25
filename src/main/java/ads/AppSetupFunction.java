/*
 * Packs many unrelated one-argument callbacks into one Function1, and the caseIndex fixed at
 * construction chooses which one invoke runs. The cases fall into groups: a native-ad fallback on
 * an error message, mappers that turn favorite or photo entity lists into new Photo lists, and two
 * builders that fill a dependency module with instance definitions. The rest are error handlers
 * that either log through Timber or rethrow, list callbacks that log an update or do nothing, and
 * a default that returns its string. No state carries between calls, since caseIndex is the only
 * field and it is final.
 */
package ads;

import com.soltevik.glitter.data.db.AppDatabase;
import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.domain.repository.AdsJsonRepository;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Reflection;

import setup.InstanceFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import di.DefinitionOptions;
import di.InstanceDefinition;
import di.KoinModule;
import app.data.AdsJsonRepositoryImpl;
import app.data.PhotoRepositoryImpl;
import entity.FavoriteEntity;
import entity.PhotoEntity;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ads.update.AdsViewModel;
import ads.update.PhotoViewModel;
import app.rx.SchedulerProvider;
import settings.SettingsHolder;

// Shared function object: caseIndex selects which callback, mapper or module setup runs.
public final class AppSetupFunction implements Function1 {

    /**
     * Values 0 to 21 reach a named case, and every other value, negatives included, reaches the
     * default pass-through.
     */
    public final int caseIndex;

    public AppSetupFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The argument must be of the type the selected case casts it to, otherwise a
     * ClassCastException is thrown. Side-effect cases return Unit.INSTANCE, mapper cases return a new
     * list, and the default case returns its argument.
     */
    @Override
    public final Object invoke(Object value) {
        // Kept in a local so that every side-effect case returns the same Kotlin unit object.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                String error = (String) value;
                // The message is only checked for null and is not used further, so the ad request
                // is the same whatever the error says.
                Intrinsics.checkNotNullParameter(error, "errorMsg");
                // Asks AdDisplay for a native ad under the fixed network label with no container,
                // and passes the final 12 unchanged.
                AdDisplay.showAd(AdType.NATIVE, "STARTAPP", null, 12);
                return unit;
            }
            case 1: {
                // Only the list itself is cast here, so a list holding some other element type
                // fails later, in the loop, with ClassCastException.
                List<FavoriteEntity> list = (List<FavoriteEntity>) value;
                Intrinsics.checkNotNullParameter(list, "it");
                // collectionSizeOrDefault returns the size of any Collection, so three favorites
                // give an ArrayList with capacity 3 and the default 10 is never used here.
                ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (FavoriteEntity photo : list) {
                    // A null element makes this check throw, so the whole call fails and no
                    // partial list is returned.
                    Intrinsics.checkNotNullParameter(photo, "photo");
                    // The last Photo argument is always false for favorites, whereas cases 2 and 3
                    // copy it from each entity; the output keeps input order, with one Photo per
                    // entity.
                    photos.add(new Photo(photo.photoId, photo.album, photo.created, photo.path, photo.thumbnail, false));
                }
                return photos;
            }
            // Maps stored entities to Photo and keeps each entity's own fromNotif flag. Case 3
            // performs the same mapping.
            case 2: {
                List<PhotoEntity> list = (List<PhotoEntity>) value;
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PhotoEntity photo : list) {
                    Intrinsics.checkNotNullParameter(photo, "photo");
                    photos.add(new Photo(photo.photoId, photo.album, photo.created, photo.path, photo.thumbnail, photo.fromNotif));
                }
                return photos;
            }
            case 3: {
                List<PhotoEntity> list = (List<PhotoEntity>) value;
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PhotoEntity photo : list) {
                    Intrinsics.checkNotNullParameter(photo, "photo");
                    photos.add(new Photo(photo.photoId, photo.album, photo.created, photo.path, photo.thumbnail, photo.fromNotif));
                }
                return photos;
            }
            case 4: {
                List<FavoriteEntity> list = (List<FavoriteEntity>) value;
                // Same mapping as case 1, except that a failed null check reports the parameter
                // name "list" here and "it" there.
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (FavoriteEntity photo : list) {
                    Intrinsics.checkNotNullParameter(photo, "photo");
                    photos.add(new Photo(photo.photoId, photo.album, photo.created, photo.path, photo.thumbnail, false));
                }
                return photos;
            }
            case 5: {
                KoinModule module = (KoinModule) value;
                // Fills the module with five definitions, for OkHttpClient, ApiService,
                // SettingsHolder, AppDatabase and SchedulerProvider, in that order.
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Each definition is keyed by a Kotlin class and carries an InstanceFactory whose
                // index picks the construction code. This case uses indices 6 to 10 and case 6
                // uses 0 to 5, so no two definitions here share an index.
                InstanceFactory clientFactory = new InstanceFactory(6);
                InstanceDefinition clientDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(OkHttpClient.class));
                clientDefinition.factory = clientFactory;
                // All five definitions here use kind 1, the same value case 6 gives its repository
                // definitions, while its view model definitions use 2.
                clientDefinition.kind = 1;
                DefinitionOptions clientOptions = clientDefinition.options;
                // The module's createdAtStart and override flags are read once and copied into the
                // options of every definition. They must already be set on the module when invoke
                // runs, because later changes to the module do not reach these copied booleans.
                boolean createdAtStart = module.createdAtStart;
                clientOptions.createdAtStart = createdAtStart;
                boolean override = module.override;
                clientOptions.override = override;
                // Each definition is added only after its factory, kind and options have been
                // filled in.
                module.definitions.add(clientDefinition);
                InstanceFactory apiFactory = new InstanceFactory(7);
                InstanceDefinition apiDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(ApiService.class));
                apiDefinition.factory = apiFactory;
                apiDefinition.kind = 1;
                DefinitionOptions apiOptions = apiDefinition.options;
                apiOptions.createdAtStart = createdAtStart;
                apiOptions.override = override;
                module.definitions.add(apiDefinition);
                InstanceFactory settingsFactory = new InstanceFactory(8);
                InstanceDefinition settingsDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(SettingsHolder.class));
                settingsDefinition.factory = settingsFactory;
                settingsDefinition.kind = 1;
                DefinitionOptions settingsOptions = settingsDefinition.options;
                settingsOptions.createdAtStart = createdAtStart;
                settingsOptions.override = override;
                module.definitions.add(settingsDefinition);
                InstanceFactory databaseFactory = new InstanceFactory(9);
                InstanceDefinition databaseDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AppDatabase.class));
                databaseDefinition.factory = databaseFactory;
                databaseDefinition.kind = 1;
                DefinitionOptions databaseOptions = databaseDefinition.options;
                databaseOptions.createdAtStart = createdAtStart;
                databaseOptions.override = override;
                module.definitions.add(databaseDefinition);
                InstanceFactory schedulerFactory = new InstanceFactory(10);
                InstanceDefinition schedulerDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(SchedulerProvider.class));
                schedulerDefinition.factory = schedulerFactory;
                schedulerDefinition.kind = 1;
                DefinitionOptions schedulerOptions = schedulerDefinition.options;
                schedulerOptions.createdAtStart = createdAtStart;
                schedulerOptions.override = override;
                module.definitions.add(schedulerDefinition);
                return unit;
            }
            case 6: {
                KoinModule module = (KoinModule) value;
                // Registers six definitions: the two repository implementation classes, the
                // PhotoRepository and AdsJsonRepository interfaces as separate entries with their
                // own factories, and two view models.
                Intrinsics.checkNotNullParameter(module, "$this$module");
                InstanceFactory photoSourceFactory = new InstanceFactory(0);
                InstanceDefinition photoSourceDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(PhotoRepositoryImpl.class));
                photoSourceDefinition.factory = photoSourceFactory;
                photoSourceDefinition.kind = 1;
                DefinitionOptions photoSourceOptions = photoSourceDefinition.options;
                // Flags are handled as in case 5: both are read once and copied to all six
                // definitions.
                boolean createdAtStart = module.createdAtStart;
                photoSourceOptions.createdAtStart = createdAtStart;
                boolean override = module.override;
                photoSourceOptions.override = override;
                module.definitions.add(photoSourceDefinition);
                InstanceFactory adsSourceFactory = new InstanceFactory(1);
                InstanceDefinition adsSourceDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AdsJsonRepositoryImpl.class));
                adsSourceDefinition.factory = adsSourceFactory;
                adsSourceDefinition.kind = 1;
                DefinitionOptions adsSourceOptions = adsSourceDefinition.options;
                adsSourceOptions.createdAtStart = createdAtStart;
                adsSourceOptions.override = override;
                module.definitions.add(adsSourceDefinition);
                InstanceFactory photoRepositoryFactory = new InstanceFactory(2);
                InstanceDefinition photoRepositoryDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(PhotoRepository.class));
                photoRepositoryDefinition.factory = photoRepositoryFactory;
                photoRepositoryDefinition.kind = 1;
                DefinitionOptions photoRepositoryOptions = photoRepositoryDefinition.options;
                photoRepositoryOptions.createdAtStart = createdAtStart;
                photoRepositoryOptions.override = override;
                module.definitions.add(photoRepositoryDefinition);
                InstanceFactory adsRepositoryFactory = new InstanceFactory(3);
                InstanceDefinition adsRepositoryDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AdsJsonRepository.class));
                adsRepositoryDefinition.factory = adsRepositoryFactory;
                adsRepositoryDefinition.kind = 1;
                DefinitionOptions adsRepositoryOptions = adsRepositoryDefinition.options;
                adsRepositoryOptions.createdAtStart = createdAtStart;
                adsRepositoryOptions.override = override;
                module.definitions.add(adsRepositoryDefinition);
                InstanceFactory photoViewModelFactory = new InstanceFactory(4);
                InstanceDefinition photoViewModelDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(PhotoViewModel.class));
                photoViewModelDefinition.factory = photoViewModelFactory;
                // View model definitions use kind 2 and are also marked with setIsViewModel, which
                // is called after the definition has been added to the module; the ads view model
                // follows the same order.
                photoViewModelDefinition.kind = 2;
                DefinitionOptions photoViewModelOptions = photoViewModelDefinition.options;
                photoViewModelOptions.createdAtStart = createdAtStart;
                photoViewModelOptions.override = override;
                module.definitions.add(photoViewModelDefinition);
                photoViewModelDefinition.setIsViewModel();
                InstanceFactory adsViewModelFactory = new InstanceFactory(5);
                InstanceDefinition adsViewModelDefinition = new InstanceDefinition(Reflection.getOrCreateKotlinClass(AdsViewModel.class));
                adsViewModelDefinition.factory = adsViewModelFactory;
                adsViewModelDefinition.kind = 2;
                DefinitionOptions adsViewModelOptions = adsViewModelDefinition.options;
                adsViewModelOptions.createdAtStart = createdAtStart;
                adsViewModelOptions.override = override;
                module.definitions.add(adsViewModelDefinition);
                adsViewModelDefinition.setIsViewModel();
                return unit;
            }
            case 7: {
                Throwable err = (Throwable) value;
                // Rethrows the error as the cause of a new IllegalArgumentException, so invoke
                // never returns for this case and the original stack trace stays reachable through
                // getCause; cases 9 to 12 do exactly the same.
                throw new IllegalArgumentException(err);
            }
            case 8: {
                Throwable err = (Throwable) value;
                // Logs the error through Timber at error level and swallows it, returning unit;
                // unlike the info logs below, no treeCount check guards it. Cases 13, 14, 15, 18,
                // 19 and 21 behave identically.
                Timber.e(err);
                return unit;
            }
            case 9: {
                Throwable err = (Throwable) value;
                throw new IllegalArgumentException(err);
            }
            case 10: {
                Throwable err = (Throwable) value;
                throw new IllegalArgumentException(err);
            }
            case 11: {
                Throwable err = (Throwable) value;
                throw new IllegalArgumentException(err);
            }
            case 12: {
                Throwable err = (Throwable) value;
                throw new IllegalArgumentException(err);
            }
            case 13: {
                Throwable err = (Throwable) value;
                Timber.e(err);
                return unit;
            }
            case 14: {
                Throwable err = (Throwable) value;
                Timber.e(err);
                return unit;
            }
            case 15: {
                Throwable err = (Throwable) value;
                Timber.e(err);
                return unit;
            }
            case 16: {
                // Accepts a list and ignores it; the cast rejects only non-list arguments, and
                // null passes it.
                List list = (List) value;
                return unit;
            }
            case 17: {
                List list = (List) value;
                // Logs the fixed "Photo updated" message only when at least one Timber tree is
                // planted, and never reads the list contents; case 20 is identical.
                if (Timber.treeCount() > 0) {
                    Timber.i("Photo updated");
                }
                return unit;
            }
            case 18: {
                Throwable err = (Throwable) value;
                Timber.e(err);
                return unit;
            }
            case 19: {
                Throwable err = (Throwable) value;
                Timber.e(err);
                return unit;
            }
            case 20: {
                List list = (List) value;
                if (Timber.treeCount() > 0) {
                    Timber.i("Photo updated");
                }
                return unit;
            }
            case 21: {
                Throwable err = (Throwable) value;
                Timber.e(err);
                return unit;
            }
            default: {
                // Returns the argument unchanged after a null check, so any unhandled index makes
                // invoke an identity function for strings; a non-string argument throws
                // ClassCastException.
                String line = (String) value;
                Intrinsics.checkNotNullParameter(line, "line");
                return line;
            }
        }
    }
}
