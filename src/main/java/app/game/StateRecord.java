/*
 * Holds a timestamp and a one-byte level with copying, field-by-field comparison and binary stream
 * I/O. readFrom and writeTo share one order, long then byte, so a record written by one reads back
 * with the other. On IOException both print a message and stack trace and return false instead of
 * throwing.
 */
package app.game;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StateRecord {
	private long timestamp;
	private byte level;

	public StateRecord() {
	}

	public StateRecord(long timestamp, byte level) {
		this.timestamp = timestamp;
		this.level = level;
	}

	public void setTimestamp(long newTimestamp) {
		this.timestamp = newTimestamp;
	}

	public void setLevel(byte newLevel) {
		this.level = newLevel;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public byte getLevel() {
		return this.level;
	}

	public void copyFrom(StateRecord other) {
		this.timestamp = other.timestamp;
		this.level = other.level;
	}

	/**
	 * This is not an equals override, so hash-based collections do not use it.
	 */
	public boolean sameAs(StateRecord other) {
		if (this.timestamp == other.timestamp && this.level == other.level) {
			return true;
		}
		return false;
	}

	/**
	 * If reading fails after the long, timestamp is already replaced while level keeps its old
	 * value.
	 */
	protected boolean readFrom(ObjectInputStream in) {
		try {
			this.timestamp = in.readLong();
			this.level = in.readByte();
			return true;
		} catch (IOException e) {
			System.out.println(StateRecord.decode(""));
			e.printStackTrace();
			return false;
		}
	}

	protected boolean writeTo(ObjectOutputStream out) {
		try {
			out.writeLong(this.timestamp);
			out.writeByte(this.level);
			return true;
		} catch (IOException e) {
			System.out.println(StateRecord.decode(""));
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Same repeating five-key XOR scheme as elsewhere, with its own keys.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 0x2F; break;
				case 1: key = 0x51; break;
				case 2: key = 0x4A; break;
				case 3: key = 0x25; break;
				default: key = 0x54; break;
			}
			chars[i] ^= key;
		}
		return new String(chars);
	}
}
