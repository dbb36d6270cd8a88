/*
 * Hosts a MIDlet-style game in one Android activity. onCreate normalises the screen size, picks a
 * resolution-specific DeviceDefines once, and lays out a SurfaceViewStub plus, while
 * MIDlet.isLocked(), a banner ad. The surface forwards touches to MIDlet.canvas and paints it
 * through Graphics, and lifecycle callbacks drive midlet startApp, pauseApp and destroyApp. Other
 * classes reach the game through the static activity, surface, midlet and Target fields, and
 * midlet and Target outlive a recreated activity. It also wraps Play Games sign-in, achievements,
 * leaderboards and real-time rooms, passing received bytes to MultiplayerHelper, and refreshes a
 * stored promo link in the background.
 */
package com.fendatia.boardgamesfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.fendatia.boardgamesfree.alldpi.MJMidlet;
import com.fendatia.boardgamesfree.alldpi.ScreenObject;
import com.fendatia.boardgamesfree.device.Defines1024;
import com.fendatia.boardgamesfree.device.Defines1280;
import com.fendatia.boardgamesfree.device.Defines1920;
import com.fendatia.boardgamesfree.device.Defines2560;
import com.fendatia.boardgamesfree.device.Defines320;
import com.fendatia.boardgamesfree.device.Defines480;
import com.fendatia.boardgamesfree.device.Defines800;
import com.fendatia.boardgamesfree.device.DeviceDefines;
import com.fendatia.boardgamesfree.gutils.AdsConfigFetcher;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Implements the three room listener interfaces so this instance can be passed as the listener to
 * RoomConfig.builder and to the RealTimeMultiplayer leave call.
 */
