/*
 * Runs the launcher activity of the app's own package under Robolectric, in the way a home screen
 * would start it. The package manager resolves the activity, and the activity controller takes it
 * through setup. The laid-out decor view is then painted into a bitmap that is written out as a
 * PNG, and a recursive walk of the same view tree prints each visible text. Drawing has to come
 * after setup, because the bitmap takes its size from the decor view's layout.
 */
package com.ralnoren.pandavas.djmusicmixer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: resolves the manifest's launcher activity as
 * Android's launcher would, starts it, saves its screen to target/screen.png and prints the texts
 * it shows. Not a test (surefire's patterns skip it): run with {@code mvn test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match only. If the manifest declares no MAIN/LAUNCHER activity for the
        // package, the list is empty and this call throws.
        String name = found.get(0).activityInfo.name;
        // Makes the intent explicit, so the activity receives the same component-named intent that
        // a launcher would deliver.
        launch.setClassName(context, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are measured and laid out before the drawing below.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 360x640 dp at xhdpi, a factor of 2, so a full-window decor view is
        // 720x1280 px. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target folder must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, and the compressor ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + name + ", screen " + root.getWidth() + "x" + root.getHeight()
                + " saved to target/screen.png");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so its children are skipped even
        // when they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView such as Button match too; views with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
