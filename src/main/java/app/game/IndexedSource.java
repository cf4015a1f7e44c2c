/*
 * Finds a record by index, reading from the start of the file on a fresh stream at every call.
 */
package app.game;

import chunks.ChunkReader;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads an indexed file of records: a ChunkReader that also hands back one record by its index.
 */
public class IndexedSource extends ChunkReader {

	/**
	 * The record with the given index, as a Timer set to its value; null past the last one.
	 */
	public Object getById(int index) {
		try {
			ObjectInputStream in = openHeader();
			try {
				// A negative index skips nothing and yields record 0; reading past the end throws,
				// which gives null.
				for (int i = 0; i < index; ++i) {
					in.readLong();
				}
				Timer timer = new Timer();
				timer.setTime(in.readLong());
				return timer;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
