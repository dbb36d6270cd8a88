package com.fendatia.boardgamesfree.alldpi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Options, records and unlocks, kept with the game in progress as one record of the store
 * RMS_SETTINGS. Flags, as Menu labels them: 0 sound, 3 highlight, 4 animation, 5 tutorial.
 */
public class Settings {
	static int flags;
	public static byte language;
	public static long winCount;
	/**
	 * Best times in ms; an hour (3600000) or more means none.
	 */
	public static int[] bestTimes = new int[38];
	public static int[] bestScores = new int[38];
	/**
	 * Towers opened by unlockLevel(), beyond those that Challenge scores open.
	 */
	static int extraLevels;

	static {
		defaults();
	}

	/**
	 * Sound is off until the start-up question says Yes, and is not kept from an earlier run, as
	 * that question comes at every start. Animation is on: it is only the look of a match.
	 * Highlight is off: it is a help that lowers the bonus (Game.getMaxBonus 15 instead of 20).
	 * The tutorial shows until the first win.
	 */
	static void defaults() {
		flags = 1 << 4 | 1 << 5;
		language = 0;
		winCount = 0;
		resetGame();
	}

	public static void setFlag(int bit) {
		flags |= 1 << bit;
	}

	public static void clearFlag(int bit) {
		flags &= ~(1 << bit);
	}

	public static void xorFlag(int bit) {
		flags ^= 1 << bit;
	}

	public static boolean hasFlag(int bit) {
		return (flags & 1 << bit) != 0;
	}

	/**
	 * Towers open in Time and Challenge: one, plus one for every tower Challenge has scored on,
	 * plus those unlockLevel() opened. Game's win code reads it before storing the new best score,
	 * so the value it reads is the index of the tower that the win opens.
	 */
	public static int getUnlockedLevels() {
		int n = 1 + extraLevels;
		for (int i = 0; i < bestScores.length; i++)
			if (bestScores[i] > 0)
				n++;
		return Math.min(n, 38);
	}

	public static int getUnlockedLevels(int mode) {
		return mode == Game.MODE_CLASSIC ? 38 : getUnlockedLevels();
	}

	public static boolean levelUnlocked(int level, int mode) {
		return level < getUnlockedLevels(mode);
	}

	/**
	 * The rewarded unlock (App.vungleUnlock): opens one more tower.
	 */
	public static void unlockLevel() {
		extraLevels++;
		save();
	}

	/**
	 * Forgets records and unlocks.
	 */
	public static void resetGame() {
		for (int i = 0; i < 38; i++) {
			bestTimes[i] = 3600000;
			bestScores[i] = 0;
		}
		extraLevels = 0;
	}

	/**
	 * The game in progress (a board in play) is written after the settings with Game.save.
	 */
	public static void save() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(flags);
			dos.writeByte(language);
			dos.writeLong(winCount);
			dos.writeInt(extraLevels);
			for (int i = 0; i < 38; i++) {
				dos.writeInt(bestTimes[i]);
				dos.writeInt(bestScores[i]);
			}
			Game game = ScreenObject.game;
			boolean inGame = game != null && game.state == Game.STATE_PLAY;
			dos.writeBoolean(inGame);
			if (inGame)
				game.save(dos);
			dos.close();
			Common.SaveRms(Target.RMS_SETTINGS, bos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing saved gives the defaults, as statics outlive a run. A saved game comes back paused,
	 * so the main menu offers Continue.
	 */
	public static void load() {
		defaults();
		byte[] data = Common.loadRms(Target.RMS_SETTINGS);
		if (data == null)
			return;
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			// sound is asked again at every start
			flags = dis.readInt() & ~1;
			language = dis.readByte();
			winCount = dis.readLong();
			extraLevels = dis.readInt();
			for (int i = 0; i < 38; i++) {
				bestTimes[i] = dis.readInt();
				bestScores[i] = dis.readInt();
			}
			if (dis.readBoolean())
				ScreenObject.game.load(dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
