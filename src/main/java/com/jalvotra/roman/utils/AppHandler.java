/*
 * Forwards each handled message to an AppActivity, picking the refresh overload by whether the
 * message carries data.
 */
package com.jalvotra.roman.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class AppHandler extends Handler {

	private AppActivity activity = null;

	public AppHandler(AppActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle dataBundle = msg.getData();
		// A null or empty bundle calls the no-argument refresh.
		if (dataBundle != null && !dataBundle.isEmpty()) {
			activity.refresh(dataBundle);
		} else {
			activity.refresh();
		}
	}

}
