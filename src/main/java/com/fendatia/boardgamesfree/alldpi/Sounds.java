package com.fendatia.boardgamesfree.alldpi;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.fendatia.boardgamesfree.App;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Short effects in a SoundPool. play() only queues, and only while sound (flag 0) is on; the game
 * loop plays the queue in playReally() once per tick.
 */
public class Sounds {
	static SoundPool pool;
	// resource id -> SoundPool sound id
	static Hashtable<Integer, Integer> sounds;
	static Vector<Integer> queue = new Vector<Integer>();
	static Vector<Integer> streams = new Vector<Integer>();

	static synchronized void load() {
		if (pool != null)
			pool.release();
		pool = new SoundPool.Builder().setMaxStreams(4)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
				.build();
		sounds = new Hashtable<Integer, Integer>();
		int[] res = { Setting.SND_SOUND, Setting.SND_WIN, Setting.SND_LOSE };
		for (int i = 0; i < res.length; i++)
			sounds.put(res[i], pool.load(App.activity, res[i], 1));
		queue.removeAllElements();
		streams.removeAllElements();
	}

	static synchronized void play(int resId) {
		if (Settings.hasFlag(0))
			queue.addElement(resId);
	}

	static synchronized void playReally() {
		while (queue.size() > 0) {
			Integer id = sounds.get(queue.elementAt(0));
			queue.removeElementAt(0);
			streams.addElement(pool.play(id, 1f, 1f, 1, 0, 1f));
			// only the last few can still be playing (4 streams at most)
			if (streams.size() > 4)
				streams.removeElementAt(0);
		}
	}

	static synchronized void stop() {
		queue.removeAllElements();
		for (int i = 0; i < streams.size(); i++)
			pool.stop(streams.elementAt(i));
		streams.removeAllElements();
	}
}
