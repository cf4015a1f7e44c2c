/*
 * Runs as a background task that copies four files from a directory under the drive prefix of
 * GameState.basePath into a temporary folder. It then re-serialises a marker-tagged record stream
 * into a temporary file and replays that file as SQL updates on the active database connection.
 * configure must be called before run, because run reads the stream, dialog and total that
 * configure sets. cancel may be called from another thread to stop either loop. If re-serialising
 * fails or is cancelled, the files are copied back from the temporary folder, and callers read the
 * outcome through getStatus and getProgress.
 */
package miravio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JDialog;

import app.dbmanager.DbConnection;
import ui.MessageBox;

// Referenced classes of package miravio:
// 		FileCopier, GameState

class DrawLoader implements Runnable {

	static final String EMPTY_A = "";
	static final String EMPTY_B = "";
	static final String EMPTY_C = "";
	private String errorMessage;
	private FileCopier copier;
	private String basePath;
	private String fileNames[];
	private String fullPaths[];
	/**
	 * Outcome of run: 1 after records were loaded, 2 when copying files failed, 3 when the stream
	 * held no marker-1 records; it stays 0 if copying back succeeds or the temporary file is
	 * missing.
	 */
	int status;
	private int firstIndex;
	private int secondIndex;
	private int thirdIndex;
	private int fourthIndex;
	private int fifthIndex;
	private int seventhIndex;
	private int eighthIndex;
	private int copied;
	private int skipped;
	private JDialog dialog;
	/**
	 * Volatile so that a cancel from another thread is seen by the loops in copySource and
	 * loadRecords.
	 */
	private volatile boolean cancelled;
	DbConnection database;
	TempFolder fileLocator;
	ObjectInputStream reader;
	ObjectInputStream source;
	ObjectOutputStream writer;
	String tempFileName;
	/**
	 * Marker-1 records written, marker-1 records inserted, and the expected total; getProgress
	 * reads these while run is working.
	 */
	int savedCount;
	int loadedCount;
	int totalCount;

