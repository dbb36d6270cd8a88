/*
 * Forwards the MIDlet lifecycle to the static Screen class, registering itself there on
 * construction; level unlocks go to Settings.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.MIDlet;

public class MJMidlet extends MIDlet {
	public MJMidlet() {
		Screen.midlet = this;
	}

	public void startApp() {
		Screen.startApp();
	}

	public void pauseApp() {
		Screen.pauseApp();
	}

	public void resumeRequest() {
	}

	public void destroyApp(boolean unconditional) {
		Screen.destroyApp();
	}

	@Override
	public void unlockLevel() {
		Settings.unlockLevel();
	}
}
