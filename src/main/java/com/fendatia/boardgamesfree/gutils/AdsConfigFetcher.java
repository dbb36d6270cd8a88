/*
 * Requests the app's missing permissions, then fetches ad-network settings from a remote endpoint
 * on a background thread and stores them in private SharedPreferences. The static entry point
 * builds an instance. Its constructor hashes the package name with MD5, may initialize AdsManager,
 * and starts the fetch only if a network is connected. The fetch posts the hash and parses the
 * JSON reply. When the reply's status is ok and its hash differs from the stored one, the stored
 * network names and per-network configs are rewritten. After every fetch attempt, AdsManager may
 * be notified.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigFetcher {

    /**
     * True only when the caller asked for it and no AdsManager instance existed at construction;
     * notifyDone checks it.
     */
    private boolean notifyManager;
    /**
     * Shared digest; stays null if MD5 is unavailable, and md5Hex then returns an empty string.
     */
    private MessageDigest md = null;
    /**
     * Hex MD5 of the package name, sent as the app identifier; empty if the digest could not be
     * created.
     */
    private String       packageHash = "";
    private SharedPreferences prefs;

    /**
     * Same as init with notifyManager true.
     */
    public static void initWithDefaults(Activity activity) { init(activity,true); }
    /**
     * Requests missing permissions on Android 6 and above and starts fetching the ad settings.
     */
    public static void init(Activity activity, boolean notifyManager) {
        PermissionHelper.requestPermissions(activity);
        new AdsConfigFetcher(activity, notifyManager);
    }
    /**
     * init does not keep this instance; after construction it stays reachable only through the
     * Runnable that startFetch queues.
     */
    private AdsConfigFetcher(Activity activity, boolean notifyManager) {
        prefs = activity.getSharedPreferences("d4teTGVGw1FCMuPa",Context.MODE_PRIVATE);
        // Evaluated before AdsManager.initialize below, so it reflects whether a manager existed
        // before this call.
        this . notifyManager = notifyManager && AdsManager.getInstance()==null;
        try {
            md = MessageDigest.getInstance("MD5");
            packageHash = md5Hex(activity.getPackageName().getBytes());
        }catch (NoSuchAlgorithmException ignored) {}
        if(isClassAvailable(AdsManager.class.getName())) AdsManager.initialize(activity);
        startFetch(activity);
    }
    private String md5Hex (byte[] message) {
        StringBuilder md5Builder = new StringBuilder();
        if(md!=null) {
            md.reset();
            md.update(message);
            byte[] digest = md.digest();
            // Signum 1 reads the 16-byte digest as non-negative, so toString(16) has no minus sign
            // but drops leading zero nibbles; a digest starting with byte 0x0f gives 31
            // characters, and the loop below pads it to 32.
            BigInteger bigInt = new BigInteger(1,digest);
            md5Builder = new StringBuilder(bigInt.toString(16));
            while( md5Builder.length() < 32 ) md5Builder.insert(0,"0"); //pad with leading zeros
        }
        return md5Builder.toString();
    }
    private void startFetch(Context context) {fetchIfOnline(context);}
    /**
     * When offline, nothing is queued and notifyDone never runs for this instance.
     */
    private void fetchIfOnline(Context context) {
        if(AdsConfigFetcher.isNetworkConnected(context)) {
            ExecutorHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {fetchSettings(); }
            });
        }
    }
    /**
     * Runs on an executor thread. Any Throwable, including one thrown by getInputStream for an
     * error status, is printed and swallowed, and notifyDone still runs afterward.
     */
    private void fetchSettings(){
        int rc;
        URL                  url; String payload;
        byte[]               responseBytes = null;
        HttpURLConnection    conn;
        BufferedWriter       writer;
        OutputStream         outStream;
        try {
            url = new URL(decodeBase64("aHR0cDovL2Fkc3dhdGVyZmFsbC5jb20vYXBwc2V0dGluZ3MucGhw"));
            // The body is a decoded prefix followed by JSON carrying only the hash, e.g.
            // {"app":"<32 hex chars>"}.
            payload = decodeBase64("ZGF0YT0=") +
                    "{\"app\":\""+ packageHash +"\"}";
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(decodeBase64("R0VU"));
            conn.setDoInput(true);
            // Needed so getOutputStream below can send the payload as the request body.
            conn.setDoOutput(true);
            outStream = conn.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(outStream,"UTF-8"));
            writer.write(payload);
            writer.flush();
            writer.close();
            outStream.close();
            conn.connect();
            rc = conn.getResponseCode();
            // The body is read before the status check, and only a 200 reply is applied.
            responseBytes = readStream(new BufferedInputStream(conn.getInputStream()));
            if(rc == 200) applyConfig(responseBytes);
        }catch (Throwable th) {th.printStackTrace();}
        notifyDone();
    }
    /**
     * Bodies not starting with { or [ are ignored; a body starting with [ fails JSONObject
     * parsing, leaves response null, and saves nothing.
     */
    private void applyConfig(byte[] responseBytes) {
        if(responseBytes == null) return;
        JSONObject response = null; String responseText = (new String(responseBytes)).trim();
        if(responseText.startsWith("{") || responseText.startsWith("[") ) {
            try {response = new JSONObject(responseText);} catch (JSONException e) { e.printStackTrace();}
            if(response!=null && response.optString("status","--").equals("ok")){
                // Both sides default to "0". If nothing is stored and the reply has no hash field,
                // they compare equal and nothing is saved.
                String hash = prefs.getString("qMOjqGvIZRraa3Cv","0");
                if(!hash.equals(response.optString("hash","0"))) {
                    saveNetworks(response);
                }
            }
        }
    }
    private void notifyDone() {
        if(isClassAvailable(AdsManager.class.getName())&&notifyManager) AdsManager.onSettingsFetched(null);
    }
    private String decodeBase64(String st) {
        // Converts the decoded bytes with the platform default charset.
        return new String(Base64.decode(st, Base64.NO_WRAP));  //No WRAP
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1; the stream is not closed here.
     */
    private byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = 1024;
        byte[] buffer = new byte[i];
        int j;
        while ((j = is.read(buffer, 0, i)) != -1) {
            bo.write(buffer, 0, j);
        } return bo.toByteArray();
    }
    /**
     * The hash is stored before the networks are parsed, so a later reply with the same hash is
     * skipped even if this one had no networks object. Entries are looked up by the keys "1"
     * through count, so with keys "1" and "3" the count is 2, and only "1" and "2" are tried,
     * which means "3" is never read.
     */
    private void saveNetworks(JSONObject response){
        prefs.edit().putString("qMOjqGvIZRraa3Cv", response.optString("hash","0")).apply();
        StringBuilder names = new StringBuilder();
        JSONObject networks = response.optJSONObject("networks");
        JSONObject configs = new JSONObject();
        if(networks!=null){
            String name ;
            JSONObject network; JSONObject networkConfig ;
            int count = networks.length();
            for(int i=1; i<=count; i++){
                if((network = networks.optJSONObject(""+i))!=null){
                    name = network.optString("name","--");
                    if(!name.equals("--")) {
                        // Every name is followed by the separator, e.g. two networks give
                        // "a###b###".
                        names.append(name);
                        names.append("###");
                    }
                    name = network.optString("name","--");
                    if(!name.equals("--")) {
                        Iterator<String> iterator = network.keys();
                        if (iterator != null) {
                            networkConfig = new JSONObject();
                            while (iterator.hasNext()) {
                                String key  = iterator.next();
                                // Every field except name is copied; a key whose getString throws
                                // is skipped.
                                if(!key.equals("name"))
                                    try {
                                        networkConfig.put(key, network.getString(key));
                                    }
                                    catch (JSONException ignore) {}
                            }
                            try {
                                // A repeated name overwrites the earlier config here, but the name
                                // still appears twice in the names list.
                                configs.putOpt(network.optString("name"), networkConfig);
                            } catch (JSONException ignore) {}

                        }
                    }
                }
            }
            // Written only when a networks object exists; otherwise only the hash was updated.
            prefs.edit().putString("jOSfOnupEZnL8Pn2",names.toString()).putString("h6SSC00OB1nbJKEA",configs.toString()).apply();
        }
    }
    private static boolean isClassAvailable(String classname){
        try {
            Class.forName(classname);
        }catch (ClassNotFoundException ignored) { return false; }
        return true;
    }
    /**
     * False for a null context, a missing ConnectivityManager, or no active connected network.
     */
    static boolean isNetworkConnected(Context context) {
        if(context==null) return false;
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm==null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
