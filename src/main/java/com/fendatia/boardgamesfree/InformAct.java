package com.fendatia.boardgamesfree;

public class InformAct {
	static void init() {
		App activity = App.activity;

	}

	static void LogInfo(String string) {
	}

	static void close() {
		App activity = App.activity;
	}

}
