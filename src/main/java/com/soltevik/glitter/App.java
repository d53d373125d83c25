/*
 * Starts the application process: it initializes the ad SDKs and logging, registers this App on
 * the default event bus, starts the DI container and finally creates the app-open ad manager.
 * Registration on the bus lets onAdJsonLoaded receive DataLoadedEvent, and that handler works
 * through appOpenManager, so the field must be set before an event reaches it.
 * AppHolder.application is process-wide state: onCreate refuses to start a second container while
 * it is set, and onTerminate clears it.
 */
package com.soltevik.glitter;

import ads.AdConfig;
import ads.AdapterStatusLogger;
import ads.AdsHost;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import di.EagerInstancesCreator;

import com.aibangdev.myadslibrary.adsmanager.admob.AppOpenManager;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;

import debuglog.DebugLogger;

import di.DiApplication;
import di.DiContainer;

import eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;

import events.DataLoadedEvent;

import globals.AppHolder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.koin.core.error.KoinAppAlreadyStartedException;

import org.greenrobot.eventbus.android.AndroidComponents;

import kotlin.jvm.internal.Intrinsics;

import scoping.Scope;

import setup.AppDeclaration;

import shared.ScopeRegistry;

import tasks.ActivityTask;

/**
 * Serves as the process Application and as the AdsHost, and passes itself as both constructor
 * arguments of AppOpenManager.
 */
public final class App extends Application implements AdsHost {
    public static final int FLAGS;
    /**
     * Set only at the end of onCreate; onAdJsonLoaded throws an uninitialized-property exception
     * while it is still null.
     */
    public AppOpenManager appOpenManager;

