package app.audio.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ScreenUtils {
    public static int screenHeight, screenWidth;

    /**
     * Must run before setViewSize or shareAudio sizing, since the static fields stay 0 until then
     * and every derived size would be 0.
     */
    public static void loadScreenSize(final Context context) {
        ScreenUtils.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        Log.d("TAG000", "getHeight: " + ScreenUtils.screenHeight);
        ScreenUtils.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Log.d("TAG000", "getwidth: " + ScreenUtils.screenWidth);
    }

    // both dimensions scale with the screen width, relative to a 1080 px wide layout
    public static void setViewSize(final View view) {
        // Example: on a 720 px wide screen this gives height 720*72/1080 = 48 and width
        // 720*134/1080 = 89, integer division truncating.
        view.getLayoutParams().height = ScreenUtils.screenWidth * 72 / 1080;
        view.getLayoutParams().width = ScreenUtils.screenWidth * 134 / 1080;
    }

    public static void shareAudio(final Context context, final String filePath) {
        final Intent intent = new Intent("android.intent.action.SEND");
        final File file = new File(filePath);
        // The authority is the package name, so the FileProvider must be declared under that same
        // authority.
        final Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName(), file);
        intent.setDataAndType(uriForFile, "audio/*");
        // Grants the receiving app read access to the content URI, without which it
        // could not open the shared file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        context.startActivity(intent);
    }
}
