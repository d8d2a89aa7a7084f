// Stand-in for Forge's Event: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

public class Event {

	public enum Result {
		DENY,
		DEFAULT,
		ALLOW
	}

	private boolean canceled = false;
	private Result result = Result.DEFAULT;

	public Event() {
	}

	/** Whether this event can be cancelled (an event that can overrides this to answer true). */
	public boolean isCancelable() {
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	/** Cancels the event (listeners after this one no longer see it); only a cancelable event can be. */
	public void setCanceled(boolean cancel) {
		if (!isCancelable()) {
			throw new UnsupportedOperationException("Attempted to cancel a non-cancelable event " + getClass().getName());
		}
		canceled = cancel;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result value) {
		result = value;
	}
}
