/*
 * Runs a two-way converter between decimal numbers and Roman numerals, with its own on-screen
 * keypads and an ad layer driven by AppParams. Each key press, paste or delete edits the active
 * field and then recalculates, and the result is written into the other field. Touching a field
 * switches to that field's keypad and clears the other one. The shared fields resultat and onError
 * carry the latest result and its failure state between calculation, copying and keypad switching.
 * Callbacks from AppParams are queued through handler and acted on in refresh(Bundle).
 */
package com.jalvotra.roman;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import cat.lib.locale.LocaleUtils;
import cat.lib.math.Roman;
import cat.lib.utils.NumberToString;
import cat.lib.utils.StringUtils;

import com.jalvotra.mypubli.jdk.AppParams;
import com.jalvotra.mypubli.jdk.PubliInterface;
import com.jalvotra.roman.utils.AppActivity;
import com.jalvotra.roman.utils.AppHandler;

import java.util.Locale;

public class MainActivity extends Activity implements AppActivity, PubliInterface {
    // class constants ------------------------------------------------------------------------------------------------
    private final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    private final String STARTAPP_ID     = "YOUR_STARTAPP_ID";
    public  static final String APPS_LINK = "http://www.apps.example/web/mobile";
    // local variables ------------------------------------------------------------------------------------------------
    private EditText         eDecimal            = null;
    private EditText         eRoman              = null;
    private LinearLayout     publiSurface        = null;
    private LinearLayout     decimalKeyboard     = null;
    private LinearLayout     romanKeyboard       = null;
    private LinearLayout     btnM                = null;
    private LinearLayout     btnD                = null;
    private LinearLayout     btnC                = null;
    private LinearLayout     btnL                = null;
    private LinearLayout     btnX                = null;
    private LinearLayout     btnV                = null;
    private LinearLayout     btnI                = null;
    private LinearLayout     btnBorrarRoman      = null;
    private LinearLayout     btnPasteRoman       = null;
    private LinearLayout     btnCopyRoman        = null;
    private LinearLayout     btnAboutRoman       = null;
    private LinearLayout     btn0                = null;
    private LinearLayout     btn1                = null;
    private LinearLayout     btn2                = null;
    private LinearLayout     btn3                = null;
    private LinearLayout     btn4                = null;
    private LinearLayout     btn5                = null;
    private LinearLayout     btn6                = null;
    private LinearLayout     btn7                = null;
    private LinearLayout     btn8                = null;
    private LinearLayout     btn9                = null;
    private LinearLayout     btnBorrarDecimal    = null;
    private LinearLayout     btnPasteDecimal     = null;
    private LinearLayout     btnCopyDecimal      = null;
    private LinearLayout     btnAboutDecimal     = null;
    /**
     * Created at the end of onCreate, so the click handlers that use it only work after onCreate
     * has finished.
     */
    private AppParams        appParams           = null;
    private AppHandler       handler             = null;
    /**
     * Set true in onResume and false in onPause, and reported by isInFront.
     */
    private boolean          appFocused          = false;
    private String           fromApp             = null;
    private boolean          needUpgrade         = false;
    private boolean          newPackage          = false;
    private ClipboardManager clipboard           = null;
    /**
     * The text of the last conversion: empty when the input field is empty, the converted value on
     * success, or the not-valid message on failure; copyToClipboard copies whatever it holds.
     */
    private String           resultat            = null;
    /**
     * Set by a failed conversion and cleared by the next one; the keypad-switch methods use it to
     * drop the error text instead of carrying it back as input.
     */
    private boolean          onError             = false;
    
    
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        publiSurface     = (LinearLayout)findViewById(R.id.publiSurface);
        // The ad surface starts hidden; it is later handed to appParams through setSurface.
        publiSurface.setVisibility(View.GONE);

        clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        // for cross promotion aplication for check the package
        fromApp = getIntent().getStringExtra("FROM_APP");
        
        // screen width, used to size the title
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
        int screenWidth = display.getWidth();
        
        // for get lang and country of user
        Locale locale = getResources().getConfiguration().locale;
        String lang = StringUtils.toLowerCase(locale.getLanguage());
        LocaleUtils.getISO1Country(locale);
        
        // title -------------------------------
        //   get bitmap for add title
        LinearLayout titleSurface = (LinearLayout)findViewById(R.id.titleSurface);
        titleSurface.removeAllViews();

