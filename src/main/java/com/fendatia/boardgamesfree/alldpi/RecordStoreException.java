/*
 * Checked exception the record store throws when deleting or saving fails.
 */
package com.fendatia.boardgamesfree.alldpi;

public class RecordStoreException extends Exception {}
