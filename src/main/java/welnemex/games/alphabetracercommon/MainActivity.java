/*
 * Shows the game page in a WebView with JavaScript on, exposes a JavaScriptInterface to its
 * scripts as the global Android, then gives UsersManager this activity and starts its login.
 */
package welnemex.games.alphabetracercommon;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The launcher: the game's page runs in this WebView and reaches the app through the bridge.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JavaScriptInterface(this, this), "Android");
		setContentView(webView);
		UsersManager.GetInstance().SetActivity(this);
		UsersManager.GetInstance().Login(this);
	}
}
