// Stand-in for the ad library, which can't be had here: no ad network and no promotion server, so
// no ad is shown; it reports to the activity as the library does, through PubliInterface.onHandle.
package com.jalvotra.mypubli.jdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class AppParams {
    private Activity activity = null;
    private String   developer = null;

    /**
     * The activity is the PubliInterface that this reports to.
     */
    public AppParams(Activity activity, String packageName){
        this.activity = activity;
    }

    public void setAdmobId(String bannerId, String interstitialId){
    }

    public void setStartAppId(String startAppId){
    }

    public void setDefaultBanner(int banner){
    }

    public void setDefaultInterstitial(int interstitial){
    }

    public void setDefaultPopup(int popup, int frequency, int delay){
    }

    public void setDefaultPosition(int position){
    }

    public void setSurface(LinearLayout surface, LinearLayout secondSurface){
    }

    public void setAppLanguage(String language){
    }

    public void setDeveloper(String developer){
        this.developer = developer;
    }

    public void setSelfPromotion(String selfPromotion){
    }

    public void setCookiesMessage(int cookiesMessage){
    }

    public void init(){
        ((PubliInterface)activity).onHandle(this, "INIT_PUBLICITAT", null);
    }

    public void initPublicitat(){
    }

    /**
     * The promotion parameters: none, with no server to send them.
     */
    public Map<String, String> getParams(){
        return new HashMap<String, String>();
    }

    public void showHomePage(){
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(developer))));
    }

    public void showInterstitial(int type){
    }

    public void showPopupForce(){
    }

    /**
     * No ad is shown at exit, so the exit flow is reported complete at once.
     */
    public void exit(){
        ((PubliInterface)activity).onHandle(this, "INTERTITIAL_COMPLITED", null);
    }

    public void destroy(){
        activity = null;
    }
}
