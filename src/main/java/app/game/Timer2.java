package app.game;

public class Timer2 {
	private long time;

	public void setTime(long newTime) {
		this.time = newTime;
	}
}
