/*
 * Steps from the launcher activity to HomeActivity, building each activity from the intent that
 * the previous one fired. After each start it runs the main looper in 100 ms steps until an
 * activity intent appears, up to 10 seconds per activity. Requests with no component are
 * permission requests; they are granted and answered, and the wait goes on. The bound service is
 * registered before any activity is built, so every bind the app makes reaches the same
 * RadioService instance.
 */
package com.jalmelix.radio;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.RadioService;
import com.jalmelix.radio.screens.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: `mvn test -Dtest=StartApp` (left out of the normal test run). It plays the
 * host's part only: it starts the manifest's launcher activity, allows the permissions the app
 * asks for as a user would, binds RadioService as Android does and follows each activity the app
 * starts. Once HomeActivity shows, it writes target/home-screen.png and prints the stations of
 * the Radio tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the service and runs its onCreate, as the system would before a
        // bind.
        RadioService service = Robolectric.setupService(RadioService.class);
        // From here on, a bindService call for this component is handed the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.onBind(new Intent()));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop ends only once a HomeActivity has been built; if no intent arrives within the
        // wait, intent is null and the next pass fails on getComponent.
        while (!(activity instanceof HomeActivity)) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume, so its start-up work has
            // run.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Started " + type.getSimpleName());
            // Clearing the intent makes the wait below run for the new activity.
            intent = null;
            // Up to 100 passes of 100 ms of looper time each, which is 10 seconds of app time.
            for (int waited = 0; intent == null && waited < 10000; waited += 100) {
                // The app's background work runs on real threads.
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    // The system's permission request: the user taps Allow.
                    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
                    // reported as allowed.
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            new int[request.requestedPermissions.length]);
                    // A permission answer is not the next activity, so the wait goes on.
                    intent = null;
                }
            }
        }
        // One more second lets work queued by Home's start finish before the screen is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the w360dp-h640dp-xhdpi
        // configuration.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + file.getAbsolutePath());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager's first child is read as the Radio tab.
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        System.out.println("Radio tab (" + adapter.getItemCount() + " stations):");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound outside the RecyclerView, so every station is printed,
            // including those off screen; the FrameLayout serves only as the parent for inflation.
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            System.out.println("  " + ((TextView) row.itemView.findViewById(R.id.txt_name)).getText());
        }
    }
}
