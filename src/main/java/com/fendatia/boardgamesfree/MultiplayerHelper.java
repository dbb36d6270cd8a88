/*
 * Runs a two-player handshake over byte messages whose first byte is a state code. initMap picks a
 * random offset and sends it as a map-select message; the receiver folds that offset into its own
 * pick, moves to map-confirm and replies with the combined map number. A confirm that arrives in
 * the confirm state with a matching number starts the game; otherwise breakConnection is called.
 * The state and map number live in static fields shared by all calls, and sendState packs the dice
 * count into a playing message.
 */
package com.fendatia.boardgamesfree;

import com.fendatia.boardgamesfree.alldpi.ScreenObject;

public class MultiplayerHelper {
	
	static int Pos_State = 0;
	static byte STATE_INIT = 127;
	static byte STATE_PLAYING = 0;
	static byte STATE_WON = 1;
	static byte STATE_GAMEOVER = 2;
	static byte STATE_MAP_SELECT = 3;
	static byte STATE_MAP_CONFIRM = 4;
	
	static byte CurrentState;
	static byte MapNumber;
	
	static byte MinMap = 5;
	static byte MaxMap = 22;
	
	static boolean processing = false;
	static boolean mapProcessing = false;
	
	public static void init ()
	{
		MapNumber = -1;
		CurrentState = STATE_INIT;
	}
	
	public static synchronized void handleMessage(byte[] message)
	{
		// Messages and initMap take the class lock, so they run one at a time; the loop waits in
		// 100 ms steps while a flag is still set.
		while (processing || mapProcessing)
		{
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		processing = true;
		
		byte IncomingState = message[Pos_State];
		System.out.println("IncomingState " +IncomingState);
		
		if (IncomingState == STATE_PLAYING)
		{
			// Inverse of sendState: both bytes are read unsigned, so 300 sent as 1 and 44 comes
			// back as 1*256+44 = 300; counts from 0 to 65535 round-trip.
			int dicesCount = (message[Pos_State + 1] & 0xFF) * 256 + (message[Pos_State + 2] & 0xFF);
		}
		else if (IncomingState == STATE_MAP_SELECT)
		{
			byte IncomingMapNumber = message[Pos_State + 1];
			System.out.println("IncomingMapNumber " +IncomingMapNumber);
			
			if (CurrentState == STATE_INIT) {
				initMap();
			}
			
			CurrentState = STATE_MAP_CONFIRM;
			// Sums the local and incoming picks and wraps them into MinMap..MaxMap-1: with picks
			// 10 and 12, 5 + 22 % 17 = 10.
			MapNumber = (byte) (MinMap + (MapNumber + IncomingMapNumber) % (MaxMap - MinMap));
			
			byte[] reply = new byte[2];
			reply[Pos_State] = CurrentState;
			reply[Pos_State + 1] = MapNumber;
			App.activity.sendMultiplayerMessage(reply);
		}
		else if (IncomingState == STATE_MAP_CONFIRM)
		{
			byte IncomingMapNumber = message[Pos_State + 1];
			System.out.println("IncomingMapNumber " +IncomingMapNumber);
			
			if (CurrentState == STATE_MAP_CONFIRM && MapNumber == IncomingMapNumber) {
				startMultiplayerGame();
			}
			else {
				breakConnection();
			}
		}
		
		processing = false;
	}
	
	private static void startMultiplayerGame() {
		ScreenObject.game.startMultiplayerGame(MapNumber);
		ScreenObject.menu.hide();
		ScreenObject.game.show();
	}

	public static void sendState ()
	{
		byte[] message = new byte[3];
		message[Pos_State] = STATE_PLAYING;
		message[Pos_State + 1] = (byte) (ScreenObject.game.dicesCount / 256);
		message[Pos_State + 2] = (byte) (ScreenObject.game.dicesCount % 256);
		App.activity.sendMultiplayerMessage(message);
	}
	
	public static synchronized void initMap() {
		mapProcessing = true;
		
		CurrentState = STATE_MAP_SELECT;
		MapNumber = (byte) (Math.random() * (MaxMap - MinMap));
		byte[] message = new byte[2];
		message[Pos_State] = CurrentState;
		message[Pos_State + 1] = MapNumber;
		App.activity.sendMultiplayerMessage(message);
		
		mapProcessing = false;
	}
	
	public static void breakConnection() {
		
	}

}
