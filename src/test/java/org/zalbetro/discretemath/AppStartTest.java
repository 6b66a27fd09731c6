/*
 * Asks the package manager for the app's launch intent and builds that activity through its full
 * lifecycle under Robolectric. It then checks that the calculator screen came up, with its title,
 * an up arrow, a share menu item and an ad request.
 */
package org.zalbetro.discretemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherOpensCalculator() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by the name in the intent's component and narrowed to Activity, so
		// the test follows the manifest rather than naming the class itself.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(cls, launch).setup().get();

		assertNotNull(activity.findViewById(R.id.cmdCalculate));
		assertEquals(activity.getString(R.string.cmdPermutationNCombinationTool), activity.getTitle());
		assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_share));
		// AdView keeps the last request passed to loadAd, so a non-null field shows the activity
		// asked for an ad.
		assertNotNull(((AdView) activity.findViewById(R.id.adViewHashGenerator)).request);
	}
}