    static {
        FLAGS = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Inisialisasi MobileAds
        MobileAds.initialize(this, new AdapterStatusLogger());
        StartAppAd.disableSplash();
        Timber.plant(new Timber.DebugTree());


        String sdkKey = AdConfig.appLovinSdkKey;
        // AppLovin is initialized only when the configured SDK key is non-empty; an empty key
        // skips it entirely, and a null key would throw a NullPointerException here.
        if (!sdkKey.isEmpty()) {
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(
                    sdkKey,
                    this
            ).setMediationProvider("max").build();

            // The completion callback ignores the returned configuration, and nothing after this
            // call waits for initialization to finish.
            AppLovinSdk.getInstance(this).initialize(initConfig, config -> {});
        }
        Timber.plant(new Timber.DebugTree());

        // Daftarkan App ke EventBus
        EventBus eventBus = EventBus.getDefault();
        // The only way this block fails is a ClassNotFoundException while constructing the Android
        // components, which is turned into a RuntimeException asking for the Android library.
        if (AndroidComponents.areAvailable()) {
            try {
                // Membuat catch ClassNotFoundException di bawah bisa dikompilasi
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                AndroidComponentsImpl components = new AndroidComponentsImpl();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        eventBus.subscriberMethodFinder.getClass();
        // Subscriber lists are cached per class in this shared static map, so the reflective scan
        // below runs only when App has no cached entry; a later App in the same process reuses the
        // list, since onTerminate does not clear it.
        ConcurrentHashMap methodCache = SubscriberMethodFinder.methodCache;
        List subscriberMethods = (List) methodCache.get(App.class);
        if (subscriberMethods == null) {
            // Cari method @Subscribe di App dan superclass-nya
            SubscriberMethodFinder.FindState findState = SubscriberMethodFinder.prepareFindState();
            findState.clazz = App.class;
            findState.subscriberClass = App.class;
            findState.skipSuperClasses = false;
            findState.subscriberInfo = null;
            while (findState.clazz != null) {
                SubscriberMethodFinder.checkSubscriberInfo(findState.subscriberInfo);
                findState.subscriberInfo = null;
                Method[] declaredMethods;
                try {
                    // If getDeclaredMethods fails, getMethods is used instead; that list already
                    // includes inherited public methods, so skipSuperClasses ends the walk after
                    // this class, and a LinkageError there becomes an EventBusException.
                    declaredMethods = findState.clazz.getDeclaredMethods();
                } catch (Throwable error) {
                    try {
                        declaredMethods = findState.clazz.getMethods();
                    } catch (LinkageError linkageError) {
                        String message = "Could not inspect methods of ".concat(findState.clazz.getName()) + ". Please make this class visible to EventBus annotation processor to avoid reflection.";
                        throw new EventBusException(message, linkageError);
                    }
                    findState.skipSuperClasses = true;
                }
                int length = declaredMethods.length;
                for (int i = 0; i < length; i++) {
                    Method method = declaredMethods[i];
                    int modifiers = method.getModifiers();
                    // Hanya method public yang bukan abstract, static, bridge atau synthetic
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        // Only one-parameter methods qualify, and that parameter's type is the
                        // event type, e.g. DataLoadedEvent for onAdJsonLoaded.
                        if (parameterTypes.length == 1) {
                            Subscribe annotation = method.getAnnotation(Subscribe.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                Map methodsByEvent = findState.anyMethodByEventType;
                                // A second @Subscribe method for the same event type goes through
                                // findState.checkAdd; if the earlier method fails that check,
                                // IllegalStateException is thrown.
                                Object existing = methodsByEvent.put(eventType, method);
                                if (existing != null) {
                                    if (existing instanceof Method) {
                                        if (!findState.checkAdd((Method) existing, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        // After the first duplicate the map entry becomes
                                        // findState itself as a marker, so a third method for the
                                        // same event type skips the instanceof branch and only
                                        // runs checkAdd on itself.
                                        methodsByEvent.put(eventType, findState);
                                    }
                                    if (!findState.checkAdd(method, eventType)) {
                                        // A method that fails checkAdd is left out of the
                                        // subscriber list instead of being registered.
                                        continue;
                                    }
                                }
                                // Thread mode, priority and sticky flag are copied from the
                                // annotation; for onAdJsonLoaded the mode is MAIN and the other
                                // two keep their annotation defaults.
                                ThreadMode mode = annotation.threadMode();
                                findState.subscriberMethods.add(new SubscriberMethod(method, eventType, mode,
                                        annotation.priority(), annotation.sticky()));
                            }
                        }
                    }
                }
                if (findState.skipSuperClasses) {
                    findState.clazz = null;
                    continue;
                }
                Class superclass = findState.clazz.getSuperclass();
                findState.clazz = superclass;
                String name = superclass.getName();
                // Example: App's superclass is android.app.Application, whose name starts with
                // "android.", so clazz becomes null and only App itself is scanned.
                if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                        && !name.startsWith("androidx.")) {
                    continue;
                }
                findState.clazz = null;
            }
            ArrayList found = SubscriberMethodFinder.getMethodsAndRelease(findState);
            subscriberMethods = found;
            // An App with no @Subscribe methods fails startup here instead of caching an empty
            // list.
            if (found.isEmpty()) {
                throw new EventBusException("Subscriber " + String.valueOf(App.class)
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(App.class, subscriberMethods);
        }
        // All of App's subscriptions are added while holding the bus lock, so other code
        // synchronizing on the bus sees either none or all of them.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }

        // Koin DI Startup
        AppDeclaration declaration = new AppDeclaration(this, 0);
        DiApplication koinApp = new DiApplication();
        DiContainer koin = koinApp.container;
        ScopeRegistry scopeRegistry = koin.scopeRegistry;
        scopeRegistry.getClass();
        Map scopes = scopeRegistry.scopes;
        Scope rootScope = koin.rootScope;
        // The root scope is entered in the registry under its own id before the container is
        // published in AppHolder.
        scopes.put(rootScope.id, rootScope);
        // Only one container may be started per process: a start while AppHolder.application is
        // set throws, which is why onTerminate resets it to null.
        if (AppHolder.application != null) {
            throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
        }
        AppHolder.application = koinApp;
        // The declaration runs before eager instances are built, so whatever it configures on
        // koinApp is in place when they are created.
        declaration.invoke(koinApp);
        // At logger level 1 the eager creation is timed and logged in milliseconds, e.g. 2,500,000
        // ns / 1E06 gives "instances started in 2.5 ms"; otherwise createEagerInstances runs
        // untimed.
        if (DiApplication.logger.isAt(1)) {
            EagerInstancesCreator createInstances = new EagerInstancesCreator(koinApp, 7);
            long nanoTime = System.nanoTime();
            createInstances.invoke();
            DebugLogger.debug("instances started in " + (System.nanoTime() - nanoTime) / 1E06 + " ms");
        } else {
            koin.createEagerInstances();
        }

        // Inisialisasi AppOpenManager
        appOpenManager = new AppOpenManager(this, this);
    }

    /**
     * Only an emulated process (a test) terminates its App: the bus registration, the DI container
     * and the log trees end with it, so that the next App of the process can start.
     */
    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        AppHolder.application = null;
        Timber.uprootAll();
        super.onTerminate();
    }

    /**
     * Posts an ActivityTask for the given activity to the main looper to run 200 ms later,
     * whichever thread calls this.
     */
    public final void showAdDelayed(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(activity, 1), 200L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAdJsonLoaded(DataLoadedEvent event) {
        // A null event throws before anything runs; each delivered event requests a fetch with
        // fetchAd(true) and only then sets showEnabled.
        Intrinsics.checkNotNullParameter(event, "event");
        if (appOpenManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenManager");
            throw null;
        }
        appOpenManager.fetchAd(true);
        if (appOpenManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenManager");
            throw null;
        }
        appOpenManager.showEnabled = true;
    }
}
