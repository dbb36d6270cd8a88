package com.fendatia.boardgamesfree;

/**
 * The command type CommandListener.commandAction takes; the game makes none.
 */
public class Command {
}
