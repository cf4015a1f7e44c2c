/*
 * Checks each game record in the current session against its dialog state and reports the outcome.
 * computeResults copies GameState.session into a BitWriter. For each record type it finds (game
 * index plus 2), it builds the matching dialog through createStage, rates the game 0, 1 or 2, and
 * removes or rewrites the record in the writer. The writer is copied back into the session only at
 * the end. showResult then joins the labels of games rated 1 and games rated 2 into one message
 * box.
 */
package miravio;

import app.dialogs.BitWriter;
import app.dialogs.GroupInfo;
import ui.MessageBox;

public class ResultChecker {
    private BitWriter bitWriter;
    /**
     * Bit weights for options 0 to 10; the flagN constants hold the same powers of two for
     * decodeFlags.
     */
    private int[] weights = { 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024 };
    private static int flag0 = 1;
    private static int flag1 = 2;
    private static int flag2 = 4;
    private static int flag3 = 8;
    private static int flag4 = 16;
    private static int flag5 = 32;
    private static int flag6 = 64;
    private static int flag7 = 128;
    private static int flag8 = 256;
    private static int flag9 = 512;
    private static int flag10 = 1024;
    /**
     * One dialog object per game family, created or replaced by createStage; stage1 and stage2 are
     * built only while still null, so later games in those loops reuse the first instance.
     */
    private NumberPickDialog stage1;
    private NumberPickDialog3 stage2;
    private NumberPickDialog4 stage3;
    private NumberPickDialog2 stage4;
    private TicketDialog2 stage5;
    private NumberEntryDialog stage6;
    private GroupInfo stage7;
    private int tally1 = 0;
    private int tally2 = 0;
    private int tally3 = 0;
  
