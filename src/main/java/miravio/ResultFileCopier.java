/*
 * Saves the current session into a record file located by GameState.version and GameState.title,
 * optionally copying records from an existing source file first. prepareSave checks that the
 * session yields numbers, prompts for a name while the title is empty and confirms any overwrite.
 * It then writes the header through RecordFile and, when allowed, copies source records in blocks
 * before writing the header again. Message boxes report each outcome, and their text passes
 * through decodeString.
 */
package miravio;

import java.awt.Cursor;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JPanel;

import app.dialogs.RecentFileDialog;
import app.dialogs.RecordFile;
import ui.MessageBox;

// Referenced classes of package miravio:
// 		GameState

public class ResultFileCopier {

	/**
	 * Together with sourceFolder and GameState.getTitle(), this names the file to copy from; an
	 * empty name skips copying.
	 */
	String sourceName;
	String sourceFolder;
	/**
	 * Component whose cursor changes during the save; it may be null, so every cursor change
	 * checks it first.
	 */
	JPanel panel;
	JDialog dialog;

	public ResultFileCopier(String name, String folder, JPanel cursorPanel, JDialog parent) {
		sourceName = new String();
		sourceFolder = new String();
		panel = null;
		sourceName = name;
		sourceFolder = folder;
		panel = cursorPanel;
		dialog = parent;
	}

	/**
	 * Returns true only after a successful header write. An empty counter, a cancelled prompt, a
	 * declined overwrite or a failed header write all give false.
	 */
	boolean prepareSave() {
		int answer = 0;
		boolean saved = false;
		BitCounter counter = new BitCounter(GameState.session.getId());
		if (counter.numbers.size() == 0) {
			MessageBox.showMessage(dialog, decodeString(""), decodeString(""));
			return saved;
		}
		String fileName = new String(GameState.title);
		new String(GameState.version);
		// A chosen name is stored in GameState and ends the loop on the next length test. An empty
		// choice quits unless the user confirms with GameState.indexOne.
		while (fileName.length() == 0) {
			RecentFileDialog fileDialog = new RecentFileDialog(null,
					decodeString(""), GameState.limit200, true);
			fileDialog.show();
			fileName = fileDialog.fileName;
			String folder = fileDialog.selectedPath;
			if (fileName.length() > 0) {
				GameState.title = fileName;
				GameState.version = folder;
				continue;
			}
			answer = MessageBox.confirm(dialog, decodeString(""),
					decodeString(""));
			if (answer != GameState.indexOne) {
				return saved;
			}
		}

		boolean exists = new File(GameState.version + ""
				+ GameState.title + GameState.getTitle()).exists();
		if (exists) {
			answer = MessageBox.confirm(dialog,
					decodeString(""),
					decodeString(""));
			if (answer != GameState.indexOne) {
				return saved;
			}
		}
		// Set only when the source file exists, the config size is positive and rewind succeeds.
		boolean copyRecords = false;
		RecordFile sourceRecord = new RecordFile(
				decodeString(""), decodeString(""));
		if (sourceName.length() > 0) {
			if (panel != null) {
				panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			}
			String path = sourceFolder + "" + sourceName
					+ GameState.getTitle();
			File file = new File(path);
			if (file.exists()) {
				sourceRecord = new RecordFile(sourceFolder, sourceName);
				sourceRecord.open();
				if (GameState.config.getSize() > 0L) {
					copyRecords = sourceRecord.rewind();
				}
			}
		}
		RecordFile ioRecord = new RecordFile(GameState.version, GameState.title);
		ioRecord.open();
		GameState.config.setName(GameState.title);
		if (ioRecord.writeHeader(GameState.config, GameState.session)) {
			if (copyRecords) {
				// count starts at 5000 so the first read happens. Every block is written with its
				// count, and a short read ends the loop after it is written; for example, 12000
				// values go as 5000, 5000 and 2000.
				long buffer[] = new long[5000];
				ioRecord.reset();
				int count = 5000;
				// copy in blocks until a short block marks the end
				do {
					if (count != 5000) {
						break;
					}
					count = sourceRecord.read(buffer, 0, 5000);
					ioRecord.write(buffer, count);
				} while (true);
				sourceRecord.close();
				sourceRecord.finalize();
				ioRecord.writeHeader(GameState.config, GameState.session);
			}
			if (panel != null) {
				panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			}
			MessageBox.showMessage(dialog, decodeString(""),
					decodeString(""));
			saved = true;
		} else {
			if (panel != null) {
				panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			}
			MessageBox.showMessage(dialog, decodeString(""),
					decodeString(""));
		}
		// The target file is closed on both the success and failure paths, and only then is the
		// cursor reset to default.
		ioRecord.close();
		ioRecord.finalize();
		if (panel != null) {
			panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		return saved;
	}

	/**
	 * XORs each char with a key picked by its position modulo 5 from a fixed cycle, so applying it
	 * twice restores the input.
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
				key = 40;
				break;

			case 1: // '\001'
				key = 7;
				break;

			case 2: // '\002'
				key = 10;
				break;

			case 3: // '\003'
				key = 98;
				break;

			case 4: // '\004'
			default:
				key = 14;
				break;
			}
			chars[index] = (char) (c ^ key);
		}

		return new String(chars);
	}
}
