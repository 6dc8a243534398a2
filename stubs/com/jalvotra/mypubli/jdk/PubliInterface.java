// Stand-in for the ad library's callback interface, which can't be had here: only what MainActivity overrides.
package com.jalvotra.mypubli.jdk;

public interface PubliInterface {

    public void onHandle(AppParams sender, String action, String param);

    public boolean needUpgrade();

    public boolean upgradeAvailable();

    public boolean newPackage(String packageName);

    public boolean promoteApp(String packageName);

    public void onPopupError(int errorCode);

    public void onRewardedVideo();

    public void rewardedVideoAvailable(int availableType, String modelName);

    public boolean isInFront();

}
