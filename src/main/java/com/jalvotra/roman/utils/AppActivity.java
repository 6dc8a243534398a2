/*
 * Callback contract for refreshing an implementer, with or without a bundle of values.
 */
package com.jalvotra.roman.utils;

import android.os.Bundle;

public interface AppActivity {

	public void refresh(Bundle values);

	public void refresh();

}
