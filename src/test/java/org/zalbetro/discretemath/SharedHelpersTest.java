/*
 * Exercises the app's shared helpers against a permutation screen built for each test instance.
 * The helpers covered are the feed list adapter, decrypting an asset with the key held in
 * CipherKey.key, the WebView helpers that find their view by id, and starting an activity with
 * positional extras.
 */
package org.zalbetro.discretemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {
	private final Activity activity = Robolectric.buildActivity(PermutationNCombinationTools.class)
			.setup().get();

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void entryAdapterFillsAndReusesRows() {
		EntryAdapter adapter = new EntryAdapter(activity, R.layout.entry);
		// Title and description carry HTML tags, yet the row text compares without them, so the
		// adapter renders the markup rather than showing it raw.
		adapter.add(new FeedEntry("icon", "<b>Euler</b>", "<i>graphs</i>", "link", "1736", "url"));
		adapter.add(new FeedEntry("icon", "Gauss", "sums", "link", "1801", "url"));
		View row = adapter.getView(0, null, null);
		assertEquals("Euler graphs 1736", text(row, R.id.entry_title) + " "
				+ text(row, R.id.entry_description) + " " + text(row, R.id.entry_date));
		assertEquals(R.mipmap.ic_launcher, shadowOf(((ImageView) row.findViewById(R.id.entry_icon))
				.getDrawable()).getCreatedFromResId());
		// Passing the first row back as convertView must return that same view, refilled with the
		// second entry.
		assertSame(row, adapter.getView(1, row, null));
		assertEquals("Gauss", text(row, R.id.entry_title));
	}

	@Test
	public void readsDecryptedAssetOnlyWithKey() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The key is a static field that decryption reads, so clearing it to null makes the same
		// asset read fail with NullPointerException.
		CipherKey.key = "Key".getBytes(StandardCharsets.UTF_8);
		assertEquals("Plaintext", AppUtils.readDecryptedAsset(context, "plaintext.rc4"));
		CipherKey.key = null;
		try {
			AppUtils.readDecryptedAsset(context, "plaintext.rc4");
			fail();
		} catch (NullPointerException expected) {
		}
	}

	@Test
	public void webViewHelpersActOnViewById() {
		WebView webView = new WebView(activity);
		webView.setId(1);
		// The WebView is attached with id 1 so that the helpers, which look it up by id on the
		// activity, can find it.
		activity.addContentView(webView, new ViewGroup.LayoutParams(1, 1));
		AppUtils.loadWebViewUrl(activity, 1, "https://example.org/a");
		assertEquals("https://example.org/a", shadowOf(webView).getLastLoadedUrl());
		AppUtils.loadWebViewData(activity, 1, "<a href=b>b</a>", "https://example.org/");
		assertEquals("https://example.org/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("<a href=b>b</a>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
		AppUtils.setWebViewZoom(activity, 1, true);
		assertTrue(webView.getSettings().getBuiltInZoomControls());
		AppUtils.setWebViewZoom(activity, 1, false);
		assertFalse(webView.getSettings().getBuiltInZoomControls());
	}

	@Test
	public void startsActivityWithStringAndIntegerExtras() {
		// Extras are keyed by argument position; the double at index 2 is not put, so only strings
		// and ints are carried.
		AppUtils.startActivityWithArgs(activity, PermutationNCombinationTools.class, "a", 7, 2.5, "b");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PermutationNCombinationTools.class.getName(), started.getComponent().getClassName());
		assertEquals("a", started.getStringExtra("0"));
		assertEquals(7, started.getIntExtra("1", 0));
		assertFalse(started.hasExtra("2"));
		assertEquals("b", started.getStringExtra("3"));
	}
}