    // Each result entry: 0 = unchanged, 1 = partly changed, 2 = removed.
    private int[] computeResults() {
      // All edits go into this copy, so every typeAt lookup below still reads the unchanged
      // session until the copy is written back at the end.
      this.bitWriter = new BitWriter();
      this.bitWriter.copyFrom(GameState.session);
      int total = 0;
      int[] results = new int[18];
      for (int idx = 0; idx < results.length; idx++)
        results[idx] = 0; 
      for (int game = GameState.colTens; game <= GameState.indexU; game++) {
        if (game != GameState.indexT)
          for (int i = 0; i < GameState.session.entries.size(); i++) {
            if (GameState.session.typeAt(i) == game + 2) {
              if (this.stage2 == null)
                createStage(game); 
              int value = this.stage2.findRecordValue(game);
              if (value != 0) {
                int[] flags = this.stage2.computeDiff(game);
                int bits = countNonZero(flags);
                int pair = 0;
                // A game is rated 2 when the number of flagged options equals the number of
                // options set in the stored value, that is, all of them are flagged; the bits != 0
                // guard keeps a game with nothing flagged out of this branch even when its value
                // decodes to no options.
                if (bits != 0 && bits == countTrue(decodeFlags(value, game))) {
                  results[game] = 2;
                  this.bitWriter.removeRecord(game + 2);
                } else if (bits != 0) {
                  results[game] = 1;
                  // Some but not all options are flagged, so the flagged weights are subtracted
                  // and the shortened value replaces the record.
                  int adjusted = adjustForBits(flags, game, value);
                  this.bitWriter.putGame(game + 2, adjusted, 0, 0);
                } else if (bits == 0) {
                  // With nothing flagged, the dialog's own save check decides the rating, and only
                  // a rating of 1 rewrites the record with the dialog's bitmask and range.
                  results[game] = this.stage2.saveAndCheck(game);
                  int[] fallback = { 0, 0 };
                  if (results[game] == 1) {
                    int[] range = this.stage2.readRecord(game);
                    int count1 = this.stage2.computeBitmask(game);
                    this.bitWriter.putGame(game + 2, count1, range[0], range[1]);
                  } 
                } 
              } 
            } 
          }  
      } 
      for (int game = GameState.colParity; game <= GameState.colSpecial; game++) {
        for (int i = 0; i < GameState.session.entries.size(); i++) {
          if (GameState.session.typeAt(i) == game + 2) {
            if (this.stage1 == null)
              createStage(game); 
            int mask = this.stage1.findMaskFor(game);
            if (mask != 0) {
              int[] flags = this.stage1.getDisabledCounts(game);
              int bits = countNonZero(flags);
              // adjusted is computed before the branch but stored only when some, not all, options
              // of the mask are flagged.
              int adjusted = adjustForBits(flags, game, mask);
              if (bits != 0 && bits == countTrue(this.stage1.maskToFlags(mask))) {
                results[game] = 2;
                this.bitWriter.removeRecord(game + 2);
              } else if (bits != 0) {
                results[game] = 1;
                this.bitWriter.putGame(game + 2, adjusted, 0, 0);
              } 
            } 
          } 
        } 
      } 
      for (int j = 0; j < GameState.session.entries.size(); j++) {
        if (GameState.session.typeAt(j) == GameState.indexT + 2) {
          // A fresh dialog is built for each matching entry, and tally3 keeps its saved range
          // count.
          createStage(GameState.indexT);
          this.tally3 = this.stage3.countSavedRanges();
          results[GameState.indexT] = this.stage3.evaluateResult();
          if (results[GameState.indexT] == 2) {
            this.bitWriter.removeRecord(GameState.indexT + 2);
          } else if (results[GameState.indexT] == 1) {
            int value = this.stage3.countRanges();
            this.bitWriter.putGame(GameState.indexT + 2, value, this.stage3.selectedRanges);
          } 
        } 
      } 
      for (int k = 0; k < GameState.session.entries.size(); k++) {
        if (GameState.session.typeAt(k) == GameState.indexV + 2) {
          createStage(GameState.indexV);
          results[GameState.indexV] = this.stage4.collectValues();
          if (results[GameState.indexV] == 2) {
            this.bitWriter.removeRecord(GameState.indexV + 2);
          } else if (results[GameState.indexV] == 1) {
            this.bitWriter.putGame(GameState.indexV + 2, this.stage4.info.count, this.stage4.info.ranges);
          } 
        } 
      } 
      for (int m = 0; m < GameState.session.entries.size(); m++) {
        // indexW and indexX records are handled as a pair: a rating of 2 removes both, and any
        // other rating, including 0, rewrites the indexW record from the dialog's current numbers.
        if (GameState.session.typeAt(m) == GameState.indexW + 2 || GameState.session.typeAt(m) == GameState.indexX + 2) {
          createStage(GameState.indexW);
          results[GameState.indexW] = this.stage5.checkSubmit();
          if (results[GameState.indexW] == 2) {
            this.bitWriter.removeRecord(GameState.indexW + 2);
            this.bitWriter.removeRecord(GameState.indexX + 2);
          } else {
            this.bitWriter.putGame(GameState.indexW + 2, this.stage5.filledCount, this.stage5.numbers, this.stage5.picks);
          } 
        } 
      } 
      for (int n = 0; n < GameState.session.entries.size(); n++) {
        // The same pairing applies to indexY and indexZ, with the entry dialog's ticket slots
        // written on any rating except 2.
        if (GameState.session.typeAt(n) == GameState.indexY + 2 || GameState.session.typeAt(n) == GameState.indexZ + 2) {
          createStage(GameState.indexY);
          results[GameState.indexY] = this.stage6.checkSolution();
          if (results[GameState.indexY] == 2) {
            this.bitWriter.removeRecord(GameState.indexY + 2);
            this.bitWriter.removeRecord(GameState.indexZ + 2);
          } else {
            this.bitWriter.putGame(GameState.indexY + 2, this.stage6.numberCount, this.stage6.ticketData.longSlots, this.stage6.ticketData.intSlots);
          } 
        } 
      } 
      for (int i1 = 0; i1 < GameState.session.entries.size(); i1++) {
        if (GameState.session.typeAt(i1) == GameState.indexBa + 2) {
          createStage(GameState.indexBa);
          // This step runs last and loads the ticket group and contents from the writer, so it
          // sees the records as already changed by the steps above.
          this.stage7.copyFrom(this.bitWriter.getTicketGroup());
          this.stage7.setValues(this.bitWriter.getContents());
          long seed = GameState.session.getId();
          // When evaluate with the session id returns true, zero bytes are dropped from the
          // values, so {3, 0, 5, 0} becomes {3, 5} and rates 1, while all-zero values rate 2 and
          // remove the record; when it returns false, the group is written back and the rating
          // stays 0.
          if (this.stage7.evaluate(seed)) {
            int count2 = 0;
            byte[] bs = this.stage7.getValues();
            for (int m = 0; m < bs.length; m++) {
              if (bs[m] != 0)
                count2++; 
            } 
            if (count2 >= 1) {
              results[GameState.indexBa] = 1;
              byte[] bs1 = new byte[count2];
              int m = 0;
              for (int n = 0; n < bs.length; n++) {
                if (bs[n] != 0) {
                  bs1[m] = bs[n];
                  m++;
                } 
              } 
              this.stage7.setValues(bs1);
              this.bitWriter.putGroup(this.stage7);
            } else {
              results[GameState.indexBa] = 2;
              this.bitWriter.removeRecord(GameState.indexBa + 2);
            } 
          } else {
            this.bitWriter.putGroup(this.stage7);
          } 
        } 
      } 
      GameState.session.copyFrom(this.bitWriter);
      return results;
    }
  
