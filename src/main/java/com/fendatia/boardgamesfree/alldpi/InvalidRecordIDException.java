/*
 * Checked exception with no message or cause of its own.
 */
package com.fendatia.boardgamesfree.alldpi;

public class InvalidRecordIDException extends Exception
{
	public InvalidRecordIDException()
	{
		super();
	}
}
