// Stand-in for Facebook's SDK: no Facebook page can load here, so the dialog shows its action and each
// of its parameters as text.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.Session;

public class WebDialog extends Dialog {

	WebDialog(Context context, String action, Bundle params) {
		super(context);
		StringBuilder text = new StringBuilder(action);
		for (String key : params.keySet()) {
			text.append('\n').append(key).append(": ").append(params.get(key));
		}
		TextView view = new TextView(context);
		view.setText(text);
		setContentView(view);
	}

	public static class Builder {

		private final WebDialog mDialog;

		/**
		 * Ignores session, which the SDK uses for the access token.
		 */
		public Builder(Context context, Session session, String action, Bundle params) {
			mDialog = new WebDialog(context, action, params);
		}

		public WebDialog build() {
			return mDialog;
		}
	}
}
