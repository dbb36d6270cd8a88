/*
 * Mimics the MIDP record-store API on top of Android private app files, keeping a store's records
 * in memory as byte arrays. The whole file is read when a store is opened and is written back only
 * by closeRecordStore, so added, changed or deleted records are lost unless close is called. The
 * file holds a record count followed by each record's length and bytes, written through
 * DataOutputStream. Record IDs are 1-based positions in the array, so deleting a record renumbers
 * every record after it.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class RecordStore {
	public static final int AUTHMODE_PRIVATE = 0;
	public static final int AUTHMODE_ANY = 1;
 
	private String name;
	private byte[][] records;

	private static String getRMSname(String name) {
		return name;
	}

	/**
	 * A missing, short or unreadable file leaves an empty store; the catch also discards any
	 * records read before the failure.
	 */
	private RecordStore(String name) {
		this.name = name;
		records = new byte[0][];
		try (FileInputStream in = App.activity.openFileInput(name)) {
				DataInputStream dis = new DataInputStream(in);
				records = new byte[dis.readInt()][];
				for (int i = 0; i < records.length; i++) {
					records[i] = new byte[dis.readInt()];
					dis.readFully(records[i]);
				}
			dis.close();
			in.close();
		} catch (Exception e) {
			records = new byte[0][];
        	e.printStackTrace();
		}
	}
	
	public static void deleteRecordStore(String recordStoreName) throws RecordStoreException, RecordStoreNotFoundException 
	{
		if (!App.activity.deleteFile(getRMSname(recordStoreName))) throw new RecordStoreException();
	}
	
	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException {
		String name = getRMSname(recordStoreName);
		// Without creation the file must already appear in fileList by exact name. With creation
		// no file is made until close.
		if (!createIfNecessary) {
			String list[] = App.activity.fileList();
			int i;
			for (i = 0; i < list.length; i++)
				if (name.compareTo(list[i]) == 0) break;
		
			if (i >= list.length) throw new RecordStoreNotFoundException();
		}
		
		return new RecordStore(name);
	}
	
	/**
	 * Access mode and writability are accepted but ignored.
	 */
	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary, int authmode, boolean writable) throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException
	{
		return openRecordStore(recordStoreName, createIfNecessary);
	}
		
	/**
	 * Vendor and suite names are ignored, and the store must already exist; a full-store error is
	 * turned into RecordStoreException.
	 */
	public static RecordStore openRecordStore(String recordStoreName, String vendorName, String suiteName) throws RecordStoreException, RecordStoreNotFoundException
	{
		RecordStore res = null;
		try {
			res = openRecordStore(recordStoreName, false);
		} catch (RecordStoreFullException e) {
			e.printStackTrace();
			throw new RecordStoreException();
		}
		return res;
	}
	
	public void setMode(int authmode, boolean writable) throws RecordStoreException
	{
	}
	
	public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException 
	{
		// Rewrites the whole file from memory; any I/O failure is logged and reported as
		// RecordStoreException.
		try (FileOutputStream out = App.activity.openFileOutput(name, App.activity.MODE_PRIVATE)) {
				DataOutputStream dos = new DataOutputStream(out);
				dos.writeInt(records.length);
				for (int i = 0; i < records.length; i++) {
					dos.writeInt(records[i].length);
					dos.write(records[i]);
				}
	
			dos.close();
			out.close();
		} catch (Exception e) {
        	e.printStackTrace();
			throw new RecordStoreException();
		}
	}
	
	public static String[] listRecordStores() 
	{
		return App.activity.fileList();
	}
	
	public String getName() throws RecordStoreNotOpenException 
	{
		return name;
	}

	public int getVersion() throws RecordStoreNotOpenException 
	{
		return 0;
	}

	public int getNumRecords() throws RecordStoreNotOpenException 
	{
		return records.length;
	}

	public int getSize() throws RecordStoreNotOpenException 
	{
		// Mirrors the file size: 4 bytes for the count plus 4 per length prefix. Records of 10 and
		// 3 bytes give 4+14+7 = 25.
		int s = 4;
		for (int i = 0; i < records.length; i++) s += records[i].length + 4;
		return s;
	}

	public int getSizeAvailable() throws RecordStoreNotOpenException 
	{
		System.out.println("Not implemented: getSizeAvailable");
		return 0;
	}

	public long getLastModified() throws RecordStoreNotOpenException 
	{
		System.out.println("Not implemented: getLastModified");
		return 0;
	}

	public void addRecordListener(RecordListener listener) 
	{
		System.out.println("Not implemented: addRecordListener");
	}

	public void removeRecordListener(RecordListener listener) 
	{
		System.out.println("Not implemented: removeRecordListener");
	}

	public int getNextRecordID() throws RecordStoreNotOpenException, RecordStoreException 
	{
		// IDs are 1-based and appended at the end, so the next ID is always count + 1.
		return records.length + 1;
	}

	public int addRecord(byte[] data, int offset, int numBytes) 
	 throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException 
	{
		// Grows the array by one and copies the slice into a fresh array, so later changes to data
		// do not affect the store. With 2 records the new ID is 3.
		byte tmp[][] = records;
		records = new byte[tmp.length + 1][];
		System.arraycopy(tmp, 0, records, 0, tmp.length);

		records[tmp.length] = new byte[numBytes];
		System.arraycopy(data, offset, records[tmp.length], 0, numBytes);
		return tmp.length + 1;
	}

	public void deleteRecord(int recordId) 
	throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException 
	{
		// recordId starts from 1 !
		int i = recordId - 1;
		// Deleting ID 2 of 3 copies record 1, then shifts record 3 down into slot 2, where its ID
		// becomes 2.
		byte tmp[][] = records;
		records = new byte[tmp.length - 1][];
		System.arraycopy(tmp, 0, records, 0, i);
		System.arraycopy(tmp, i + 1, records, i, tmp.length - i - 1);
	}

	public int getRecordSize(int recordId) 
	throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException 
	{
		// An ID outside 1..count makes the array access throw.
		return records[recordId - 1].length;
	}

	public int getRecord(int recordId, byte[] buffer, int offset) 
	throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException 
	{
		// The caller's buffer must hold the whole record starting at offset.
		System.arraycopy(records[recordId - 1], 0, buffer, offset, records[recordId - 1].length);
		return records[recordId - 1].length;
	}

	public byte[] getRecord(int recordId)
	throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException 
	{
		// Returns a copy, so editing the result leaves the stored record unchanged.
		byte tmp[] = new byte[records[recordId - 1].length];
		System.arraycopy(records[recordId - 1], 0, tmp, 0, tmp.length);
		return tmp;
	}
	
	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) 
	throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException, RecordStoreFullException 
	{
		// Replaces the record with a fresh copy of the given slice; the size may differ from the
		// old record.
		records[recordId - 1] = new byte[numBytes];
		System.arraycopy(newData, offset, records[recordId - 1], 0, numBytes);
	}
}
