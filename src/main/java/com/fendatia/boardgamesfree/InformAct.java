/*
 * Empty logging hooks: init, LogInfo and close do nothing.
 */
package com.fendatia.boardgamesfree;

public class InformAct {
	static void init() {
	}

	static void LogInfo(String string) {
	}

	static void close() {
	}

}
