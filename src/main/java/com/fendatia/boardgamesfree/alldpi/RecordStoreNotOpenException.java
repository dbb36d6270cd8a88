/*
 * Declared by record-store accessors; no shown store code throws it.
 */
package com.fendatia.boardgamesfree.alldpi;

public class RecordStoreNotOpenException extends Exception {}
