// Stand-in for Facebook's SDK: the states that the sign-in stand-in reaches.
package com.facebook;

/**
 * Only two of the SDK's several states.
 */
public enum SessionState {
	OPENED,
	CLOSED_LOGIN_FAILED
}
