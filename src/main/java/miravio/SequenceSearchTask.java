/*
 * Filters the current game's records into a second RecordFile named after the game plus depth+1. A
 * record is kept only if it shares at most depth bits with every record in the current group and
 * the group before it. configure derives depth from a level index. run streams the source in
 * blocks, tests records greedily, and flushes each group of 5000 to the output. getFirstValue
 * reports records examined and getSecondValue reports records kept. cancel stops the scan and
 * deletes the output file instead of finishing it.
 */
package miravio;

import java.io.File;
import java.util.Vector;

import app.dialogs.RecordFile;

class SequenceSearchTask implements Runnable {

    private String fileName = new String();
    private String folder = new String();
    private int processed = 0;
    private int found = 0;
    private int depth = 0;
    private Vector batch = new Vector();
    private Vector selected = new Vector();
    private Vector previous = new Vector();
    private boolean cancelled = false;
    private int bufferSize = 10000;
    private int groupSize = 5000;
    private int keepSize = 5000;
    private long[] buffer = new long[bufferSize];
    private long[] groupBuffer = new long[groupSize];
    private long current, other;
    private int result;

    SequenceSearchTask() {
    }

    int getFirstValue() {
        return processed;
    }

    int getSecondValue() {
        return found;
    }

    void configure(String folder, String fileName, int levelIndex) {
        this.fileName = fileName;
        this.folder = folder;
        // Levels 3 to 5 give depth 2 to 4, so level 4 allows at most three common bits. Any other
        // level falls back to depth 2.
        depth = levelIndex - 1;
        if (levelIndex < 3 || levelIndex > 5) {
            depth = 2;
        }
    }

    void cancel() {
        cancelled = true;
    }

    public void run() {
        RecordFile src = new RecordFile(GameState.version, GameState.title);
        int readSize = 0;
        src.open();
        GameState.config.updateCreatedDate();
        GameState.config.updateModifiedDate();
        src.rewind();
        BitCounter bc = new BitCounter();
        readSize = bufferSize;
        String title = new String();
        title = GameState.title;
        String filename = new String(title);
        // The output title is the game title, a fixed suffix and depth+1, which equals the level
        // index for levels 3 to 5.
        title = title + decodeString("") + new Integer(depth + 1).toString();
        RecordFile rs = new RecordFile(GameState.version, title);
        rs.open();
        rs.reset();
        GameState st = new GameState();
        processed = 0;
        // found starts at 1, which counts the seed record placed in selected below without going
        // through the acceptance test.
        found = 1;
        int totalRead = 0;
        int grouping = 1;

        while (readSize == bufferSize) {
            readSize = src.read(buffer, 0, bufferSize);
            totalRead += readSize;
            batch.removeAllElements();

            for (int i = 0; i < readSize; i++) {
                new BitCounter(buffer[i]);
                batch.addElement(new Long(buffer[i]));
            }
            // Whenever the current group is empty at the start of a block, the first record of
            // that block seeds it.
            if (selected.size() == 0 && readSize > 0) {
                selected.addElement(batch.elementAt(0));
            }
            for (int i = 0; i < readSize; i++) {
                // Cancelling moves i past the block and pushes readSize above bufferSize, so the
                // outer while loop also ends.
                if (cancelled == true) {
                    i = readSize;
                    readSize = bufferSize + 1;
                } else {
                    current = ((Long) batch.elementAt(i)).longValue();
                    processed++;
                    result = 0;
                    for (int j = 0; j < previous.size(); j++) {
                        other = ((Long) previous.elementAt(j)).longValue();
                        result = bc.countCommonBits(other, current);
                        // 99 marks rejection. Setting j to the last index ends the scan after this
                        // pass.
                        if (result > depth) {
                            result = 99;
                            j = previous.size() - 1;
                        }
                    }
                    // The current group is checked only when the previous group did not already
                    // reject the record.
                    if (result < 99) {
                        for (int j = 0; j < selected.size(); j++) {
                            other = ((Long) selected.elementAt(j)).longValue();
                            result = bc.countCommonBits(other, current);
                            if (result > depth) {
                                result = 99;
                                j = selected.size() - 1;
                            }
                        }
                    }
                    // With depth 2, a record that shares three bits with any compared record is
                    // dropped.
                    if (result < 99) {
                        selected.addElement(new Long(current));
                        found++;
                        grouping++;
                        // At 5000 kept records the group is written out. Because keepSize equals
                        // groupSize, the whole group becomes previous, so the next group is still
                        // checked against it.
                        if (selected.size() == groupSize) {
                            int writeSize = 0;
                            for (int j = 0; j < selected.size(); j++) {
                                groupBuffer[j] = ((Long) selected.elementAt(j)).longValue();
                            }
                            rs.write(groupBuffer, selected.size());

                            previous.removeAllElements();
                            for (int j = 0; j < keepSize; j++) {
                                // The index runs from selected.size()-keepSize up to the last
                                // element, which covers 0 to 4999 here.
                                previous.addElement(selected.elementAt(selected.size() - keepSize + j));
                            }
                            selected.removeAllElements();
                            grouping = 0;
                        }
                    }
                }
            }
        }
        src.close();
        src.finalize();
        src = null;
        // On normal completion, found is stored as level and size and depth as method, and the
        // last partial group is written before the header.
        if (cancelled == false) {
            GameState.config.setLevel(found);
            GameState.config.setSize((long) found);
            GameState.config.setMethod(depth);
            GameState.config.setName(title);
            GameState.config.extra = filename;
            int writeSize = 0;
            writeSize = selected.size();
            for (int i = 0; i < selected.size(); i++) {
                // Each Long is unboxed into the shared groupBuffer. The group never exceeds
                // groupSize, because a full group is flushed as soon as it reaches 5000.
                groupBuffer[i] = ((Long) selected.elementAt(i));
            }
            if (selected.size() > 0) {
                rs.write(groupBuffer, selected.size());
            }
            GameState.config.updateModifiedDate();
            // Session entries are trimmed down to the first one before they go into the header.
            while (GameState.session.entries.size() > 1) {
                GameState.session.entries.remove(1);
            }
            rs.writeHeader(GameState.config, GameState.session);
            rs.close();
            rs.finalize();
            rs = null;
        } else {
            // A cancelled run still writes a header and closes the output. It then deletes the
            // file at the path built from version, title and getTitle.
            rs.writeHeader(GameState.config, GameState.session);
            rs.close();
            rs.finalize();
            rs = null;
            File fs = new File(GameState.joinPath(GameState.version, title) + GameState.getTitle());
            if (fs.exists() == true) {
                fs.delete();
            }
        }
    }
/**
 * Uses the same position-keyed XOR scheme as the other tasks, with different keys.
 */
private static String decodeString(String encoded) {
    char[] ch = encoded.toCharArray();
    int chlen = ch.length;
    for (int i = 0; i < chlen; i++) {
        final int tmp;
        switch (i % 5) {
        case 0:
            tmp = 25;
            break;
        case 1:
            tmp = 97;
            break;
        case 2:
            tmp = 62;
            break;
        case 3:
            tmp = 96;
            break;
        default:
            tmp = 21;
            break;
        }
        ch[i] = (char) (ch[i] ^ tmp);
    }
    return new String(ch);
}
}