public class App extends BaseGameActivity
        implements RealTimeMessageReceivedListener, RoomStatusUpdateListener, RoomUpdateListener {
    public static final boolean USE_DEMO = true;
    /**
     * Purchase-state codes held in BUY_STATE; within this class initBuy assigns BUY_STATE_PURHASED
     * unconditionally.
     */
    public static final int BUY_STATE_UNDEFINED = 0;
    public static final int BUY_STATE_STARTED = 1;
    public static final int BUY_STATE_SENT = 2;
    public static final int BUY_STATE_PURHASED = 8;
    public static final int BUY_STATE_ERROR = 64;
    public static final int BUY_USER_CANCELED = 32;
    public static final int BUY_BILLING_NOT_SUPPORTED = 0xff;
    public static final String ITEM_NAME = "unlockfullversion";
    public static final int NUM_WIN_COUNT = 4;
    public static final int NUM_WIN_ADD = 5;
    public static final String saveName = "MahjongFree";
    public static final String LINK_PROMO = "";

    /**
     * Static so it survives a destroy-and-recreate of the activity: onCreate builds a new MJMidlet
     * only when this is null, and onDestroy clears it only when the activity is finishing.
     */
    public static MIDlet midlet;
    private AdView adView = null;

    /**
     * Current activity instance, set early in onCreate and cleared in onDestroy; static helpers
     * such as shareLoad, addReklama and openPromo dereference it, so they must run while an
     * activity exists.
     */
    public static App activity;
    /**
     * The view the game draws on and takes touches from; replaced by removeReklama and cleared in
     * onDestroy.
     */
    public static SurfaceViewStub surface;
    /**
     * Resolution profile picked in onCreate together with the midlet, so it is chosen once per
     * midlet lifetime rather than once per activity instance.
     */
    public static DeviceDefines Target;
    /**
     * One-shot flag consumed by showAdd, which resets it to false before posting its task.
     */
    public static boolean needAdd = false;
    public int BUY_STATE;
    private static final String DB_INITIALIZED = "db_initialized";
    /**
     * Pixel height reserved under the surface for the banner; set by addReklama, zeroed by
     * removeReklama and subtracted from aheight when sizing the surface.
     */
    static int bannerHeight;
    /**
     * When true at sign-in success the menu is re-initialised with 115; both sign-in outcomes
     * reset it to false.
     */
    public boolean showMenu = false;
    /**
     * Screen size with awidth as the shorter side and aheight as the longer;
     * onWindowAttributesChanged later overwrites aheight with the visible frame's bottom edge.
     */
    public int awidth;
    public int aheight;
    /**
     * Mirrors the lifecycle: true after onResume, false after onPause.
     */
    public boolean isActive = true;
    /**
     * Request codes matched in onActivityResult for the opponent picker and the waiting room.
     */
    static final int RC_SELECT_PLAYERS = 10000;
    static final int RC_WAITING_ROOM = 10002;
    /**
     * Room ID set when a room is created, joined or connected, and cleared by leaveRoom; outgoing
     * messages are addressed to this room.
     */
    String mRoomId = null;
    boolean mMultiplayer = false;
    /**
     * Filled in onConnectedToRoom; sendMultiplayerMessage iterates it, so sending requires a
     * connected room first.
     */
    ArrayList<Participant> mParticipants = null;
    /**
     * This device's participant ID in the room, used to skip sending to itself.
     */
    String mMyId = null;

    private enum Managed {MANAGED, UNMANAGED} ;
    /**
     * Request codes for the achievements and leaderboard screens; onActivityResult has no case for
     * them, so their results go straight to the superclass.
     */
    static int REQUEST_ACHIEVEMENTS = 234;
    static int REQUEST_LEADERBOARD = 432;
    static final String TAG = "Mahjong";
    /**
     * SharedPreferences file and keys under which the downloaded promo text and URL are cached
     * between launches.
     */
    static final String PromoSaveName = "mahjongpromo";
    static final String PromoSaveText = "promotext";
    static final String PromoSaveURL = "promourl";
    /**
     * Loaded from preferences in onCreate, with the text falling back to "Mahjong II" when nothing
     * is stored, and overwritten by the DownloadPromo background thread.
     */
    public static String PromoText;
    public static String PromoURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must precede setContentView, and setConnectOnStart must precede super.onCreate,
        // where the game helper is set up, so Play Games does not connect on its own; startSignIn
        // starts sign-in instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getGameHelper().setConnectOnStart(false);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set before shareLoad, which reads the static activity field.
        activity = this;
        setContentView(R.layout.main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        surface = new SurfaceViewStub(this);
        surface.setFocusable(true);
        surface.setFocusableInTouchMode(true);

        shareLoad();

        // getWidth and getHeight follow the current orientation, so the swap below makes awidth
        // the short side and aheight the long one; a 1920x1080 landscape display becomes awidth
        // 1080, aheight 1920.
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        awidth = windowManager.getDefaultDisplay().getWidth();
        aheight = windowManager.getDefaultDisplay().getHeight();
        if (aheight < awidth) {
            int tmp = awidth;
            awidth = aheight;
            aheight = tmp;
        }
        InformAct.init();
        // Only a fresh midlet gets a new profile, chosen by the long side: 1920 picks Defines1920,
        // 1024 picks Defines1024, 850 picks Defines800, 480 picks Defines480, and 420 or less
        // falls to Defines320.
        if (midlet == null) {
            midlet = new MJMidlet();
            if (aheight >= 2000) {
                Target = new Defines2560();
            } else if (aheight >= 1400) {
                Target = new Defines1920();
            } else if (aheight >= 1100) {
                Target = new Defines1280();
            } else if (aheight >= 960) {
                Target = new Defines1024();
                // Long sides from 960 to 999 keep Defines1024 but swap in the font_3 font data and
                // image.
                if(aheight < 1000)
                {
                    Target.FONT_NORMAL = R.raw.font_3; 
                    Target.FONT_NORMAL_IMAGE =  R.drawable.font_3;
                }
            } else if (aheight >= 800) {
                Target = new Defines800();
            } else if (aheight > 420) {
                Target = new Defines480();
            } else
                Target = new Defines320();

        }
        initBuy();
        LinearLayout layout = findViewById(R.id.linearLayout);
        layout.addView(surface);
        // While locked, the surface is shrunk to leave room for the banner: with aheight 1920,
        // density 3 and awidth 1080, addReklama gives 150 px, so the surface gets 1770 px and the
        // ad sits below it in the top-aligned layout.
        if (MIDlet.isLocked()) {
            addReklama();
            if (adView != null) {
                ViewGroup.LayoutParams params = surface.getLayoutParams();
                params.height = aheight - bannerHeight;
                params.width = awidth;
                surface.setLayoutParams(params);
                surface.requestLayout();
                layout.addView(adView);

                AdRequest adRequest =
                        new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.requestLayout();
                layout.setGravity(Gravity.TOP);
            }
        }
        // On API 9 and later, fixed landscape or portrait requests are widened to their sensor
        // variants so the screen can flip 180 degrees.
        if (Build.VERSION.SDK_INT >= 9) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // Cached promo values are usable at once; DownloadPromo then refreshes them
        // asynchronously, so openPromo may see either the old or the new values.
        SharedPreferences PromoPrefs = getSharedPreferences(PromoSaveName, Context.MODE_PRIVATE);
        PromoText = PromoPrefs.getString(PromoSaveText, "Mahjong II");
        PromoURL = PromoPrefs.getString(PromoSaveURL, "");
        DownloadPromo();
        AdsConfigFetcher.initWithDefaults(this);

    }

    /**
     * Drops the banner: hides the menu's unlock button, zeroes the banner height, replaces the
     * whole content view with a fresh full-screen surface, then asks the midlet to resume.
     */
    public void removeReklama() {

        if (ScreenObject.menu != null)
            ScreenObject.menu.RemoveUnlockButton();
        bannerHeight = 0;
        adView = null;
        // Replaces the static surface, so touches and repaints now go to the view set as content
        // below.
        surface = new SurfaceViewStub(this);
        surface.setFocusable(true);
        surface.setFocusableInTouchMode(true);
        setContentView(surface);
        midlet.resumeRequest();

    }

    void DownloadPromo() {
        // A one-shot Timer with zero delay runs the fetch on its own thread, off the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpResponse response = null;
                    HttpGet httpGet = new HttpGet("http://promo.example/promo/mahjong1_google_menuitem.txt");
                    HttpEntity resEntityGet = null;
                    response = httpclient.execute(httpGet);
                    resEntityGet = response.getEntity();
                    String ResponseString;
                    if (resEntityGet != null) {
                        ResponseString = EntityUtils.toString(resEntityGet);
                        // strip a UTF-8 byte order mark read in the wrong charset
                        if (ResponseString.startsWith("\u0413\u0407\u0412\u00bb\u0412\u0457"))
                            ResponseString = ResponseString.substring(6);

                        // The body is read as CRLF-separated lines, with the URL on the first line
                        // and the display text on the second.
                        String[] SplitStrings = ResponseString.split("\r\n");
                        PromoURL = SplitStrings[0];
                        PromoText = SplitStrings[1];
                        // Stored so the next onCreate starts with these values; commit blocks
                        // until written, which only holds up the timer thread.
                        SharedPreferences prefs = getSharedPreferences(PromoSaveName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PromoSaveText, PromoText);
                        editor.putString(PromoSaveURL, PromoURL);
                        editor.commit();
                    }
                } catch (Exception ex) {
                    // Network, parsing and missing-line failures are printed and otherwise
                    // ignored.
                    ex.printStackTrace();
                }
                // Placed outside the try so the timer thread is cancelled after every attempt,
                // whether it succeeded or not.
                timer.cancel();
            }
        }, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs only with a banner: one second after focus returns, fullscreen is re-applied, the
        // surface is laid out again and a new ad is requested; any throwable is printed so the
        // delayed task cannot crash the app.
        if (hasFocus && adView != null && surface != null) {
            surface.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        surface.requestLayout();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        // Resume order is ad first, then the active flag, then the midlet's startApp.
        super.onResume();
        if (adView != null)
            adView.resume();
        isActive = true;
        if (midlet != null)
            midlet.startApp();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
        isActive = false;
        // pauseApp failures are printed rather than propagated out of onPause.
        try {
            if (midlet != null)
                midlet.pauseApp();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        // On a configuration-change destroy isFinishing is false, so the midlet and Target are
        // kept for the next onCreate; only a real finish tears down the canvas and midlet.
        if (midlet != null && isFinishing()) {
            MIDlet.canvas = null;
            midlet.destroyApp(true);
            midlet = null;
            InformAct.close();
        }
        // Cleared on every destroy, so static callers must tolerate a null activity or surface
        // between instances.
        activity = null;
        surface = null;

    }

    /**
     * Creates the banner through the static activity and picks its reserved height: 90 dp when the
     * short side is at least 600 dp, else 50 dp; density 2 with awidth 1200 gives 180 px, and
     * density 3 with awidth 1080 gives 150 px.
     */
    public void addReklama() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId("YOUR_AD_UNIT_ID");
        activity.adView.setAdSize(AdSize.SMART_BANNER);
        if (metrics.density * 600 <= awidth)
            bannerHeight = (int) (90 * metrics.density);
        else
        	bannerHeight = (int) (50 * metrics.density);
    }

    public void initBuy() {
        BUY_STATE = BUY_STATE_PURHASED;
    }

    /**
     * Returns null when no activity exists, so callers such as GameProgress pass null on through.
     */
    public static String getStringFromRes(int id) {
        if (activity != null) {
            return activity.getString(id);
        }
        return null;
    }

    /**
     * Posts at most one UI-thread task each time needAdd is set, clearing the flag first.
     */
    public void showAdd() {
        if (needAdd) {
            needAdd = false;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });

        }
    }

    /**
     * Unlocks a level in the midlet if one exists, then logs through InformAct.
     */
    public void vungleUnlock() {
        if (midlet != null)
            midlet.unlockLevel();
        InformAct.LogInfo("Video Add watched");
    }

    /**
     * Opens PromoURL with ACTION_VIEW; failures such as having no activity able to handle the URI,
     * or a null activity, are caught and printed.
     */
    public static void openPromo() {
        try {
            String url = PromoURL;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is turned into a tap 10 px inside the surface's bottom-right corner, press then
        // release, so the game canvas decides what back does; super is not called, so the activity
        // is not finished here.
        if (surface != null) {
            if (midlet != null) {
                if (MIDlet.canvas != null) {
                    MIDlet.canvas.pointerPressed(surface.getWidth() - 10, surface.getHeight() - 10);
                    MIDlet.canvas.pointerReleased(surface.getWidth() - 10, surface.getHeight() - 10);
                }

            }
        }
    }

    ;

    @Override
    public void onSignInFailed() {
        showMenu = false;
    }

    @Override
    public void onSignInSucceeded() {
        // After success the menu is re-initialised if requested, then all achievements and the
        // total score are republished from saved progress.
        if (showMenu)
            ScreenObject.menu.init(115);
        showMenu = false;
        
        GameProgress.checkAll();
    }

    public void publishAchievement(String achievementID) {
    	// Dropped silently while not connected, so achievements earned offline are only sent by a
    	// later checkAll.
    	if(getApiClient().isConnected())
        Games.Achievements.unlock(getApiClient(), achievementID);
    }

    public void publishScore(int score) {
    	// Uses the same connection guard and submits to the best-scores leaderboard.
    	if(getApiClient().isConnected())
        Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_best_scores__challenge), score);
    }

    public void showAchievements() {
        startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),
                REQUEST_ACHIEVEMENTS);
    }

    public void showLeaderboards() {
        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_best_scores__challenge)),
                REQUEST_LEADERBOARD);
    }

    public void startSignIn() {
        // User-initiated sign-in; the result arrives in onSignInSucceeded or onSignInFailed.
        beginUserInitiatedSignIn();
    }

    @Override
    public boolean isSignedIn() {
        return getApiClient().isConnected();
    }

    public void startQuickMatch() {
        try {
            Log.i(TAG, "startQuickMatch");
            // Auto-match for exactly one opponent (min 1, max 1) with no exclusive role mask; this
            // instance receives room updates, status changes and messages.
            Bundle am = RoomConfig.createAutoMatchCriteria(1, 1, 0);
            // kick the match off
            RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
            roomConfigBuilder.setAutoMatchCriteria(am);

            roomConfigBuilder.setRoomStatusUpdateListener(this);
            roomConfigBuilder.setMessageReceivedListener(this);
            Games.RealTimeMultiplayer.create(getApiClient(), roomConfigBuilder.build());
            // The keep-screen-on flag is set through runOnUiThread; leaveRoom clears it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() { activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
            });

        } catch (Exception e) {
            Log.i(TAG, "quickMatchException:" + e);
            e.printStackTrace();
        }
    }

    public void startselectmatch() {
    	final int MIN_OPPONENTS = 1;
    	final int MAX_OPPONENTS = 3;
    	
        // Opens the picker allowing one to three opponents; the choice comes back in
        // onActivityResult under RC_SELECT_PLAYERS.
        Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(getApiClient(), MIN_OPPONENTS, MAX_OPPONENTS);
        startActivityForResult(intent, RC_SELECT_PLAYERS);
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        Log.d(TAG, "onJoinedRoom(" + statusCode + ", " + room + ")");
        // Stores the room ID and opens the waiting room; Integer.MAX_VALUE as the minimum to start
        // means it waits for every participant rather than starting early.
        mRoomId = room.getRoomId();

        // show the waiting room UI
        Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(getApiClient(), room, Integer.MAX_VALUE);
        startActivityForResult(i, RC_WAITING_ROOM);
    }

    @Override
    public void onLeftRoom(int statusCode, String roomId) {
        Log.i(TAG, "onLeftRoom(" + statusCode + ", " + roomId + ")");
    }

    @Override
    public void onRoomConnected(int statusCode, Room room) {
        Log.i(TAG, "onRoomConnected(" + statusCode + ", " + room + ")");
    }

    @Override
    public void onRoomCreated(int statusCode, Room room) {
        Log.i(TAG, "onRoomCreated(" + statusCode + ", " + room + ")");
        // A failed creation logs and returns without storing the room or showing the waiting room.
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            Log.e(TAG, "*** Error: onRoomCreated, status " + statusCode);
            return;
        }
        mRoomId = room.getRoomId();

        Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(getApiClient(), room, Integer.MAX_VALUE);
        startActivityForResult(i, RC_WAITING_ROOM);
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
        // Only the raw payload bytes are handed on; the sender is not passed.
        MultiplayerHelper.handleMessage(realTimeMessage.getMessageData());
    }
    

    void leaveRoom() {
        // Leaves at most once per room: the ID is cleared after leave, so a repeat call only
        // clears the keep-screen-on flag.
        if (mRoomId != null) {
            Games.RealTimeMultiplayer.leave(getApiClient(), this, mRoomId);
            mRoomId = null;
        }
        try {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    public void sendMultiplayerMessage(byte[] buf) {
        // Needs mParticipants from onConnectedToRoom. The first byte selects the channel, nonzero
        // for reliable and zero for unreliable, so buf must hold at least one byte; self and
        // participants not in the joined state are skipped.
        for (Participant p : mParticipants) {
            if (p.getParticipantId().equals(mMyId))
                continue;
            if (p.getStatus() != Participant.STATUS_JOINED)
                continue;
            if (buf[0] != 0) {
                Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, buf,
                        mRoomId, p.getParticipantId());
            } else {
                Games.RealTimeMultiplayer.sendUnreliableMessage(getApiClient(), buf, mRoomId,
                        p.getParticipantId());
            }
        }
    }

    @Override
    public void onConnectedToRoom(Room room) {
        Log.i(TAG, "onConnectedToRoom");

        //get participants and my ID:
        mRoomId = room.getRoomId();
        // Snapshot of participants at connection time; mMyId maps the signed-in player to this
        // room's participant ID.
        mParticipants = room.getParticipants();

        mMyId = room.getParticipantId(Games.Players.getCurrentPlayerId(getApiClient()));
        // initMap also runs when the waiting room returns OK, so it can be reached from both
        // places.
        MultiplayerHelper.initMap();
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onDisconnectedFromRoom(Room room) {
        Log.i(TAG, "onDisconnectedFromRoom");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onP2PConnected(String participantId) {
        Log.i(TAG, "onP2PConnected");

    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onP2PDisconnected(String participantId) {
        Log.i(TAG, "onP2PDisconnected");

    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onPeerDeclined(Room room, List<String> participantIds) {
        Log.i(TAG, "onPeerDeclined");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onPeerInvitedToRoom(Room room, List<String> participantIds) {
        Log.i(TAG, "onPeerInvitedToRoom");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onPeerJoined(Room room, List<String> participantIds) {
        Log.i(TAG, "onPeerJoined");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onPeerLeft(Room room, List<String> peersWhoLeft) {
        Log.i(TAG, "onPeerLeft");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onPeersConnected(Room room, List<String> peers) {
        Log.i(TAG, "onPeersConnected");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onPeersDisconnected(Room room, List<String> peers) {
        Log.i(TAG, "onPeersDisconnected");
    }

    // Room status change methods

    // not used, but necessary to satisfy the interface
    @Override
    public void onRoomAutoMatching(Room room) {
        Log.i(TAG, "onRoomAutoMatching");
    }

    // not used, but necessary to satisfy the interface
    @Override
    public void onRoomConnecting(Room room) {
        Log.i(TAG, "onRoomConnecting");
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        switch (requestCode) {

            case RC_SELECT_PLAYERS:
                // the picked opponents are invited, and the rest of the seats auto-matched
                if (responseCode == Activity.RESULT_OK) {
                    // Extras default to 0, and auto-match criteria are added only when at least
                    // one auto-match seat was requested; one invited friend plus one random seat
                    // gives min and max of 1.
                    int minAutoMatch = intent.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
                    int maxAutoMatch = intent.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
                    RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
                    roomConfigBuilder.addPlayersToInvite(intent.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS));
                    if (minAutoMatch > 0)
                        roomConfigBuilder.setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(minAutoMatch, maxAutoMatch, 0));
                    roomConfigBuilder.setRoomStatusUpdateListener(this);
                    roomConfigBuilder.setMessageReceivedListener(this);
                    Games.RealTimeMultiplayer.create(getApiClient(), roomConfigBuilder.build());
                    // Set directly here, since onActivityResult runs on the UI thread.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;

            case RC_WAITING_ROOM:
                // we got the result from the "waiting room" UI.
                if (responseCode == Activity.RESULT_OK) {
                    // ready to start playing
                    Log.d(TAG, "Starting game (waiting room returned OK).");
                    MultiplayerHelper.initMap();
                } else if (responseCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
                    // player indicated that they want to leave the room
                    leaveRoom();
                } else if (responseCode == Activity.RESULT_CANCELED) {
                    // Dialog was cancelled, which means leaving the room too.
                    leaveRoom();
                }
                break;
        }
        // Always forwarded, so the superclass also sees every result, including sign-in
        // resolutions for the game helper.
        super.onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        try {
            Window window = getWindow();
            Rect rect = new Rect();
            if (window != null)
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // aheight becomes the bottom of the visible frame, or 0 if the window is null; the
            // surface height is re-derived only when a profile, a surface and a banner all exist,
            // and exceptions are ignored.
            aheight = rect.bottom;
            if (App.Target != null)
                if (App.surface != null)
                    if (adView != null)
                        App.surface.getLayoutParams().height = aheight - bannerHeight;
        } catch (Exception e) {
        }
        super.onWindowAttributesChanged(params);

    }

    public static void shareLoad() {
        // Copies once: if this app already has a "settings" file nothing happens.
        if (activity.getFileStreamPath("settings").exists())
            return;
        // "mjShare" is opened first, so if it is missing the exception fires before "settings" is
        // created and the next launch tries again; data moves in 1 KB chunks until read reports no
        // more, and both streams close through try-with-resources.
        try (FileInputStream inFile = activity.createPackageContext("com.fendatia.boardgamesfree", 0).openFileInput(
                    "mjShare");
            FileOutputStream outFile = activity.openFileOutput("settings",
                    Context.MODE_PRIVATE)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inFile.read(buf)) > 0) {
                outFile.write(buf, 0, len);
            }
            outFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SurfaceViewStub extends SurfaceView {

        private static final float CONST_MV = 1f;

        private Graphics internalGraphics;

        private float deltaTouchX;
        private float deltaTouchY;

        public SurfaceViewStub(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Coordinates are truncated to ints; DOWN, UP and MOVE map to press, release and drag,
            // other actions are ignored, and every event is reported as handled.
            if (App.midlet != null) {
                if (MIDlet.canvas != null) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            MIDlet.canvas.pointerPressed(x, y);
                            break;
                        case MotionEvent.ACTION_UP:
                            MIDlet.canvas.pointerReleased(x, y);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            MIDlet.canvas.pointerDragged(x, y);
                            break;
                    }
                }

            }
            return true;
        }

        @Override
        public boolean onTrackballEvent(MotionEvent event) {
            // Trackball input is consumed and discarded.
            return true;
        }

        @Override
        protected void onDraw(android.graphics.Canvas c) {
            try {
                // One Graphics wrapper is kept and only its canvas is swapped per frame; each
                // frame is cleared to black before the game canvas paints.
                if (this.internalGraphics == null)
                    this.internalGraphics = new Graphics(c);
                else
                    this.internalGraphics.canvas = c;

                if (App.midlet != null) {

                    if (MIDlet.canvas != null) {
                        this.internalGraphics.setColor(0x000000);
                        this.internalGraphics.fillRect(0, 0, getWidth(), getHeight());
                        MIDlet.canvas.paint(this.internalGraphics);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void repaint() {
            android.graphics.Canvas drawCanvas = null;
            try {
                // Locks the holder's canvas, draws and posts; the unlock sits after the catch so a
                // throwing onDraw still releases a locked canvas, and a null lock (surface not
                // ready) skips it.
                drawCanvas = this.getHolder().lockCanvas(null);
                onDraw(drawCanvas);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (drawCanvas != null)
                this.getHolder().unlockCanvasAndPost(drawCanvas);
        }
    }
}
