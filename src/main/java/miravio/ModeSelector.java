/*
 * Sorts the current GameState session into one of five states when constructed. canUse() refuses
 * only GameState.modeB, and only when the state is STATE_FIVE.
 */
package miravio;

public class ModeSelector {
  private int state;
  protected static int STATE_NONE = 0;
  protected static int STATE_SINGLE = 1;
  protected static int STATE_MULTI = 2;
  protected static int STATE_FIVE = 3;
  protected static int STATE_EIGHT = 4;

  public ModeSelector() {
    this.state = STATE_NONE;
    // A non-positive id gives STATE_NONE. With more than one entry the state is STATE_MULTI,
    // whatever the config method is.
    if (GameState.session.getId() > 0L) {
      if (GameState.session.entries.size() > 1) {
        this.state = STATE_MULTI;
      } else if (GameState.config.getMethod() == 5) {
        this.state = STATE_FIVE;
      } else if (GameState.config.getMethod() == 8) {
        this.state = STATE_EIGHT;
      } else {
        this.state = STATE_SINGLE;
      }
    } else {
      this.state = STATE_NONE;
    }

  }

  protected int getState() {
    return this.state;
  }

  protected boolean canUse(int mode) {
    return mode == GameState.modeB && this.state == STATE_FIVE ? false : true;
  }

}
