/*
 * Drives MainActivity through Robolectric, checking the behavior a user sees on screen. A test
 * taps keypad buttons, the roman field, the copy, paste, delete and about buttons or the back key,
 * then runs pending main-looper work and reads the two fields, the latest toast, the clipboard,
 * the next started activity or the finishing flag. A fresh activity is built before each test, so
 * none of the typed state carries over between tests.
 */
package com.jalvotra.roman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start(){
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so each test starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks every id in turn and idles the looper once afterwards, so work the clicks posted has
     * run before the fields are read.
     */
    private void click(int... ids){
        for (int id : ids){
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id){
        return ((TextView)activity.findViewById(id)).getText().toString();
    }

    /**
     * The same system clipboard the activity writes to and reads from.
     */
    private ClipboardManager clipboard(){
        return (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void decimalKeysConvertAndOutOfRangeIsNotValid(){
        // Typing 1994 one digit at a time fills the roman field as the digits arrive.
        click(R.id.btn1, R.id.btn9, R.id.btn9, R.id.btn4);
        assertEquals("MCMXCIV", text(R.id.eRoman));
        // The extra 0 makes 19940, above 3999, so the roman field shows the notValid string
        // instead of a numeral.
        click(R.id.btn0);
        assertEquals(activity.getString(R.string.notValid), text(R.id.eRoman));
    }

    @Test
    public void romanKeypadConvertsBackAndMalformedIsNotValid(){
        // A touch on the roman field, not a click, is what swaps the decimal keypad for the roman
        // one.
        activity.findViewById(R.id.eRoman).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.decimalKeyboard).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.romanKeyboard).getVisibility());
        // X, I, V read as XIV, which is 14.
        click(R.id.btnX, R.id.btnI, R.id.btnV);
        assertEquals("14", text(R.id.eDecimal));
        // XIVV is not in standard form, so the decimal field shows notValid.
        click(R.id.btnV);
        assertEquals(activity.getString(R.string.notValid), text(R.id.eDecimal));
    }

    @Test
    public void deleteRemovesTheLastCharacterAndKeepsAnEmptyFieldEmpty(){
        // Deleting from "12" leaves "1", and the roman field follows it.
        click(R.id.btn1, R.id.btn2, R.id.btnBorrarDecimal);
        assertEquals("1", text(R.id.eDecimal));
        assertEquals("I", text(R.id.eRoman));
        // The second delete empties both fields, and the third, on an empty field, leaves them
        // empty without failing.
        click(R.id.btnBorrarDecimal, R.id.btnBorrarDecimal);
        assertEquals("", text(R.id.eDecimal));
        assertEquals("", text(R.id.eRoman));
    }

    @Test
    public void copyPutsTheResultOnTheClipboardOnlyWhenThereIsOne(){
        // With nothing typed, copy shows no toast and leaves the clipboard without a clip.
        click(R.id.btnCopyDecimal);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard().hasPrimaryClip());
        // After typing 4, copy shows the copy toast and puts the numeral IV on the clipboard.
        click(R.id.btn4, R.id.btnCopyDecimal);
        assertEquals(activity.getString(R.string.copy), ShadowToast.getTextOfLatestToast());
        assertEquals("IV", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * ClipboardManager.setText is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    @Test
    public void pasteAppendsTheClipboardAndConverts(){
        clipboard().setText("2");
        // The pasted "2" goes after the typed "1", giving 12, and the roman field converts it.
        click(R.id.btn1, R.id.btnPasteDecimal);
        assertEquals(activity.getString(R.string.paste), ShadowToast.getTextOfLatestToast());
        assertEquals("12", text(R.id.eDecimal));
        assertEquals("XII", text(R.id.eRoman));
    }

    @Test
    public void aboutOpensTheDevelopersPage(){
        click(R.id.btnAboutRoman);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The developer's name appears URL-encoded in the page address, with its space written as
        // %20.
        assertTrue(started.getDataString().contains("Jane%20Doe"));
    }

    @Test
    public void backFinishesTheApp(){
        // A back key press alone is enough for the activity to finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
