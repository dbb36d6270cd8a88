/*
 * Declared by record-store methods; no shown store code throws it itself.
 */
package com.fendatia.boardgamesfree.alldpi;

public class RecordStoreFullException extends Exception {}
