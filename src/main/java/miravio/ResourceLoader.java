/*
 * Prepares shared application state on a worker thread. It builds a data path from the first
 * character of GameState.basePath followed by the host, and hands that path to four configuration
 * initializers. It then opens several DbSession objects into GameState fields. Between those steps
 * it makes sure a recent-files list exists, and it raises progress flags that callers can poll
 * through the is-methods.
 */
package miravio;

import java.awt.Frame;

import app.dbmanager.AppConfig;
import app.dbmanager.DbSession;
import app.dialogs.DialogUtil;
import app.dialogs.RecentFiles;
import config.ConfigLoader;
import app.entry.ConnectionConfig;

class ResourceLoader implements Runnable {
    boolean initialized = false;
    boolean checked = false;
    boolean dataReady = false;
    boolean connected = false;
    boolean verified = false;
    boolean finished = false;
    public boolean stopped = false;
    public int attempts = 0;

    public ResourceLoader() {
    }

    public boolean isInitialized() { return this.initialized; }
    public boolean isChecked()     { return this.checked; }
    public boolean isDataReady()   { return this.dataReady; }
    public boolean isConnected()   { return this.connected; }
    public boolean isVerified()    { return this.verified; }
    public boolean isFinished()    { return this.finished; }

    public void run() {
        String dataPath = new String();
        // charAt(0) throws StringIndexOutOfBoundsException if basePath is empty.
        dataPath = new StringBuffer().append(dataPath).append(GameState.basePath.charAt(0)).toString();
        dataPath = new StringBuffer().append(dataPath).append(GameState.getHost()).toString();
        AppConfig.setDataDir(dataPath);
        ConfigLoader.load(dataPath);
        DialogUtil.initialize(dataPath);
        ConnectionConfig.setDsn(dataPath);
        GameState.spriteBack = new DbSession(decode(""));
        AboutDialog dummyRef1 = new AboutDialog((Frame)null, "", true);
        Object observer1 = null;

        // ensureSetup runs on this thread, so dbConnection is not opened and no flag is set until
        // it returns.
        this.ensureSetup();

        GameState.dbConnection = new DbSession(decode(""));
        LottoTicketDialog2 dummyRef2 = new LottoTicketDialog2((Frame)null, 1, 0L, 65535L, true);
        Object observer2 = null;
        // finished is set only after all four GameState sessions are assigned, so a caller that
        // waits on isFinished sees every one of them.
        this.dataReady = true;
        this.initialized = true;
        GameState.spritePrev = new DbSession(decode(""));
        this.connected = true;
        GameState.spriteHome = new DbSession(decode(""));
        BetEntryDialog dummyRef3 = new BetEntryDialog((Frame)null, "", true);
        Object observer3 = null;
        this.finished = true;
    }

    private void ensureSetup() {
        RecentFiles recent = new RecentFiles(GameState.limit200);
        recent.syncWithDatabase();
        // restoreFromFile is tried only when the sync left the list empty, and the editor dialog
        // opens only if that restore also returns false.
        if (recent.items.size() == 0 && !recent.restoreFromFile()) {
            EntryEditorDialog dialog = new EntryEditorDialog(null, GameState.limit200, true);
            dialog.show();
        }
    }

    // XOR with a repeating 5-value key.
    private static String decode(String chars) {
        char[] data = chars.toCharArray();
        for (int i = 0; i < data.length; ++i) {
            // The key position cycles every five characters, and because XOR is its own inverse,
            // applying the same key twice gives back the input.
            switch (i % 5) {
                case 0: data[i] = (char) (data[i] ^ 3); break;
                case 1: data[i] = (char) (data[i] ^ 8); break;
                case 2: data[i] = (char) (data[i] ^ 68); break;
                case 3: data[i] = (char) (data[i] ^ 6); break;
                default: data[i] = (char) (data[i] ^ 22);
            }
        }
        return new String(data);
    }
}
