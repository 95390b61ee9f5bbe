// Stand-in for Facebook's SDK and sign-in service: no server is reached. The account that the run gives
// with setAccount signs in; with none given, the login fails.
package com.facebook;

import android.app.Activity;

import com.facebook.model.GraphUser;

import java.util.List;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static GraphUser sUser;
	private static List<GraphUser> sFriends;
	private static Session sActive;

	final GraphUser mUser = sUser;
	final List<GraphUser> mFriends = sFriends;

	public static void setAccount(GraphUser user, List<GraphUser> friends) {
		sUser = user;
		sFriends = friends;
	}

	/**
	 * Signs in at once and ignores activity and allowLoginUI, unlike the SDK, which may show a
	 * login screen.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		sActive = new Session();
		boolean opened = sActive.isOpened();
		callback.call(sActive, opened ? SessionState.OPENED : SessionState.CLOSED_LOGIN_FAILED,
				opened ? null : new Exception("No account to sign in with"));
		return sActive;
	}

	public static Session getActiveSession() {
		return sActive;
	}

	public boolean isOpened() {
		return mUser != null;
	}
}
