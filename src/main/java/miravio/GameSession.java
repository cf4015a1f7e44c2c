/*
 * Snapshots the shared GameState title, version, config and session when constructed, so that
 * validate() can put them back if the current session is rejected. validate() first scans the
 * session's entries by type, but only when the level is below 2. It then asks a fresh ModeSelector
 * whether GameState.modeA may be used. On either failure it shows a message and restores the
 * snapshot. The object must therefore be built before GameState is changed, because the
 * constructor's copies are the rollback point.
 */
package miravio;

import app.dialogs.EntryListState;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.MessageBox;

public class GameSession {
  /**
   * Most strictly positive masks a type-16 entry may have; 10 passes and 11 fails.
   */
  int limit = 10;
  int level = 1;
  /**
   * Working copy of the session, filled only by validate() when level is below 2; its indexes line
   * up with GameState.session.
   */
  BitWriter records = new BitWriter();
  String savedVersion = "";
  String savedTitle = "";
  ZipRecord savedConfig;
  BitWriter savedSession = new BitWriter();

  public GameSession(int level) {
    this.level = level;
    this.savedVersion = GameState.version;
    this.savedTitle = GameState.title;
    // The config is built from the saved title and then overwritten with GameState.config's
    // contents, so later changes to the global config do not reach the snapshot.
    this.savedConfig = new ZipRecord(this.savedTitle);
    this.savedConfig.copyFrom(GameState.config);
    this.savedSession.copyFrom(GameState.session);
  }

  // Checks the current session entries; on failure the saved state is restored.
  protected boolean validate() {
    boolean valid = true;
    // Used only for its class: entries of that class are skipped without a type check.
    EntryListState marker = new EntryListState(0L);

    int index;
    // At level 2 or higher the entry scan is skipped, valid stays true, and only the mode check
    // below can reject.
    if (this.level < 2) {
      this.records.copyFrom(GameState.session);
      index = 0;

      while(index < this.records.entries.size()) {
        if (this.records.entries.elementAt(index).getClass() != marker.getClass()) {
          switch(this.records.typeAt(index)) {
          case 1:
          case 2:
          case 3:
          case 5:
          case 6:
          case 7:
          case 11:
            break;
          case 8:
          case 9:
          case 10:
          case 12:
          case 13:
          case 14:
          case 15:
          case 17:
          case 18:
          case 19:
            valid = false;
            // Setting index to the size makes the ++index below end the loop after the first
            // rejected entry.
            index = this.records.entries.size();
            break;
          case 16:
            if (!this.isWithinLimit(index)) {
              valid = false;
              index = this.records.entries.size();
            }
            break;
          default:
            valid = false;
            index = this.records.entries.size();
          }
        }

        ++index;
      }
    }

    if (!valid) {
      MessageBox.showMessage(decode(""),
      decode(""));
    } else {
      // The mode check runs only if the entry scan passed, so at most one message is shown.
      valid = (new ModeSelector()).canUse(GameState.modeA);
      if (!valid) {
        MessageBox.showMessage(decode(""),
        decode(""));
      }
    }

    // Both rejection paths restore all four saved values.
    if (!valid) {
      GameState.title = this.savedTitle;
      GameState.version = this.savedVersion;
      GameState.config.copyFrom(this.savedConfig);
      GameState.session.copyFrom(this.savedSession);
    }

    return valid;
  }

  /**
   * Counts strictly positive masks for the entry at index in GameState.session; zero and negative
   * values are ignored. For masks {3, 0, -1, 7} the count is 2, which is within the default limit.
   */
  private boolean isWithinLimit(int index) {
    long[] values = GameState.session.getRecordMasks(index);
    int count = 0;

    for(int position = 0; position < values.length; ++position) {
      if (values[position] > 0L) {
        ++count;
      }
    }

    if (count <= this.limit) {
      return true;
    } else {
      return false;
    }
  }

  // Reverses the XOR obfuscation of string literals.
  private static String decode(String text) {
    // Each char is XORed with a key picked by position mod 5: 44, 119, 87 and 46 for remainders 0
    // to 3, and the initial 35 for remainder 4. Because XOR undoes itself, applying this twice
    // returns the input.
    char[] chars = text.toCharArray();
    int length = chars.length;

    for(int position = 0; position < length; ++position) {
      char current = chars[position];
      byte key = 35;
      switch(position % 5) {
      case 0:
        key = 44;
        break;
      case 1:
        key = 119;
        break;
      case 2:
        key = 87;
        break;
      case 3:
        key = 46;
      case 4:
      default:
        break;
      }

      chars[position] = (char)(current ^ key);
    }

    return new String(chars);
  }

}