	public DrawLoader() {
		errorMessage = "";
		copier = null;
		basePath = new String();
		// copyFiles and copyFilesBack loop over fullPaths only for its length and index fileNames
		// with it, so the two arrays must stay the same size.
		fileNames = (new String[] {
				decodeString(""), decodeString(""), decodeString(""), decodeString("")
		});
		fullPaths = (new String[] {
				basePath + fileNames[0], basePath + fileNames[1],
				basePath + fileNames[2], basePath + fileNames[3]
		});
		status = 0;
		firstIndex = 0;
		secondIndex = 0;
		thirdIndex = 0;
		fourthIndex = 0;
		fifthIndex = 0;
		seventhIndex = 1;
		eighthIndex = 2;
		copied = 0;
		skipped = 0;
		dialog = null;
		cancelled = false;
		database = null;
		fileLocator = new TempFolder();
		tempFileName = decodeString("");
		savedCount = 0;
		loadedCount = 0;
		totalCount = 0;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Restricts the stream to Date objects before anything is read. lastIndex is inclusive, so a
	 * lastIndex of 9 gives a totalCount of 10.
	 */
	public void configure(JDialog parent, ObjectInputStream input,
			int lastIndex) {
		source = input;
		limitToDates(source);
		totalCount = lastIndex + 1;
		dialog = parent;
		basePath = "";
		// GameState.basePath must be non-empty here, or charAt throws.
		basePath += GameState.basePath.charAt(0);
		basePath += decodeString("");
	}

	/**
	 * Installs a filter only when the stream has none yet. It allows Date and its subclasses and
	 * rejects every other class; checks that carry no class are left undecided. A rejected class
	 * makes readObject throw InvalidClassException, which callers catch as an IOException.
	 */
	private static void limitToDates(ObjectInputStream in) {
		if (in == null || in.getObjectInputFilter() != null) {
			return;
		}
		in.setObjectInputFilter(info -> {
			Class<?> type = info.serialClass();
			if (type == null) {
				return ObjectInputFilter.Status.UNDECIDED;
			}
			return Date.class.isAssignableFrom(type)
					? ObjectInputFilter.Status.ALLOWED
					: ObjectInputFilter.Status.REJECTED;
		});
	}

	int getStatus() {
		return status;
	}

	int getCopied() {
		return copied;
	}

	int getSkipped() {
		return skipped;
	}

	/**
	 * Reads one marker byte at a time from source and copies the record that follows into the
	 * temporary file. Marker 1 records are counted in savedCount, marker 2 records are copied
	 * without counting, and any other byte is skipped. Returns false on cancellation or on any
	 * IOException, which makes run copy the files back.
	 */
	private boolean copySource() throws FileNotFoundException,
			IOException {
		try {
			String s = new TempFolder().path;
			FileOutputStream stream = new FileOutputStream(s
					+ decodeString("") + tempFileName);
			writer = new ObjectOutputStream(stream);
			byte marker = 0;
			int i = 0;
			savedCount = 0;
			do {
				// Tested before reading, so after read returns -1 the loop turns once more only to
				// reach this test.
				if (marker == -1 || cancelled) {
					break;
				}
				marker = (byte) source.read();
				switch (marker) {
				case 1: // '\001'
					writeRecordOne();
					savedCount++;
					break;

				case 2: // '\002'
					writeRecordTwo();
					break;

				case 0: // '\0'
				default:
					break;
				}
			} while (true);
			source.close();
			source = null;
			writer.flush();
			stream.close();
			return !cancelled;
		} catch (IOException ioexception) {
			return false;
		}
	}

	/**
	 * While loadedCount is 0 it reports savedCount / totalCount; afterwards it reports the negated
	 * loadedCount / savedCount, so the sign shows the phase. Integer division gives 0 until the
	 * numerator reaches the denominator: 5 of 10 gives 0, 10 of 10 gives 1, and 10 loaded of 10
	 * saved gives -1.
	 */
	public int getProgress() {
		if (loadedCount == 0) {
			if (totalCount > 0) {
				return savedCount / totalCount;
			} else {
				return 0;
			}
		}
		if (savedCount > 0) {
			return (loadedCount / savedCount) * -1;
		} else {
			return 0;
		}
	}

	/**
	 * Creates the temporary folder and copies each named file into it from the directory built on
	 * the first three characters of GameState.basePath. One FileCopier is reused across files, and
	 * the first failed copy returns false, leaving later files uncopied.
	 */
	private boolean copyFiles() {
		fileLocator.createFolder();
		new String();
		String sourceDir = GameState.basePath.substring(0, 3) + decodeString("");
		for (int i = 0; i < fullPaths.length; i++) {
			if (copier != null) {
				copier.setFiles(sourceDir + decodeString("") + fileNames[i],
						fileLocator.path + decodeString("") + fileNames[i]);
			} else {
				copier = new FileCopier(sourceDir + decodeString("") + fileNames[i],
						fileLocator.path + decodeString("") + fileNames[i]);
			}
			if (!copier.copy()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Mirror of copyFiles: copies each file from a fresh TempFolder's path back to the source
	 * directory, stopping at the first failure.
	 */
	private boolean copyFilesBack() {
		TempFolder tempfolder = new TempFolder();
		new String();
		String targetDir = GameState.basePath.substring(0, 3) + decodeString("");
		for (int i = 0; i < fullPaths.length; i++) {
			if (copier != null) {
				copier.setFiles(tempfolder.path + decodeString("")
						+ fileNames[i], targetDir + decodeString("") + fileNames[i]);
			} else {
				copier = new FileCopier(tempfolder.path + decodeString("")
						+ fileNames[i], targetDir + decodeString("") + fileNames[i]);
			}
			if (!copier.copy()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Replays the temporary file: each marker byte selects insertRecordOne, which is counted in
	 * loadedCount, or insertLoadedRecord, and other bytes are ignored. Unlike copySource, the end
	 * and cancel test comes after the dispatch.
	 */
	void loadRecords() {
		int i = 0;
		byte marker = 0;
		loadedCount = 0;
		try {
			if (reader == null) {
				return;
			}
			do {
				marker = (byte) reader.read();
				switch (marker) {
				case 1: // '\001'
					insertRecordOne();
					loadedCount++;
					break;

				case 2: // '\002'
					insertLoadedRecord();
					break;

				case 0: // '\0'
				default:
					break;
				}
				if (marker == -1 || cancelled) {
					break;
				}
			} while (true);
			reader.close();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}

	/**
	 * Reads a marker-2 record in the exact layout writeRecordTwo produced: byte, int, byte, seven
	 * doubles, byte, int, Date. It then runs two statements, one keyed on the first byte, the int
	 * and the second byte, and one holding every field. SQL errors are printed only when the
	 * vendor code is 23000; other SQL errors produce no output.
	 */
	void insertLoadedRecord() {
		new String();
		new String();
		double values[] = new double[5];
		try {
			byte firstByte = reader.readByte();
			int firstInt = reader.readInt();
			byte secondByte = reader.readByte();
			values[0] = reader.readDouble();
			values[1] = reader.readDouble();
			values[2] = reader.readDouble();
			values[3] = reader.readDouble();
			values[4] = reader.readDouble();
			double firstDouble = reader.readDouble();
			double secondDouble = reader.readDouble();
			byte thirdByte = reader.readByte();
			int secondInt = reader.readInt();
			Date date = (Date) reader.readObject();
			String recordSql = decodeString("");
			recordSql += Integer.toString(firstByte) + "";
			recordSql += Integer.toString(firstInt) + "";
			recordSql += Integer.toString(secondByte) + "";
			for (int k = 0; k < 5; k++) {
				recordSql += Double.toString(values[k]) + "";
			}

			recordSql += Double.toString(firstDouble) + "";
			recordSql += Double.toString(secondDouble) + "";
			recordSql += Integer.toString(thirdByte) + "";
			recordSql += Integer.toString(secondInt) + decodeString("");
			recordSql += date + decodeString("");
			String keySql = decodeString("");
			keySql += Integer.toString(firstByte);
			keySql += decodeString("");
			keySql += Integer.toString(firstInt);
			keySql += decodeString("");
			keySql += Integer.toString(secondByte);
			// The key statement runs first; if it throws, the record statement is not run.
			database.statement.executeUpdate(keySql);
			database.statement.executeUpdate(recordSql);
		} catch (IOException ex) {
			System.out.println(ex.toString());
		} catch (SQLException ex) {
			if (ex.getErrorCode() == 23000) {
				System.out.println(ex.toString());
			}
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Copies one marker-2 record field by field from source to writer, writing the marker first;
	 * the read order must match insertLoadedRecord. An exception mid-record is printed and leaves
	 * the fields already written in the file.
	 */
	void writeRecordTwo() {
		try {
			writer.writeByte(2);
			writer.writeByte(source.readByte());
			writer.writeInt(source.readInt());
			writer.writeByte(source.readByte());
			for (int i = 0; i < 7; i++) {
				writer.writeDouble(source.readDouble());
			}

			writer.writeByte(source.readByte());
			writer.writeInt(source.readInt());
			// The object must pass the Date-only filter set in configure.
			writer.writeObject(source.readObject());
		} catch (IOException ioexception) {
			System.out.println("" + ioexception.toString());
		} catch (ClassNotFoundException classnotfoundexception) {
			System.out.println("" + classnotfoundexception.toString());
		}
	}

	/**
	 * Copies a marker-1 record as two ints, nine bytes, five doubles, a byte, two doubles and a
	 * Date, in the order insertRecordOne reads them back.
	 */
	void writeRecordOne() {
		try {
			writer.writeByte(1);
			writer.writeInt(source.readInt());
			writer.writeInt(source.readInt());
			for (int i = 0; i < 9; i++) {
				writer.writeByte(source.readByte());
			}

			for (int j = 0; j < 5; j++) {
				writer.writeDouble(source.readDouble());
			}

			writer.writeByte(source.readByte());
			writer.writeDouble(source.readDouble());
			writer.writeDouble(source.readDouble());
			writer.writeObject(source.readObject());
		} catch (IOException ioexception) {
			System.out.println("" + ioexception.toString());
		} catch (ClassNotFoundException classnotfoundexception) {
			System.out.println("" + classnotfoundexception.toString());
		}
	}

	/**
	 * Reads a marker-1 record and builds the record statement from every field in read order. The
	 * key statement uses the second byte, both ints and the first byte, in that order. Any failure
	 * is printed and the record is skipped.
	 */
	void insertRecordOne() {
		new String();
		new String();
		try {
			int firstInt = reader.readInt();
			int secondInt = reader.readInt();
			byte byteValue1 = reader.readByte();
			byte byteValue2 = reader.readByte();
			byte byteValue3 = reader.readByte();
			byte byteValue4 = reader.readByte();
			byte byteValue5 = reader.readByte();
			byte byteValue6 = reader.readByte();
			byte byteValue7 = reader.readByte();
			byte byteValue8 = reader.readByte();
			byte byteValue9 = reader.readByte();
			double doubleValue1 = reader.readDouble();
			double doubleValue2 = reader.readDouble();
			double doubleValue3 = reader.readDouble();
			double doubleValue4 = reader.readDouble();
			double doubleValue5 = reader.readDouble();
			byte lastByte = reader.readByte();
			double extraDouble1 = reader.readDouble();
			double extraDouble2 = reader.readDouble();
			Date date = (Date) reader.readObject();
			String recordSql = decodeString("")
					+ firstInt + "" + secondInt + "" + byteValue1
					+ "" + byteValue2 + "" + byteValue3
					+ "" + byteValue4 + "" + byteValue5
					+ "" + byteValue6 + "" + byteValue7
					+ "" + byteValue8 + "" + byteValue9
					+ "" + doubleValue1
					+ "" + doubleValue2 + "" + doubleValue3
					+ "" + doubleValue4 + "" + doubleValue5
					+ "" + lastByte + "" + extraDouble1
					+ "" + extraDouble2 + decodeString("")
					+ date + decodeString("");
			String keySql = decodeString("");
			keySql += Integer.toString(byteValue2);
			keySql += decodeString("");
			keySql += Integer.toString(firstInt);
			keySql += decodeString("");
			keySql += Integer.toString(secondInt);
			keySql += decodeString("");
			keySql += Integer.toString(byteValue1);
			database.statement.executeUpdate(keySql);
			database.statement.executeUpdate(recordSql);
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Copies the files to the temporary folder, then re-serialises the stream. After that it loads
	 * the temporary file (status 1), reports an empty stream (status 3), or, when re-serialising
	 * fails, copies the files back (status 2 if that also fails). A missing temporary file returns
	 * before the folder is cleared.
	 */
	public void run() {
		database = GameState.spriteBack.activeConnection;
		if (!copyFiles()) {
			MessageBox.showMessage(dialog, decodeString(""), errorMessage);
			status = 2;
			return;
		}
		try {
			if (copySource()) {
				if (savedCount > 0) {
					File file = new File(fileLocator.path + ""
							+ tempFileName);
					if (!file.exists()) {
						return;
					}
					reader = null;
					reader = new ObjectInputStream(new FileInputStream(file));
					// A filter must be set before the first read, so it comes before loadRecords
					// calls readObject.
					limitToDates(reader);
					loadRecords();
					status = 1;
					reader.close();
				} else {
					status = 3;
				}
			} else if (!copyFilesBack()) {
				MessageBox.showMessage(dialog, decodeString(""),
						errorMessage);
				status = 2;
			}
			fileLocator.clearFolder();
		} catch (IOException ioexception) {
			System.out.println("" + ioexception.toString());
		}
	}

	/**
	 * XORs each character with one of five fixed keys chosen by its position modulo 5, so index 7
	 * uses the third key. XOR is its own inverse, so applying this twice returns the input.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int j = 0; j < length; j++) {
			int index = j;
			char c = chars[index];
			int key;
			switch (j % 5) {
			case 0: // '\0'
				key = 46;
				break;

			case 1: // '\001'
				key = 113;
				break;

			case 2: // '\002'
				key = 72;
				break;

			case 3: // '\003'
				key = 32;
				break;

			case 4: // '\004'
			default:
				key = 25;
				break;
			}
			chars[index] = (char) (c ^ key);
		}

		return new String(chars);
	}

}