    /**
     * Stops at the first non-zero entry; an empty array gives false.
     */
    private boolean hasNonZero(int[] values) {
      boolean result = false;
      for (int idx = 0; idx < values.length; idx++) {
        if (values[idx] != 0) {
          result = true;
          break;
        } 
      } 
      return result;
    }
  
    /**
     * Maps a game index to its display label; 13 with 16 and 14 with 15 share a label, matching
     * the record pairs handled together in computeResults, and any index outside 0 to 17 gives
     * null.
     */
    private String labelFor(int index) {
      String str1;
      switch (index) {
        case 0:
          str1 = decrypt("");
          break;
        case 1:
          str1 = decrypt("");
          break;
        case 2:
          str1 = decrypt("");
          break;
        case 3:
          str1 = decrypt("");
          break;
        case 4:
          str1 = decrypt("");
          break;
        case 5:
          str1 = decrypt("");
          break;
        case 6:
          str1 = decrypt("");
          break;
        case 7:
          str1 = decrypt("");
          break;
        case 8:
          str1 = decrypt("");
          break;
        case 9:
          str1 = decrypt("");
          break;
        case 10:
          str1 = decrypt("");
          break;
        case 11:
          str1 = decrypt("");
          break;
        case 12:
          str1 = decrypt("");
          break;
        case 13:
        case 16:
          str1 = decrypt("");
          break;
        case 14:
        case 15:
          str1 = decrypt("");
          break;
        case 17:
          str1 = decrypt("");
          break;
        default:
          str1 = null;
          break;
      } 
      return str1;
    }
  
    /**
     * str1 gathers labels of games rated 2 and str2 those rated 1; nothing is shown when every
     * rating is 0.
     */
    protected void showResult() {
      int[] results = computeResults();
      String str1 = decrypt("");
      String str2 = decrypt("");
      if (hasNonZero(results)) {
        for (int i = 0; i < results.length; i++) {
          if (results[i] != 0)
            if (results[i] == 1) {
              str2 = new StringBuffer().append(str2).append("").append(labelFor(i)).toString();
            } else {
              str1 = new StringBuffer().append(str1).append("").append(labelFor(i)).toString();
            }  
        } 
        // When str1 differs from the fixed text it is compared with, the removed list is shown,
        // preceded by the changed list if that one also differs from its own fixed text; otherwise
        // only the changed list is shown.
        if (str1.compareTo(decrypt("")) != 0) {
          if (str2.compareTo(decrypt("")) != 0) {
            MessageBox.showMessage(new StringBuffer().append(str2).append("").append(str1).toString(),
              "");
          } else {
            MessageBox.showMessage(str1, "");
          } 
        } else {
          MessageBox.showMessage(str2, "");
        } 
      } 
    }
  
    private int countNonZero(int[] values) {
      int count = 0;
      for (int i = 0; i < values.length; i++) {
        if (values[i] != 0)
          count++; 
      } 
      return count;
    }
  
    /**
     * Treats value as a bit set and subtracts weights[i] for each option flagged 1 in the game's
     * range: 0 to 6 for games 0 to 3, 0 to 9 for game 4, 1 to 10 for games 5, 7 and 8, 0 to 10 for
     * games 6, 9 and 11, and only index 0 for any other game. Example: value 13 with flags[2] = 1
     * gives 13 - 4 = 9. flags must be long enough to reach the upper end of the range.
     */
    private int adjustForBits(int[] flags, int index, int value) {
      int minValue = 0;
      int maxValue = 0;
      switch (index) {
        case 0:
        case 1:
        case 2:
        case 3:
          minValue = 0;
          maxValue = 6;
          break;
        case 4:
          minValue = 0;
          maxValue = 9;
          break;
        case 5:
        case 7:
        case 8:
          minValue = 1;
          maxValue = 10;
          break;
        case 6:
        case 9:
        case 11:
          minValue = 0;
          maxValue = 10;
          break;
      } 
      for (int i = minValue; i <= maxValue; i++) {
        if (flags[i] == 1)
          value -= this.weights[i]; 
      } 
      return value;
    }
  
