// Stand-in for Facebook's SDK: Graph requests answered from the signed-in stand-in account, or with null,
// as a failed request, on a session that is not open.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.List;

public class Request {

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	/**
	 * Calls back at once, unlike the SDK, whose request runs in the background.
	 */
	public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
		callback.onCompleted(session.isOpened() ? session.mUser : null, new Response());
	}

	public static void executeMyFriendsRequestAsync(Session session, GraphUserListCallback callback) {
		callback.onCompleted(session.isOpened() ? session.mFriends : null, new Response());
	}
}
