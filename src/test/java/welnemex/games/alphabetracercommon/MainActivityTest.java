package welnemex.games.alphabetracercommon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.model.GraphUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity mActivity;

	@Before
	public void loggedOut() {
		// UsersManager and the sign-in stand-in keep their state from one test to the next.
		Session.setAccount(null, null);
		UsersManager mgr = UsersManager.GetInstance();
		mgr.IsLoggedIn = false;
		mgr.FullName = "";
		mgr.UserID = "";
		mgr.UserFriends = null;
	}

	private JavaScriptInterface start() {
		// setup() runs onCreate, so the login happens here with whatever account is set.
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = (WebView) shadowOf(mActivity).getContentView();
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		return (JavaScriptInterface) shadowOf(webView).getJavascriptInterface("Android");
	}

	@Test
	public void startShowsThePageWithTheBridge() {
		assertNotNull(start());
	}

	@Test
	public void loginFillsTheUserOnlyFromAGivenAccount() {
		JavaScriptInterface page = start();
		assertEquals("false", page.isLoggedIn());
		// Concatenating a null would add "null", so this proves all three are empty strings.
		assertEquals("", page.getUserID() + page.getFullName() + page.getFriends());

		Session.setAccount(new GraphUser("7", "Dana"), Arrays.asList(new GraphUser("12", "Eli"), new GraphUser("34", "Noa")));
		// A second start gives a new activity whose login now finds the account.
		page = start();
		assertEquals("true", page.isLoggedIn());
		assertEquals("7", page.getUserID());
		assertEquals("Dana", page.getFullName());
		assertEquals("12;34;", page.getFriends());
	}

	@Test
	public void soundsPlayTheirClipsThenRelease() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Shadows are collected in creation order, so index 0 is the first clip's player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		JavaScriptInterface page = start();
		page.makeSoundCorrect();
		page.makeSoundFail();
		// The fail sound, asked for while the correct clip is still playing, creates no player.
		assertEquals(1, players.size());
		// A minute is well past the clip's default length, so it completes before the next call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		page.makeSoundFail();
		assertEquals(R.raw.correct, players.get(0).getSourceResId());
		assertEquals(R.raw.fail, players.get(1).getSourceResId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		// END is the state after release(), so both players were released once their clips
		// finished.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
	}

	@Test
	public void navigateWazeOpensTheRoute() {
		start().navigateWaze("32.08", "34.78");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://waze.to/?ll=32.08,34.78&navigate=yes", intent.getDataString());
	}

	@Test
	public void publishResultShowsTheFeedDialogOnTheUiThread() throws InterruptedException {
		JavaScriptInterface page = start();
		Thread pageThread = new Thread(() -> page.publishResult("12.5"));
		pageThread.start();
		pageThread.join();
		// Nothing shows until the main looper runs, so publishResult posts the dialog to the UI
		// thread rather than showing it from the page's thread.
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idle();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		String text = ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
		assertTrue(text.startsWith("feed"));
		assertTrue(text.contains("description: " + mActivity.getString(R.string.facebook_story_descriptionPreTime)
				+ " 12.5 " + mActivity.getString(R.string.facebook_story_descriptionPostTime)));
		for (int story : new int[] {R.string.facebook_story_name, R.string.facebook_story_caption,
				R.string.facebook_story_picture, R.string.facebook_story_link}) {
			assertTrue(text.contains(": " + mActivity.getString(story)));
		}
	}
}
