/*
 * Thrown when opening a missing record store without asking to create it.
 */
package com.fendatia.boardgamesfree.alldpi;

public class RecordStoreNotFoundException extends Exception {}
