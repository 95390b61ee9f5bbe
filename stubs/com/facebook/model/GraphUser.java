// Stand-in for Facebook's SDK: a user as the Graph API answers it, made by the run that gives the
// sign-in stand-in its account.
package com.facebook.model;

/**
 * In the SDK, an interface, not a class.
 */
public class GraphUser {

	private final String mId;
	private final String mName;

	public GraphUser(String id, String name) {
		mId = id;
		mName = name;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}
}