    /**
     * Expands value into eleven option flags over the same game ranges as adjustForBits, except
     * games 0 to 3, which, like any unlisted game, yield all false.
     */
    private boolean[] decodeFlags(int value, int index) {
      boolean[] set = { false, false, false, false, false, false, false, false, false, false, false };
      switch (index) {
        case 4:
          if ((value & flag0) != 0)
            set[0] = true; 
          if ((value & flag1) != 0)
            set[1] = true; 
          if ((value & flag2) != 0)
            set[2] = true; 
          if ((value & flag3) != 0)
            set[3] = true; 
          if ((value & flag4) != 0)
            set[4] = true; 
          if ((value & flag5) != 0)
            set[5] = true; 
          if ((value & flag6) != 0)
            set[6] = true; 
          if ((value & flag7) != 0)
            set[7] = true; 
          if ((value & flag8) != 0)
            set[8] = true; 
          if ((value & flag9) != 0)
            set[9] = true; 
          break;
        case 6:
        case 9:
        case 11:
          if ((value & flag0) != 0)
            set[0] = true; 
          if ((value & flag1) != 0)
            set[1] = true; 
          if ((value & flag2) != 0)
            set[2] = true; 
          if ((value & flag3) != 0)
            set[3] = true; 
          if ((value & flag4) != 0)
            set[4] = true; 
          if ((value & flag5) != 0)
            set[5] = true; 
          if ((value & flag6) != 0)
            set[6] = true; 
          if ((value & flag7) != 0)
            set[7] = true; 
          if ((value & flag8) != 0)
            set[8] = true; 
          if ((value & flag9) != 0)
            set[9] = true; 
          if ((value & flag10) != 0)
            set[10] = true; 
          break;
        case 5:
        case 7:
        case 8:
          if ((value & flag1) != 0)
            set[1] = true; 
          if ((value & flag2) != 0)
            set[2] = true; 
          if ((value & flag3) != 0)
            set[3] = true; 
          if ((value & flag4) != 0)
            set[4] = true; 
          if ((value & flag5) != 0)
            set[5] = true; 
          if ((value & flag6) != 0)
            set[6] = true; 
          if ((value & flag7) != 0)
            set[7] = true; 
          if ((value & flag8) != 0)
            set[8] = true; 
          if ((value & flag9) != 0)
            set[9] = true; 
          if ((value & flag10) != 0)
            set[10] = true; 
          break;
      } 
      return set;
    }
  
    private int countTrue(boolean[] set) {
      int count = 0;
      for (int i = 0; i < set.length; i++) {
        if (set[i])
          count++; 
      } 
      return count;
    }
  
    /**
     * Each call replaces the dialog for that family with a new instance: 0 to 3 give stage1, 4 to
     * 9 and 11 give stage2, 10 gives stage3, 12 gives stage4, 13 and 16 give stage5, 14 and 15
     * give stage6, and 17 gives stage7; other indices change nothing.
     */
    private void createStage(int index) {
      switch (index) {
        case 0:
        case 1:
        case 2:
        case 3:
          this.stage1 = new NumberPickDialog();
          break;
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 11:
          this.stage2 = new NumberPickDialog3();
          break;
        case 10:
          this.stage3 = new NumberPickDialog4();
          break;
        case 12:
          this.stage4 = new NumberPickDialog2();
          break;
        case 13:
        case 16:
          this.stage5 = new TicketDialog2();
          break;
        case 14:
        case 15:
          this.stage6 = new NumberEntryDialog();
          break;
        case 17:
          this.stage7 = new GroupInfo();
          break;
      } 
    }

    // Reverses the position-dependent XOR applied to embedded strings.
    private static String decrypt(String value) {
      char[] chars = value.toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int key;
        // The key cycles every five positions, and XOR with the same key twice restores a
        // character.
        switch (i % 5) {
          case 0:
            key = 61;
            break;
          case 1:
            key = 57;
            break;
          case 2:
            key = 101;
            break;
          case 3:
            key = 60;
            break;
          default:
            key = 22;
            break;
        } 
        chars[i] = (char)(chars[i] ^ key);
      } 
      return new String(chars);
    }
}
