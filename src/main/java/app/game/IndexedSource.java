package app.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads an indexed file of records. The file starts with a header laid out like the one an
 * export writes (name, type, format, date, start value, end value, extra value), followed by
 * one long per record.
 */
public class IndexedSource {
	private File file;
	private ObjectInputStream input;
	private long position;
	private String name = "";
	private long startValue;
	private long endValue;
	private long extraValue;

	public boolean open(String name, String dir) {
		this.file = new File(dir, name);
		try {
			openHeader().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public String getName() {
		return this.name;
	}

	public long getStartValue() {
		return this.startValue;
	}

	public long getEndValue() {
		return this.endValue;
	}

	public long getExtraValue() {
		return this.extraValue;
	}

	public boolean beginRead() {
		try {
			this.input = openHeader();
			this.position = 0;
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Reads up to n records, starting at record number offset; returns the count read.
	 */
	public int read(long[] buffer, int offset, int n) {
		if (n > buffer.length) {
			n = buffer.length;
		}
		int count = 0;
		try {
			while (this.position < offset) {
				this.input.readLong();
				++this.position;
			}
			while (count < n) {
				buffer[count] = this.input.readLong();
				++count;
				++this.position;
			}
		} catch (IOException e) {
			// end of the records
		}
		return count;
	}

	public void endRead() {
		try {
			this.input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.input = null;
	}

	/**
	 * The record with the given index, as a Timer2 set to its value; null past the last one.
	 */
	public Object getById(int index) {
		try {
			ObjectInputStream in = openHeader();
			try {
				for (int i = 0; i < index; ++i) {
					in.readLong();
				}
				Timer2 timer = new Timer2();
				timer.setTime(in.readLong());
				return timer;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	private ObjectInputStream openHeader() throws IOException {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(this.file));
		this.name = in.readUTF();
		in.readInt();
		in.readInt();
		in.readUTF();
		this.startValue = in.readLong();
		this.endValue = in.readLong();
		this.extraValue = in.readLong();
		return in;
	}
}
