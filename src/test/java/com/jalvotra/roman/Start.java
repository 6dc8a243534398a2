/*
 * Runs MainActivity in Robolectric from a list of keys given on the command line and reports the
 * result as text and as an image.
 */
package com.jalvotra.roman;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: MainActivity in Robolectric, worked as a finger would with the view ids of the system
 * property keys, in order (a key is clicked, eDecimal or eRoman is touched, back presses the back
 * key). Prints the fields, the last toast, any activity started and whether the app is finishing,
 * and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Runs the test class through JUnitCore so it can be started as a plain program, prints each
     * failure's trace and exits with 0 on success and 1 otherwise.
     */
    public static void main(String[] args){
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no property the text is "", which splits to a single empty key that is skipped; any
        // run of whitespace separates keys.
        for (String key : System.getProperty("keys", "").trim().split("\\s+")){
            if (key.equals("back")){
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }else if (!key.isEmpty()){
                // A name with no id resource gives 0 from getIdentifier, which matches no view,
                // hence the null check.
                View view = activity.findViewById(activity.getResources().getIdentifier(key, "id", activity.getPackageName()));
                if (view == null){
                    throw new IllegalArgumentException("No view with the id " + key);
                }else if (view instanceof EditText){
                    // An EditText is touched rather than clicked, since touching a field is what
                    // switches the keypads.
                    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                }else{
                    view.performClick();
                }
            }
            // Idles after every key so that work each key posts has run before the next key.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when nothing was started, which prints as "none".
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("decimal: " + ((EditText)activity.findViewById(R.id.eDecimal)).getText());
        System.out.println("roman: " + ((EditText)activity.findViewById(R.id.eRoman)).getText());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("started: " + (started == null ? "none" : started.getAction() + " " + started.getData()));
        System.out.println("finishing: " + activity.isFinishing());

        // Draws the whole window into a bitmap the size of the decor view; the NATIVE graphics
        // mode on the class lets Robolectric render real pixels.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target folder, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")){
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
