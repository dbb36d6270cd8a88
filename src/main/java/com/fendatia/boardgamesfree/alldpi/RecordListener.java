/*
 * Empty type that the record store's listener methods accept and ignore.
 */
package com.fendatia.boardgamesfree.alldpi;

public class RecordListener {
}
