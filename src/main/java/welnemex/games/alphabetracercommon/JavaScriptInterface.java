/*
 * Exposes methods to a web page's script: it plays feedback sounds, reports the Facebook login
 * state and friend list held by UsersManager, opens a navigation link, and passes a finished time
 * to UsersManager for publishing. The getters read UsersManager's fields directly. They therefore
 * show whatever its asynchronous login callbacks have stored so far.
 */
package welnemex.games.alphabetracercommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.facebook.model.GraphUser;

import java.util.List;

public class JavaScriptInterface {
    
    Context mContext;
    Activity mActivity;
    /**
     * Static, so one gate is shared by both sound methods across all instances. A sound requested
     * while another is playing is dropped, and the completion listener reopens the gate.
     */
    static boolean canPlay = true;
    private String mTempTimeInSec;
    
    JavaScriptInterface(Context c, Activity a){
        mContext = c;
        mActivity = a;
    }
    
    public void navigateWaze(String lat, String lon){
        // The latitude and longitude are inserted as given into the link's query, with no checking
        // or encoding.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://waze.to/?ll="+lat+","+lon+"&navigate=yes"));
        mContext.startActivity(browserIntent);
    }
    
    public void makeSoundCorrect(){
        if(canPlay){
    		canPlay = false;
    		MediaPlayer mp = MediaPlayer.create(mContext, R.raw.correct);
    		mp.start();
    		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    	        @Override
    	        public void onCompletion(MediaPlayer mp) {
    	        	mp.release();
    	        	canPlay = true;
    	        }
    		});
    	}
    }
    
    public void makeSoundFail(){
    	if(canPlay){
    		canPlay = false;
    		MediaPlayer mp = MediaPlayer.create(mContext, R.raw.fail);
    		mp.start();
    		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    	        @Override
    	        public void onCompletion(MediaPlayer mp) {
    	        	mp.release();
    	        	canPlay = true;
    	        }
    		});
    	}
    }
    
    public String isLoggedIn()
    {
    	// Returns the text "true" or "false".
    	return UsersManager.GetInstance().IsLoggedIn.toString();
    }
    
    public String getUserID()
    {
    	return UsersManager.GetInstance().UserID;	
    }
    
    public String getFullName()
    {
    	return UsersManager.GetInstance().FullName;	
    }
    
    public String getFriends()
    {
    	String retVal = "";
    	List<GraphUser> friends = UsersManager.GetInstance().UserFriends;
    	if(friends != null)
    	{	
	    	// Each id is followed by a semicolon, so friends with ids 1 and 2 give "1;2;". A null
	    	// or empty list gives "".
	    	for(GraphUser friend : friends)
	    	{
	    		retVal += friend.getId() + ";";
	    	}
    	}
    	
    	return retVal;
    }
    
    public void publishResult(String timeInSec)
    {
    	mTempTimeInSec = timeInSec;
    	// PublishResult builds and shows a dialog, so it is posted to the activity's UI thread.
    	// The runnable reads the time from the field when it runs, not when it is posted.
    	mActivity.runOnUiThread(new Runnable() {
    	    public void run() {
    	    	UsersManager.GetInstance().PublishResult(mTempTimeInSec);
    	    }
    	});
    	
    }
}
