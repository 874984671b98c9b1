/*
 * Hosts a Unity game inside an Android activity and bridges it to several SDKs: a CPI
 * gift/offerwall service, a "Live" login service, news banners, local pushes, push opt-in and
 * Tapjoy. onCreate sets the Unity player view as the content, overlays an inflated layout on top,
 * and then connects each SDK in turn. The public methods are meant to be called from the Unity
 * side; most of them only post a message code to customHandler, which makes the matching SDK call
 * on the handler's thread. Results go back to Unity through UnitySendMessage, aimed at the
 * GameObject name stored in unityListener, and are dropped while that name is null.
 */
package com.rentevo.ThreeKingdoms.globalfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.rentevo.lib.GvActivity;
import com.rentevo.lib.manager.GvDataManager;
import com.rentevo.lib.news.GvNews;
import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvUtils;
import com.rentevo.lib.views.GvViewController;
import com.rentevo.nexus2.cpi.RentevoGift;
import com.rentevo.nexus2.cpi.RentevoGiftListener;
import com.rentevo.nexus2.cpi.GiftData;
import com.rentevo.nexus2.live.RentevoLive;
import com.rentevo.nexus2.live.RentevoLiveButton;
import com.tapjoy.TapjoyConnect;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeKingdomsActivity extends GvActivity implements RentevoGiftListener{

	/**
	 * Set to this in onCreate; showAlert uses it, so it needs onCreate to have run first.
	 */
	private Activity mActivity = null;
	private Intent mtstoreActivity;
    /**
     * GameObject name that receives the Unity callbacks. It stays null until setUnityListerner is
     * called, and every callback except the alert buttons checks it first.
     */
    String unityListener = null;
    
    /**
     * Message codes for customHandler. Each bridge method below sends one code, and handleMessage
     * maps that code to a single SDK call.
     */
    final int MSG_CPI 				     	= 1; 
	final int MSG_GVL 				     	= 2;
	
	final int MSG_GVL_VISIBLE 		     	= 3;
	final int MSG_GVL_INVISIBLE 	     	= 4;
	final int MSG_CPI_VISIBLE 		     	= 5;
	final int MSG_CPI_INVISIBLE 	     	= 6;
	
	final int MSG_GVL_OPEN 			 	= 7;
	final int MSG_CPI_SCREEN 		 	= 8;
	final int MSG_NEWS_VISIBLE 	 		= 9;
	final int MSG_NEWS_INVISIBLE     	= 10;
	final int MSG_NEWS_ALL_INVISIBLE 	= 11;
		
    private UnityPlayer mUnityPlayer;
    /**
     * Overlay inflated from R.layout.main and stacked above the Unity view. The lookups for
     * mainLayout and buttonLive depend on it having been added.
     */
    private View inflateLayout;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity. The SDK
	 * calls below therefore run there, whichever thread posted the message.
	 */
	private Handler customHandler = new Handler()  {

	    @Override
	    public void handleMessage(Message msg) {
	    // The news cases read the banner address id from arg1, which the news bridge methods fill
	    // in. The other cases carry no payload.
	    switch (msg.what) {
				case MSG_CPI :			    			
					RentevoGift.requestRentevoGift();	
					break;	
				case MSG_GVL :
					reqestRentevoLiveLogin();
					break;	
				case MSG_GVL_VISIBLE :
					RentevoLive.shared().showLiveButton();
					break;	
				case MSG_GVL_INVISIBLE :
					RentevoLive.shared().hideLiveButton();
					break;	
				case MSG_CPI_VISIBLE :
					RentevoGift.showOfferButton();
					break;	
				case MSG_CPI_INVISIBLE :
					RentevoGift.hideOfferButton();
					break;		
				case MSG_GVL_OPEN :
					RentevoLive.shared().reqeustRentevoLiveApp();
					break;		
					
				case MSG_CPI_SCREEN :
					RentevoGift.requestOffer();
					break;		
				case MSG_NEWS_VISIBLE:
					GvNews.showNewsBanner(msg.arg1);
					break;	
				case MSG_NEWS_INVISIBLE:
					GvNews.hideNewsBanner(msg.arg1);
					break;
				case MSG_NEWS_ALL_INVISIBLE:
					GvNews.hideAllNewsBanners();
					break;
				}
	    }
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		
    	// Called here only for its side effect; the returned model string is discarded.
    	GvUtils.getPhoneModel();
    	super.onCreate(savedInstanceState);
    	
        Log.d("onCreate", "unityplayer setting start");
        mUnityPlayer = new UnityPlayer(this);
        
        // Reads the GLES mode from the player settings and falls back to 1 when the key is absent.
        // The player is then initialised without 32-bit true colour.
        int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
        boolean trueColor8888 = false;
        mUnityPlayer.init(glesMode, trueColor8888);

        View playerView =  mUnityPlayer.getView();
        // The Unity view becomes the base content. The overlay added at 123 sits above it and
        // fills the screen, so the buttons and banners draw over the game.
        setContentView(playerView);
        playerView.requestFocus();
        
        LayoutInflater inflater = getLayoutInflater();
        inflateLayout = inflater.inflate(R.layout.main, null);
        
        addContentView(inflateLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Log.d("onCreate", "unityplayer setting end");

        mActivity = this;
    	
		// Fallback value, kept if the package lookup throws NameNotFoundException, because that
		// catch block is empty.
		String strAppVersion = "1.0.0";
		
		try
		{	//version extracting
			strAppVersion = getPackageManager().getPackageInfo( getPackageName(), 0 ).versionName;
		}
		catch(android.content.pm.PackageManager.NameNotFoundException namenotfound)
		{
			
		}
		/** News banner **/
		

		GvViewController.shared().initialize(myActivity);
		
		// findViewById can only resolve mainLayout after the overlay has been added above. Banners
		// are then hosted inside that layout.
		GvViewController.shared().addToTargetViewGroup((ViewGroup)findViewById(R.id.mainLayout));
		
		GvNews.addNewsBannerAddressId(myActivity, 1955, 1, -1);
        GvNews.addNewsBannerAddressId(myActivity, 1956, 1, -1);
        GvNews.addNewsBannerAddressId(myActivity, 1957, 2, 0);
		
        // Connects news after the three banner address ids are registered, and passes along the
        // version resolved above.
        GvNews.connect(this, "YOUR_NEWS_APP_ID", strAppVersion, "1", getResolution());
		Log.d("Rentevo News", "end");


        /** CPI **/
		RentevoGift.connect(this                
                ,"YOUR_CPI_APP_ID"
                ,GvProfileData.getGid()
                ,GvProfileData.getSale_cd()
                ,GvProfileData.getCompany());        
        Log.d("Rentevo CPI Connects", "end");
        
        // Takes the offerwall button from the view controller, so this step must follow the
        // initialize call made above.
        ImageButton offerwallButton = (ImageButton)GvViewController.shared().getView(1);        
        RentevoGift.setOfferwallButton(offerwallButton);
        // Registers this activity, so onGetGift and onGetGiftFailed receive the gift results.
        RentevoGift.setGiftListener(this);        
        RentevoGift.setConfirmType(1);    
        Log.d("Rentevo CPI Offerwall", "end");
        
        /** Live **/
        RentevoLive.shared().initialize(this, GvProfileData.getGid(), GvProfileData.getSale_cd(), GvProfileData.getCompany());                
        Log.d("!!!!!!!initialize", "RentevoLive.shared().initialize");
        // Device identifiers from GvUtils are handed to Live before checkLogin runs below.
        RentevoLive.shared().setVerificationInfo(GvUtils.getPhoneNumber(this), GvUtils.getUDID(this), GvUtils.getUUID(this), 
                GvUtils.getPhoneModel(), GvUtils.getOsVersion(), GvUtils.getLanguage(this), GvUtils.getCarrierName(this));
        
        RentevoLiveButton liveButton = (RentevoLiveButton)findViewById(R.id.buttonLive);
        // The Live button is its own click listener. It is then registered with the Live
        // singleton, which the show/hide calls act on.
        liveButton.setOnClickListener(liveButton);
        RentevoLive.shared().setLiveButton(liveButton);
        
        RentevoLive.shared().checkLogin();
        Log.d("Rentevo Live", "end");
        

		//Tapjoy
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
    }

    
                	      
	public String get_language_code()	
	{	return GvUtils.getLanguageCode();	}
	
	public void OpenMarketPage()
	{
	    // Builds an explicit-class intent with a custom action and two extras, then starts it as a
	    // service rather than as an activity. The URI extra is passed as bytes, not as a String.
	    Intent outbound = new Intent();
	    
	    outbound.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    outbound.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040");
	    outbound.setAction("COLLAB_ACTION");
	    
	    outbound.putExtra("com.skt.skaf.COL.URI", "PRODUCT_VIEW/OA00314822/0".getBytes());
	    outbound.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
	    
	    startService(outbound);
	}
	
	public void showAlert(final String title, final String msg, final String positiveBtn, final String negativeBtn)
	{
		// AlertDialog must be built on the UI thread, so the whole build is posted through
		// runOnUiThread. This lets the method be called from any thread.
		mActivity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(mActivity)
	            .setTitle(title)
	            .setMessage(msg)
	            .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// The label of the button pressed is sent as the message, so Unity tells
						// the buttons apart by their text. The target object is fixed and does not
						// use unityListener.
						UnityPlayer.UnitySendMessage("FMPluginManager", "AlertButtonClicked", positiveBtn);
					}
				})
				.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						UnityPlayer.UnitySendMessage("FMPluginManager", "AlertButtonClicked", negativeBtn);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {

					// Cancelling the dialog, for example with back, sends nothing to Unity.
					@Override
					public void onCancel(DialogInterface dialog) {
					}
				}).show();
				
			}
		});
	}
    @Override
    protected void onPause()
    {
        super.onPause();
        // Pauses the game here. It is resumed in onGameResume, not in onResume.
        mUnityPlayer.pause();
        Log.d("onPause()", "onPause()");
    }
    
    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        // The player is quit after the superclass teardown.
        mUnityPlayer.quit();
    }
    
    
    @Override
    protected void onStart() {
    	super.onStart();    	
    	Log.d("onStart()", "onStart()");
    	
    	/* CPI Start Session */
		RentevoGift.startSession();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	
    	/* CPI End Session */
    	RentevoGift.endSession();
    	/** News banner **/
		GvNews.endSession();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		
		GvUtils.log("+-------------------------------");
		GvUtils.log("|YourAndroidActivity onResume\t\t ");
		GvUtils.log("+-------------------------------");
	}

	@Override
	public void onGameResume() {
		super.onGameResume();
		// Resumes the player paused in onPause, then tells Unity so it can restore its state.
		mUnityPlayer.resume();
		
		GvUtils.log("+==================");
		GvUtils.log("|onGameResume : ");
		GvUtils.log("+==================");

		if(unityListener != null)
			UnityPlayer.UnitySendMessage(unityListener, "onGameResume", "Do Sound Resume!!");
	}


	/*********************************************************
    * 
    * CPI Part Start
    * 
    *********************************************************/

	// ongetGift 함수 
	@Override
	public void onGetGift(JSONObject rtnjson) {
				
		Log.e("|onGetGift  - JSON: ",String.valueOf(rtnjson));
        // A null result is logged above and otherwise ignored.
        if(rtnjson != null){

        	try {
				// toString(5) pretty-prints the JSON with an indent of 5 and can throw
				// JSONException. If it throws, the send to Unity below is skipped as well.
				System.out.println("| onGetGift: "+rtnjson.toString(5));
				if(unityListener != null)
					UnityPlayer.UnitySendMessage(unityListener, "onGetGift", rtnjson.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

        }
	}
	@Override
	public void onGetGiftFailed(String message) {
		if(unityListener != null)
			UnityPlayer.UnitySendMessage(unityListener, "onGetGiftFailed", message);
	}
	/*********************************************************
    * 
    * CPI Part End
    * 
    *********************************************************/
	
	/*********************************************************
     * 
     * Live Part Start
     * 
     *********************************************************/	
	public String getRentevoLiveID()
	{
		return RentevoLive.shared().getLoginId();
	}
	
	public String getRentevoLivePW()
	{
		return RentevoLive.shared().getLoginPw();
	}
	
	/**
	 * Reports login as an int for the Unity side: 1 when the login string has at least 3
	 * characters, else 0. For example, null gives 0, "ab" gives 0 and "abc" gives 1.
	 */
	public int isRentevoLiveLogined()
	{
		String loginString = RentevoLive.shared().getLoginString();
		if(loginString != null && loginString.length() >= 3) 		return 1;
		else 										return 0; 
	}
	
	/**
	 * Performs the login request directly. The public requestRentevoLiveLogin reaches this method
	 * through customHandler as MSG_GVL.
	 */
	public void reqestRentevoLiveLogin()
	{
		System.out.println("+-------------------------------");
		System.out.println("|\trequesRentevoLiveLogin \t");
		System.out.println("+-------------------------------");
		
		RentevoLive.shared().requestLogin(new RentevoLive.RentevoLiveEventListener(){

			@Override
			public void onEvent(int _eventParam) {
				String _message = " ";
				// Maps the SDK event codes to names for Unity: 0 is start, 1 is success, -1 is
				// fail, -2 is cancel and 32 is phonebook end. Any other code keeps the
				// single-space default, and it is still sent.
				switch(_eventParam)
				{
				case 0:
					_message = "LIVE_EVENT_LOGIN_START";
					break;
				case -1:
					_message = "LIVE_EVENT_LOGIN_FAIL";
					break;
				case -2:
					_message = "LIVE_EVENT_LOGIN_CANCEL";
					break;
				case 1:
					_message = "LIVE_EVENT_LOGIN_SUCCESS";	
					break;
				case 32:
					_message = "LIVE_PHONEBOOK_PROCESS_END";
					break;
				
				default :
					
					break;
				}
				
				if(unityListener != null)
					UnityPlayer.UnitySendMessage(unityListener, "RentevoLiveOnEvent", _message);
			}});
	}
	
    /*********************************************************
     * 
     * Live Part End
     * 
     *********************************************************/

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {			
		Log.e("Unity onKeyDown", "onKeyDown");
		// Key handling is left entirely to the player, and its return value decides whether the
		// event counts as consumed.
		return mUnityPlayer.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.e("Unity onKeyUp", "onKeyUp");
		return mUnityPlayer.onKeyUp(keyCode, event);
	}
		
	
	public void setTextButtons()
	{	
		
		//********** Local Push Start *************		
		Button pushSendButton = (Button)findViewById(R.id.b_local_push);
		// count is owned by this listener and grows on every click, so successive test pushes get
		// ids 0, 1, 2 and so on.
		pushSendButton.setOnClickListener(new View.OnClickListener(){
        	int count = 0;
			@Override
			public void onClick(View v) {
				GvUtils.setLocalPushNotification(ThreeKingdomsActivity.this, count++, "Test", "Your Project", "This is a test message from local.", " ",  10); //Change Your Project Name
			}        	
        });
		
		
		Button cpiRewardButton = (Button)findViewById(R.id.b_cpi_reward);
		cpiRewardButton.setOnClickListener(new View.OnClickListener(){
        	int count = 0;
			@Override
			public void onClick(View v) {
				RentevoGift.requestRentevoGift();
			}        	
        });
		
		
		Button liveLoginOnlyButton = (Button)findViewById(R.id.b_rentevo_live_only);
		liveLoginOnlyButton.setOnClickListener(new View.OnClickListener(){
        	int count = 0;
			@Override
			public void onClick(View v) {
				// Asks for a login only while isRentevoLiveLogined reports 0, so repeated clicks
				// after a login do nothing.
				if(isRentevoLiveLogined() == 0)
					reqestRentevoLiveLogin();
			}        	
        });
		
		final Button hideShowButton = (Button)findViewById(R.id.b_hide_show);
		hideShowButton.setOnClickListener(new View.OnClickListener(){
        	int count = 0;
        	boolean check = true;
			@Override
			public void onClick(View v) {
				// check starts true and is flipped before use. The first click therefore hides the
				// Live button, the offer button and the banner, and the second click shows them
				// again.
				check = !check;
				if(check){
					RentevoLive.shared().showLiveButton();
					RentevoGift.showOfferButton();
					GvNews.showNewsBanner(1613);
				}else{
					RentevoLive.shared().hideLiveButton();
					RentevoGift.hideOfferButton();
					GvNews.hideNewsBanner(1613);
				}				
			}        	
        });
		
		final Button fullBannerShowButton = (Button)findViewById(R.id.b_full_banner);
		fullBannerShowButton.setOnClickListener(new View.OnClickListener(){
        	
        	boolean check = true;
			@Override
			public void onClick(View v) {
				
				if(check){
					GvNews.showNewsBanner(1613);					
				}else{
					GvNews.showNewsBanner(1613);
				}				
			}        	
        });
		
		final Button pushOnOffButton = (Button)findViewById(R.id.b_push_onoff);
		// The label is first set from the stored opt-in. Each click then flips the stored value
		// and rewrites the label, so the two stay in step.
		if(GvDataManager.shared().isUserAcceptC2dm(this) == true)
			pushOnOffButton.setText("Push is ON");
		else
			pushOnOffButton.setText("Push is OFF");
			
		pushOnOffButton.setOnClickListener(new View.OnClickListener(){
        	int count = 0;
			@Override
			public void onClick(View v) {
				if(GvDataManager.shared().isUserAcceptC2dm(ThreeKingdomsActivity.this) == true)
				{
					GvDataManager.shared().setUserAcceptC2dm(ThreeKingdomsActivity.this, false);		
					pushOnOffButton.setText("Push is OFF");
				}
				else
				{
					GvDataManager.shared().setUserAcceptC2dm(ThreeKingdomsActivity.this, true);					
					pushOnOffButton.setText("Push is ON");
				}
			}        	
        });		
		
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**************************************************
	 * 
	 *    Unity JAVA Plugin Binding Start!!!!
	 * 
	**************************************************/	

	/**************************************************
	 * Regist Unity Listener
	 **************************************************/
	//regist listner
	public void setUnityListerner( String _listenerName)
	{
		// Can be called again to redirect later callbacks to another GameObject. Passing null
		// silences them.
		unityListener = _listenerName;
	} 
	
	
	/**************************************************
	 * UTILS
	 **************************************************/
	public String getPhoneNumber()
	{
		// GvUtils.getPhoneNumber is called twice, once for the log line and once for the return
		// value.
		Log.e("LOGIN TEST",GvUtils.getPhoneNumber(this));
		return GvUtils.getPhoneNumber(this);
	}
	public String getPhoneModel()
	{
		return GvUtils.getPhoneModel();
	}
	
	public String getUUID()
	{
		return GvUtils.getUUID(this);
	}
	
	public String getUDID()
	{
		return GvUtils.getUDID(this);
	}
	
	public String getLanguage()
	{
		Log.e("Language Gettting!!!!!!!!",GvUtils.getLanguage(this));
		return GvUtils.getLanguage(this);
	}
	
	public String getMacAddress()
	{
		return GvUtils.getMacAddress(this);
	}
	
	/**************************************************
	 * Manager
	 **************************************************/
	
	
	public boolean isUserAcceptC2dm()
	{
		return GvDataManager.shared().isUserAcceptC2dm(this);
	}
	
	public void setUserAcceptC2dm( boolean isAccept)
	{
		GvDataManager.shared().setUserAcceptC2dm(this , isAccept);
	}
	


	/**************************************************
	 * Local Pushes 
	 **************************************************/
	public void setLocalPushNotification(int iPushID, String strTitle, String strSender, String strMessage, String strCallBackURL, int iSeconds)
	{
		// Uses the base context of myActivity rather than this. The arguments are forwarded
		// unchanged, with iSeconds in the last position.
		GvUtils.setLocalPushNotification(myActivity.getBaseContext(), iPushID, strTitle, strSender, strMessage, strCallBackURL, iSeconds);
	}
	
	public void cancelLocalPushNotification(int iPushID)
	{
		System.out.println("+-------------------------------");
		System.out.println("        JAVA - cancelLocalPushNotification() : ID = "+iPushID);
		System.out.println("+-------------------------------");
		
		GvUtils.cancelLocalPushNotification(myActivity.getBaseContext(), iPushID);    
	}


	/**************************************************
	 * News 
	 **************************************************/
	public void showNewsBanner(int addressid){
		// The address id travels in arg1, so handleMessage can pass it on to GvNews.
		Message msg = customHandler.obtainMessage();
		msg.what = MSG_NEWS_VISIBLE;
		msg.arg1 = addressid;
		customHandler.sendMessage(msg);
	}
	
	public void hideNewsBanner(int addressid) {
		
		Message msg = customHandler.obtainMessage();
		msg.what = MSG_NEWS_INVISIBLE;
		msg.arg1 = addressid;
		customHandler.sendMessage(msg);
	}

	public void hideAllNewsBanner(){
		Message msg = customHandler.obtainMessage();
		msg.what = MSG_NEWS_ALL_INVISIBLE;				
		customHandler.sendMessage(msg);
	}

	/**************************************************
	 * CPI 
	 **************************************************/
	
	public void showOfferButton() {
		// Only posts the code. The offer button changes later, when the handler runs.
		customHandler.sendEmptyMessage(MSG_CPI_VISIBLE);
	}

	public void hideOfferButton() {
		customHandler.sendEmptyMessage(MSG_CPI_INVISIBLE);
	}

	public boolean GetOfferwallEnabled(){
		// Unlike its neighbours, reads the static GiftData flag directly on the calling thread
		// without going through the handler.
		return GiftData.isOfferwallEnabled;
	}
	
	public void ShowOfferScreen()
	{
		customHandler.sendEmptyMessage(MSG_CPI_SCREEN);
	}
	
	public void requestRentevoGift()
	{
		Log.e("requestRentevoGift","requestRentevoGift");
		customHandler.sendEmptyMessage(MSG_CPI);		
	}
		
	
	
	/**************************************************
	 * Live 
	 **************************************************/
	
	public void requestRentevoLiveLogin()
	{
		// Posts MSG_GVL, and the handler then calls reqestRentevoLiveLogin on its own thread.
		customHandler.sendEmptyMessage(MSG_GVL);		
	}
		
	public void showRentevoLive() {
		customHandler.sendEmptyMessage(MSG_GVL_VISIBLE);
	}

	public void hideRentevoLive() {
		customHandler.sendEmptyMessage(MSG_GVL_INVISIBLE);
	}

	public void requestRentevoLiveOpen()	
	{
		customHandler.sendEmptyMessage(MSG_GVL_OPEN);
	}
	
	public void GameExit(final String msg, final String yes, final String no) {

		// Built on the UI thread for the same reason as showAlert. The title comes from the
		// activity title rather than from a parameter.
		runOnUiThread( new Runnable() {
			@Override
			public void run() {
					new AlertDialog.Builder(myActivity)
		            .setTitle(getTitle())
		            .setMessage(msg)
		            .setPositiveButton(yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming quits the Unity player. The negative button and cancel
							// only dismiss the dialog.
							mUnityPlayer.quit();
						}
					})
					.setNegativeButton(no, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
						}
					}).show(); 	
				}
		});

	}

}
