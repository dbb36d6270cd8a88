/*
 * Holds fixed behaviour constants: flags for graphics, the rotation check and pointer events, a
 * language range, the sound API choice, raw resource ids for sound effects, and a level range.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.R;

/**
 * Behavior settings
 */
public interface Setting extends defaultTarget {

	final boolean FAST_GRAPHICS = true;
	final boolean CHECK_ROTATION = true;

	// Touch Panel
	final boolean POINTER_EVENTS = true;
	final boolean POINTER_MOTION_EVENTS = true;

	// Language
	final int LANG_FIRST_FIRST = 10;
	final int LANG_FIRST_LAST = 10;
	final int LANG_LAST_FIRST = 10;
	final int LANG_LAST_LAST = 10;

	// Sound
	final int SOUND_API = 2;
	final int SND_SOUND = R.raw.correct;
	final int SND_WIN = R.raw.win;
	final int SND_LOSE = R.raw.lose;
	/**
	 * The fly and first sounds reuse the same resource as SND_SOUND.
	 */
	final int SND_FLY = SND_SOUND;
	final int SND_FIRST = SND_SOUND;

	final int LEVELS_FIRST = 11;
	final int LEVELS_LAST = 48;

	final int CORRECT = R.raw.correct;

}
