/*
 * Holds one long time value, which setTime replaces.
 */
package app.game;

public class Timer {
	private long time;

	public void setTime(long newTime) {
		this.time = newTime;
	}
}
