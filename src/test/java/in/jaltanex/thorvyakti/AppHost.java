/*
 * Test helper that starts activities the way a device would. start creates every content provider
 * that the manifest declares, sends the intent through a Parcel so its extras arrive as fresh
 * objects, and builds the activity through its lifecycle. awaitTopics then drives the main looper
 * until the spinner hides.
 */
package in.jaltanex.thorvyakti;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Parcel;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part that Android does and Robolectric leaves to the caller: the content providers that
 * the manifest declares (Picasso's among them) are created before any screen starts, and an intent
 * reaches its activity through a Parcel, its extras with it.
 */
final class AppHost {

    /** Starts the activity that the intent names, as Android would. */
    static Activity start(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads what writeToParcel just wrote.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Gives the extras the activity's class loader, so app Parcelables such as Subtopic
        // resolve when they are first read.
        delivered.setExtrasClassLoader(type.getClassLoader());
        // setup runs the lifecycle up to a resumed, visible activity, so its layout is ready.
        return Robolectric.buildActivity(type, delivered).setup().get();
    }

    /** Starts MainActivity and lets the topics load, which hides its spinner. */
    static MainActivity startMain() throws Exception {
        return (MainActivity) awaitTopics(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    static Activity awaitTopics(Activity main) throws Exception {
        // Polls at most 250 times, sleeping and idling the looper 20 ms each, which is about 5
        // seconds. The real sleep lets the loader thread progress. The activity is returned even
        // if the spinner still shows.
        for (int i = 0; i < 250 && main.findViewById(R.id.spinner).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return main;
    }
}
