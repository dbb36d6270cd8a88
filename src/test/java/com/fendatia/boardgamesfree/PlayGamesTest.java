/*
 * Tests App's Play Games wiring under Robolectric by reading back the calls logged under the tag
 * "PlayGames". setUp starts the host and clears the log, and tearDown stops the host, so each test
 * begins with an empty log. The helpers asked, unlocked and sentMap read that log, and the last
 * two clear it again, so each check sees only the calls made since the step before it. The
 * quick-match test follows the tower handshake: each side sends a map number, both derive the same
 * tower from the pair, and the game starts only when the peer confirms that tower.
 */
package com.fendatia.boardgamesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendatia.boardgamesfree.alldpi.Game;
import com.fendatia.boardgamesfree.alldpi.Host;
import com.fendatia.boardgamesfree.alldpi.ScreenObject;
import com.fendatia.boardgamesfree.alldpi.Settings;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Play Games through App: sign-in, achievements and score, quick match, the Games screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	private App app;

	@Before
	public void setUp() {
		app = Host.start();
		// Start-up may log calls of its own; clearing here keeps them out of what asked() returns.
		ShadowLog.clear();
	}

	@After
	public void tearDown() throws InterruptedException {
		Host.stop();
	}

	/** What the Play Games stand-ins were asked since the last clear. */
	private static List<String> asked() {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayGames"))
			msgs.add(item.msg);
		return msgs;
	}

	/** Records: level 3's best time, levels 0..scored-1 scored 1, 2, 3...; then checkAll. */
	private Set<String> unlocked(int time, int scored) {
		// Only bestTimes[3] and the first scored towers hold records, so each case controls
		// exactly what checkAll can unlock.
		Arrays.fill(Settings.bestTimes, 3600000);
		Settings.bestTimes[3] = time;
		Arrays.fill(Settings.bestScores, 0);
		for (int i = 0; i < scored; i++)
			Settings.bestScores[i] = i + 1;
		ShadowLog.clear();
		GameProgress.checkAll();
		List<String> msgs = asked();
		// The last call must submit the sum 1 + 2 + ... + scored, for example 45 when scored is 9.
		assertEquals("Leaderboards.submitScore(" + app.getString(R.string.leaderboard_best_scores__challenge)
				+ ", " + scored * (scored + 1) / 2 + ")", msgs.get(msgs.size() - 1));
		Set<String> ids = new TreeSet<>();
		// Every call before the submit is taken as an achievement unlock, and its id is cut out of
		// the call text.
		for (String m : msgs.subList(0, msgs.size() - 1))
			ids.add(m.replaceAll("^Achievements\\.unlock\\((.*)\\)$", "$1"));
		return ids;
	}

	private Set<String> ids(int... resIds) {
		Set<String> ids = new TreeSet<>();
		for (int id : resIds)
			ids.add(app.getString(id));
		return ids;
	}

	@Test
	public void achievementsAndScoreFollowTheRecordsOnceSignedIn() {
		Arrays.fill(Settings.bestTimes, 30000);
		Arrays.fill(Settings.bestScores, 5);
		GameProgress.checkAll();
		// Records that would unlock achievements send nothing while the player is not signed in.
		assertFalse(app.isSignedIn());
		assertEquals(new ArrayList<String>(), asked());

		app.startSignIn();
		assertTrue(app.isSignedIn());
		// A time of 60000 ms expects "leisurely" and 59999 ms adds "faster than light"; one scored
		// tower expects "challenge accepted", 10 add "challenger" and 38 add "challenge master".
		assertEquals(ids(), unlocked(3600000, 0));
		assertEquals(ids(R.string.achievement_leisurely, R.string.achievement_challenge_accepted),
				unlocked(60000, 1));
		assertEquals(ids(R.string.achievement_leisurely, R.string.achievement_faster_than_light,
				R.string.achievement_challenge_accepted), unlocked(59999, 9));
		assertEquals(ids(R.string.achievement_challenge_accepted, R.string.achievement_challenger),
				unlocked(3600000, 10));
		assertEquals(ids(R.string.achievement_challenge_accepted, R.string.achievement_challenger,
				R.string.achievement_challenge_master), unlocked(3600000, 38));
	}

	/** The map number of the one reliable message sent since the last clear, to p2 in state. */
	private static int sentMap(byte state) {
		List<String> sent = new ArrayList<>();
		for (String m : asked())
			if (m.startsWith("RealTimeMultiplayer.sendReliableMessage("))
				sent.add(m);
		assertEquals(1, sent.size());
		// The message bytes must be [state, map], sent to room1 for participant p2; group 1
		// captures the map number.
		Matcher m = Pattern.compile(".*\\(\\[" + state + ", (\\d+)\\], room1, p2\\)").matcher(sent.get(0));
		assertTrue(sent.get(0), m.matches());
		ShadowLog.clear();
		return Integer.parseInt(m.group(1));
	}

	/** Tiles ('1' cells) of the tower the game reads for index. */
	private int tilesOf(int index) throws Exception {
		// Picks the level table from the same Target fields: SizeIndex 3 gives the medium towers,
		// otherwise SmallTowers chooses small over big.
		int id = App.Target.SizeIndex == 3 ? Game.LEVELS_MEDIUM[index]
				: App.Target.SmallTowers ? Game.LEVELS_SMALL[index] : Game.LEVELS_BIG[index];
		int n = 0;
		try (InputStream in = app.getResources().openRawResource(id)) {
			for (int c; (c = in.read()) >= 0; )
				if (c == '1')
					n++;
		}
		return n;
	}

	@Test
	public void quickMatchAgreesOnTheTowerThroughRoomCallbacks() throws Exception {
		// A match starts from a menu, so the splash has made way for one.
		Host.waitFor("a menu", () -> ScreenObject.menu != null);
		app.startSignIn();
		ArrayList<Participant> people = new ArrayList<>();
		people.add(new Participant("p1", Games.Players.getCurrentPlayerId(app.getApiClient()),
				Participant.STATUS_JOINED));
		people.add(new Participant("p2", "peer", Participant.STATUS_JOINED));
		ShadowLog.clear();
		// Joining a room with p1 as the current player and p2 as the peer makes App send its own
		// map pick in state STATE_MAP_SELECT.
		app.onConnectedToRoom(new Room("room1", people));
		int own = sentMap(MultiplayerHelper.STATE_MAP_SELECT);

		int peer = 10;
		app.onRealTimeMessageReceived(new RealTimeMessage(new byte[] {MultiplayerHelper.STATE_MAP_SELECT, (byte) peer}));
		// Both sides take MinMap plus (own + peer) modulo the span MaxMap - MinMap, so the tower
		// always falls in the range starting at MinMap, below MaxMap.
		int tower = MultiplayerHelper.MinMap + (own + peer) % (MultiplayerHelper.MaxMap - MultiplayerHelper.MinMap);
		assertEquals(tower, sentMap(MultiplayerHelper.STATE_MAP_CONFIRM));

		// A confirm that names a different tower must leave the game hidden. Only the matching
		// confirm shows the game and hides the menu.
		app.onRealTimeMessageReceived(new RealTimeMessage(new byte[] {MultiplayerHelper.STATE_MAP_CONFIRM, (byte) (tower + 1)}));
		assertFalse(ScreenObject.game.visible);
		app.onRealTimeMessageReceived(new RealTimeMessage(new byte[] {MultiplayerHelper.STATE_MAP_CONFIRM, (byte) tower}));
		assertTrue(ScreenObject.game.visible);
		assertFalse(ScreenObject.menu.visible);
		// The started board must hold as many tiles as the tower's file has '1' characters.
		assertEquals(tilesOf(tower), ScreenObject.game.dicesCount);
	}

	@Test
	public void pickedOpponentsGetARoomWhoseWaitingRoomCanBeLeft() {
		app.startSignIn();
		// The player picker is expected to start for RC_SELECT_PLAYERS; its result carries one
		// friend and automatch limits of 1 and 2, which must reach the room config.
		app.startselectmatch();
		IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(App.RC_SELECT_PLAYERS, started.requestCode);
		Intent picked = new Intent()
				.putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<>(Arrays.asList("friend")))
				.putExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 1)
				.putExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 2);
		ShadowLog.clear();
		shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, picked);
		String create = asked().get(0);
		assertTrue(create, create.startsWith("RealTimeMultiplayer.create(RoomConfig([friend], "));
		assertTrue(create, create.contains("max_automatch_players=2"));

		// cancelled before the room connects
		app.onRoomCreated(GamesStatusCodes.STATUS_OK, new Room("room2", new ArrayList<Participant>()));
		started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(App.RC_WAITING_ROOM, started.requestCode);
		ShadowLog.clear();
		shadowOf(app).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals("RealTimeMultiplayer.leave(room2)", asked().get(0));
	}

	@Test
	public void leaderboardAndAchievementScreensStartForResult() {
		// The leaderboard screen is built for the Challenge best-scores board and started for
		// REQUEST_LEADERBOARD.
		app.showLeaderboards();
		IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", started.intent.getAction());
		assertEquals(App.REQUEST_LEADERBOARD, started.requestCode);
		assertEquals("Leaderboards.getLeaderboardIntent("
				+ app.getString(R.string.leaderboard_best_scores__challenge) + ")", asked().get(0));

		// The achievements screen must likewise be started for a result, under
		// REQUEST_ACHIEVEMENTS.
		app.showAchievements();
		started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", started.intent.getAction());
		assertEquals(App.REQUEST_ACHIEVEMENTS, started.requestCode);
	}
}