        // get size of title for keep all size of font, title and header
        final int altTitol = screenWidth * 103 / 295;
        LinearLayout title = new LinearLayout(this);
        // set size of title
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, altTitol));

        title.setBackgroundResource(R.drawable.textura4);
        titleSurface.addView(title);
        
        
        eDecimal          = (EditText)findViewById(R.id.eDecimal);
        eRoman            = (EditText)findViewById(R.id.eRoman);
        decimalKeyboard   = (LinearLayout)findViewById(R.id.decimalKeyboard);
        romanKeyboard     = (LinearLayout)findViewById(R.id.romanKeyboard);
        btnM              = (LinearLayout)findViewById(R.id.btnM);
        btnD              = (LinearLayout)findViewById(R.id.btnD);
        btnC              = (LinearLayout)findViewById(R.id.btnC);
        btnL              = (LinearLayout)findViewById(R.id.btnL);
        btnX              = (LinearLayout)findViewById(R.id.btnX);
        btnV              = (LinearLayout)findViewById(R.id.btnV);
        btnI              = (LinearLayout)findViewById(R.id.btnI);
        btnBorrarRoman    = (LinearLayout)findViewById(R.id.btnBorrarRoman);
        btnPasteRoman     = (LinearLayout)findViewById(R.id.btnPasteRoman);
        btnCopyRoman      = (LinearLayout)findViewById(R.id.btnCopyRoman);
        btnAboutRoman     = (LinearLayout)findViewById(R.id.btnAboutRoman);
        final ScrollView svScroll = (ScrollView)findViewById(R.id.svScroll);
        // Posted so the scroll runs after layout has measured the content, which lets fullScroll
        // reach the bottom.
        svScroll.post(new Runnable() {
            public void run() {
                svScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        btn0              = (LinearLayout)findViewById(R.id.btn0);
        btn1              = (LinearLayout)findViewById(R.id.btn1);
        btn2              = (LinearLayout)findViewById(R.id.btn2);
        btn3              = (LinearLayout)findViewById(R.id.btn3);
        btn4              = (LinearLayout)findViewById(R.id.btn4);
        btn5              = (LinearLayout)findViewById(R.id.btn5);
        btn6              = (LinearLayout)findViewById(R.id.btn6);
        btn7              = (LinearLayout)findViewById(R.id.btn7);
        btn8              = (LinearLayout)findViewById(R.id.btn8);
        btn9              = (LinearLayout)findViewById(R.id.btn9);
        btnBorrarDecimal  = (LinearLayout)findViewById(R.id.btnBorrarDecimal);
        btnPasteDecimal   = (LinearLayout)findViewById(R.id.btnPasteDecimal);
        btnCopyDecimal    = (LinearLayout)findViewById(R.id.btnCopyDecimal);
        btnAboutDecimal   = (LinearLayout)findViewById(R.id.btnAboutDecimal);

        
        // Each Roman key appends its letter and converts the whole Roman field again.
        btnM.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("M");
            }
        });
        btnD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("D");
            }
        });
        btnC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("C");
            }
        });
        btnL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("L");
            }
        });
        btnX.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("X");
            }
        });
        btnV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("V");
            }
        });
        btnI.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRomanChar("I");
            }
        });
        btnBorrarRoman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                borrarRomanChar();
            }
        });
        btnPasteRoman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pasteRoman();
            }
        });
        btnCopyRoman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both copy buttons copy resultat, which is always the output of the last
                // conversion, whichever keypad is showing.
                copyToClipboard();
            }
        });
        btnAboutRoman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                appParams.showHomePage();
            }
        });
        // Each digit key appends its digit and converts the whole decimal field again.
        btn0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("0");
            }
        });
        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("1");
            }
        });
        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("2");
            }
        });
        btn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("3");
            }
        });
        btn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("4");
            }
        });
        btn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("5");
            }
        });
        btn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("6");
            }
        });
        btn7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("7");
            }
        });
        btn8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("8");
            }
        });
        btn9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDecimalChar("9");
            }
        });
        btnBorrarDecimal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                borrarDecimalChar();
            }
        });
        btnPasteDecimal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pasteDecimal();
            }
        });
        btnCopyDecimal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard();
            }
        });
        btnAboutDecimal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button shows an interstitial, while the Roman keypad's matching button
                // opens the home page.
                appParams.showInterstitial(2);
            }
        });
        
        // Returning false lets the EditText still handle the touch itself, while ACTION_DOWN alone
        // switches keypads once per touch.
        eDecimal.setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    decimalKeyboard();
                }
                return false;
            }
        });
        
        eRoman.setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    romanKeyboard();
                }
                return false;
            }
        });
        
        // Only the decimal keypad is visible at start.
        romanKeyboard.setVisibility(View.GONE);

        handler = new AppHandler(this);

        // Every setting is applied to appParams before init() is called at the end of onCreate.
        appParams = new AppParams(this, this.getPackageName());
        // adMob setup
        appParams.setAdmobId(ADMOB_BANNER_ID, null);
        appParams.setStartAppId(STARTAPP_ID);
        
        appParams.setDefaultBanner(0);
        appParams.setDefaultInterstitial(3);
        appParams.setDefaultPopup(3, 4, 300);
        appParams.setDefaultPosition(1);
        appParams.setSurface(publiSurface, null);
        appParams.setAppLanguage(lang);
        appParams.setDeveloper("Jane Doe");
        appParams.setSelfPromotion(getIntent().getStringExtra("SELF_PROMOTION"));
        appParams.setCookiesMessage(2);
        appParams.init();
    }

    
    
    @SuppressWarnings("deprecation")
    @Override
    public void onHandle(AppParams sender, String action, String param){
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        if (StringUtils.isNotEmpty(param)){
            bundle.putString("value", param);
        }
        message.setData(bundle);
        handler.sendMessage(message);
    }
    
    
    

    /**
     * The four PubliInterface queries below always answer false.
     */
    @Override
    public boolean needUpgrade(){
        return false;
    }

    @Override
    public boolean upgradeAvailable(){
        return false;
    }

    @Override
    public boolean newPackage(String packageName){
        return false;
    }

    @Override
    public boolean promoteApp(String packageName){
        return false;
    }
    
    
    
    
    
    
    /**
     * The popup-error and rewarded-video callbacks are left empty on purpose, so these events are
     * ignored.
     */
    @Override
    public void onPopupError(int errorCode){
    }

    @Override
    public void onRewardedVideo(){
    }

    @Override
    public void rewardedVideoAvailable(int availableType, String modelName){
    }
    
    
    
    
    @Override
    public void onResume(){
        super.onResume();
        appFocused = true;
        refresh();
    }
    
    
    
    @Override
    public void onPause(){
        super.onPause();
        appFocused = false;
    }

    
    
    
    @Override
    public boolean isInFront(){
        return appFocused;
    }

    
    
    
    @Override
    public void onDestroy(){
        appParams.destroy();
        System.gc();
        super.onDestroy();
    }

    
    
    
    /**
     * Back is always consumed by returning true, so the default back behaviour does not run.
     * appParams.exit() handles leaving instead, after a forced popup when the params contain
     * "promoteApp". Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key){
        boolean res = true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                if (appParams.getParams().containsKey("promoteApp")){
                    appParams.showPopupForce();
                }
                appParams.exit();
                break;
            default:
                res = super.onKeyDown(keyCode, key);
                break;
        }
        return res;
    }

    
    
    

    /**
     * Appends one Roman letter and recalculates, which also overwrites the decimal field with the
     * result.
     */
    private void setRomanChar(String caract){
        eRoman.append(caract);
        calculateRoman();
    }

    
    
    

    private void setDecimalChar(String caract){
        eDecimal.append(caract);
        calculateDecimal();
    }

    
    
    

    /**
     * Does nothing when resultat is empty. After a failed conversion resultat holds the not-valid
     * message, so that message is what gets copied.
     */
    @SuppressWarnings("deprecation")
    private void copyToClipboard(){
        if (StringUtils.isNotEmpty(resultat)){
            Toast.makeText(this, getResources().getString(R.string.copy), Toast.LENGTH_SHORT).show();
            clipboard.setText(resultat);
        }
    }

    
    
    

    /**
     * Pasted text is appended to what is already in the Roman field, and the combined text is
     * converted; text that does not parse gives the not-valid message.
     */
    @SuppressWarnings("deprecation")
    private void pasteRoman(){
        if (clipboard != null){
            CharSequence clip = clipboard.getText();
            String text = clip == null ? "" : clip.toString();
            if (StringUtils.isNotEmpty(text)){
                Toast.makeText(this, getResources().getString(R.string.paste), Toast.LENGTH_SHORT).show();
                eRoman.append(text);
                calculateRoman();
            }
        }
    }

    
    
    

    /**
     * Works like pasteRoman, but appends to the decimal field and converts with calculateDecimal.
     */
    @SuppressWarnings("deprecation")
    private void pasteDecimal(){
        if (clipboard != null){
            CharSequence clip = clipboard.getText();
            String text = clip == null ? "" : clip.toString();
            if (StringUtils.isNotEmpty(text)){
                Toast.makeText(this, getResources().getString(R.string.paste), Toast.LENGTH_SHORT).show();
                eDecimal.append(text);
                calculateDecimal();
            }
        }
    }

    
    
    

    /**
     * Uses StringUtils.copy with a length one less than the current text to drop the last
     * character. It then moves the cursor to the end so later appends follow on, and converts
     * again.
     */
    private void borrarRomanChar(){
        String value = eRoman.getText().toString();
        value = StringUtils.copy(value, value.length() - 1);
        eRoman.setText(value);
        eRoman.setSelection(eRoman.getText().length());
        calculateRoman();
    }

    
    /**
     * Does the same for the decimal field, then recalculates the Roman output.
     */
    private void borrarDecimalChar(){
        String value = eDecimal.getText().toString();
        value = StringUtils.copy(value, value.length() - 1);
        eDecimal.setText(value);
        eDecimal.setSelection(eDecimal.getText().length());
        calculateDecimal();
    }

    
    
    

    /**
     * Shows the Roman keypad and marks eRoman as the active field with the grid_border2
     * background. While onError is set, eRoman holds the not-valid message written by
     * calculateDecimal, so it starts empty instead. Otherwise its text is kept and re-appended so
     * the cursor lands at the end. The decimal field is cleared before calculateRoman fills it
     * again.
     */
    private void romanKeyboard(){
        decimalKeyboard.setVisibility(View.GONE);
        romanKeyboard.setVisibility(View.VISIBLE);
        //if error show nothing
        if (onError){
            eRoman.setText("");
        }
        eDecimal.setBackgroundResource(R.drawable.grid_border3);
        eRoman.setBackgroundResource(R.drawable.grid_border2);
        
        String text = "";
        if (!onError){
            text = eRoman.getText().toString();
        }
        eDecimal.setText("");
        eRoman.setText("");
        eRoman.append(text);
        calculateRoman();
    }

    
    
    

    /**
     * This is the mirror of romanKeyboard. If the last conversion failed, eDecimal holds the
     * not-valid message from calculateRoman and is discarded. Otherwise the decimal text is kept
     * and converted back into the Roman field.
     */
    private void decimalKeyboard(){
        decimalKeyboard.setVisibility(View.VISIBLE);
        romanKeyboard.setVisibility(View.GONE);
        eDecimal.setBackgroundResource(R.drawable.grid_border2);
        eRoman.setBackgroundResource(R.drawable.grid_border3);
        
        String text = "";
        if (!onError){
            text = eDecimal.getText().toString();
        }
        eRoman.setText("");
        eDecimal.setText("");
        eDecimal.append(text);
        calculateDecimal();
    }

    
    
    

    /**
     * Converts the decimal field into eRoman with Roman.parseRoman. It resets resultat and onError
     * first, so an empty field gives an empty Roman field and no error. A NumberFormatException
     * puts the not-valid message in eRoman and sets onError.
     */
    private void calculateDecimal(){
        String value = eDecimal.getText().toString();
        resultat = "";
        onError = false;
        if (!StringUtils.isEmpty(value)){
            try{
                resultat = Roman.parseRoman(value);
            }catch (NumberFormatException ex){
                resultat = getResources().getString(R.string.notValid);
                onError = true;
            }
        }
        eRoman.setText(resultat);
    }

    
    
    

    /**
     * Converts the Roman field with Roman.parseInt and formats the number for eDecimal with
     * NumberToString. Empty input clears eDecimal, and a NumberFormatException writes the
     * not-valid message there and sets onError.
     */
    private void calculateRoman(){
        String value = eRoman.getText().toString();
        resultat = "";
        onError = false;
        if (!StringUtils.isEmpty(value)){
            try{
                int decimal = Roman.parseInt(value);
                resultat = NumberToString.toString(decimal);
            }catch (NumberFormatException ex){
                resultat = getResources().getString(R.string.notValid);
                onError = true;
            }
        }
        eDecimal.setText(resultat);
    }

    
    
    

    /**
     * Called from onResume, but the body is empty, so resuming changes nothing on screen.
     */
    @Override
    public void refresh(){
    }

    
    
    

    /**
     * Handles the Bundle built in onHandle. The "INIT_PUBLICITAT" action starts the ads through
     * appParams, and the interstitial-completed action closes the activity. Any other action is
     * ignored.
     */
    @Override
    public void refresh(Bundle bundle){
        String bundleAction = bundle.getString("action");
        if (bundleAction.equals("INIT_PUBLICITAT")){
            appParams.initPublicitat();
        }else if (bundleAction.equals("INTERTITIAL_COMPLITED")){
            finish();
        }
    }
    
    
}
