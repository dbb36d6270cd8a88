/*
 * Callback interface receiving a Command together with its Canvas.
 */
package com.fendatia.boardgamesfree;

public interface CommandListener {
	void commandAction(Command c, Canvas canvas);
}
