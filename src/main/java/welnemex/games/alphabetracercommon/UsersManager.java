/*
 * Holds one process-wide Facebook login state. Login opens a session, and its callback chains a
 * profile request and then a friends request, both asynchronous, which fill the public fields as
 * their responses arrive. PublishResult shows a feed dialog built from string resources plus the
 * given time. SetActivity must be called first, because PublishResult reads mActivity.
 */
package welnemex.games.alphabetracercommon;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.util.List;

public class UsersManager {
	
	private static UsersManager mInstance = new UsersManager();
	
	/**
	 * The session stored by the login callback, used by both follow-up requests.
	 */
	private Session mTempSession = null;
	private Activity mActivity = null;
	
	/**
	 * Set to true only after a profile response arrives. Nothing here sets it back to false.
	 */
	public Boolean IsLoggedIn = false;
	public String FullName = "";
	public String UserID = "";
	List<GraphUser> UserFriends = null;
	
	private UsersManager() {			
	}
	
	public static UsersManager GetInstance()
	{
		return mInstance;
	}
	
	public void SetActivity(Activity activity)
	{
		mActivity = activity;
	}

	public void Login(Activity sender)
	{
		Session.openActiveSession(sender, true, new Session.StatusCallback()
		{
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				UsersManager.this.mTempSession = session;
				// The profile is fetched only for an opened session. Other state changes only
				// record the session.
				if(session.isOpened())
				{
					UsersManager.this.mTempSession = session;
					fillUserDetails();
				}
			}
		});
	}
	
	private void fillUserDetails()
	{
		Request.executeMeRequestAsync(mTempSession, new Request.GraphUserCallback() {	
			@Override
			public void onCompleted(GraphUser user, Response response) {
				// Friends are requested only after a profile arrives, so UserFriends stays null
				// unless IsLoggedIn has become true.
				if(user != null)
				{
					UsersManager.this.IsLoggedIn = true;
					UsersManager.this.FullName = user.getName();
					UsersManager.this.UserID = user.getId();	
					fillUserFriends();
				}
			}
		});		
	}
	
	private void fillUserFriends()
	{
		Request.executeMyFriendsRequestAsync(mTempSession, new Request.GraphUserListCallback() {
			@Override
			public void onCompleted(List<GraphUser> users, Response response) {
				// Replaces the whole list with the response, which may be null.
				UsersManager.this.UserFriends = users;
			}
		});
	}
	
	private void showDialogWithoutNotificationBar(Activity activity, String action, Bundle params)
	{
		// Uses the current active session rather than mTempSession.
		WebDialog dialog = (new WebDialog.Builder(activity, Session.getActiveSession(), action, params))
				.build();
		// Sets the dialog window to full screen, so the status bar is hidden while it shows.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.show();
	}
		
	public void PublishResult(String timeInSec)
	{
		Bundle params = new Bundle();
        params.putString("name", mActivity.getString(R.string.facebook_story_name));
        params.putString("caption", mActivity.getString(R.string.facebook_story_caption));
        // Places the time between the two resource texts with single spaces, e.g. "before 42
        // after" when the time is "42".
        params.putString("description", mActivity.getString(R.string.facebook_story_descriptionPreTime) + " " + timeInSec + " " + mActivity.getString(R.string.facebook_story_descriptionPostTime));
        params.putString("picture", mActivity.getString(R.string.facebook_story_picture));
        params.putString("link", mActivity.getString(R.string.facebook_story_link));	        
        showDialogWithoutNotificationBar(mActivity, "feed", params);
	}
}
