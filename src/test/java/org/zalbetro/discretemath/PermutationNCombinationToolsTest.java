/*
 * Drives the permutation and combination screen under Robolectric, with start() building a freshly
 * set-up activity before each test. The calculate helper types n and r, clicks calculate and reads
 * the factorial, combination and permutation results back as one string. Other tests cover the
 * alert for each bad input, the share action, finishing by up arrow or back key, and the
 * factorial's overflow signal.
 */
package org.zalbetro.discretemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermutationNCombinationToolsTest {
	private PermutationNCombinationTools activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(PermutationNCombinationTools.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns n!, C(n,r) and P(n,r) joined by spaces; for n=5, r=2 that is 120, 5!/(2!·3!)=10 and
	 * 5!/3!=20.
	 */
	private String calculate(String n, String r) {
		((TextView) activity.findViewById(R.id.txt_n)).setText(n);
		((TextView) activity.findViewById(R.id.txt_r)).setText(r);
		activity.findViewById(R.id.cmdCalculate).performClick();
		return text(R.id.txt_FN) + " " + text(R.id.txt_Cnr) + " " + text(R.id.txt_Pnr);
	}

	@Test
	public void calculatesFactorialCombinationsAndPermutations() {
		assertEquals("120 10 20", calculate("5", "2"));
		// 20 is the largest n whose factorial fits a long; with r=n there is one combination, and
		// the permutation count equals 20!.
		assertEquals("2432902008176640000 1 2432902008176640000", calculate("20", "20"));
	}

	/** Each bad input shows its alert, whose OK closes it, and leaves the results as they were. */
	@Test
	public void inputErrorsShowAlerts() {
		// A valid calculation fills the results first, so each failing case can check that they
		// stay at 120 10 20.
		calculate("5", "2");
		// In order the cases are r greater than n, r below 1, n past 20, and an empty n; the last
		// two share the capacity message.
		String[][] cases = {{"2", "5"}, {"5", "0"}, {"21", "2"}, {"", "2"}};
		int[] messages = {R.string.msgRgtN, R.string.msgRlt1, R.string.msgExceedCapacityCPU,
				R.string.msgExceedCapacityCPU};
		for (int i = 0; i < cases.length; i++) {
			assertEquals("120 10 20", calculate(cases[i][0], cases[i][1]));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(R.string.cmdPermutationNCombinationTool),
					shadowOf(dialog).getTitle());
			assertEquals(activity.getString(messages[i]), shadowOf(dialog).getMessage());
			assertEquals(activity.getString(R.string.lblOK),
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Idling the main looper runs any work queued by the OK click before isShowing is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void sharesStoreLink() {
		assertTrue(MenuItemCompat.getActionProvider(shadowOf(activity).getOptionsMenu()
				.findItem(R.id.menu_item_share)) instanceof ShareActionProvider);
		Intent share = AppUtils.createShareIntent(activity);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=org.zalbetro.discretemath"));
	}

	@Test
	public void upArrowAndBackKeyFinish() {
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		// A new activity is built because the first one is already finishing, so the back key is
		// tested on a live one.
		start();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void factorialSignalsOverflowPast20() {
		assertEquals(1, activity.factorial(0));
		assertEquals(1, activity.factorial(1));
		assertEquals(2432902008176640000L, activity.factorial(20));
		// 21! exceeds Long.MAX_VALUE, so -1 is expected there as the overflow signal.
		assertEquals(-1, activity.factorial(21));
	}
}
