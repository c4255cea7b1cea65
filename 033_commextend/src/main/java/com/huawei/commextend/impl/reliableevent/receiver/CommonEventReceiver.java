package com.huawei.commextend.impl.reliableevent.receiver;

/**
 * A named receiver that both subscribes to events and receives them, with reception that can be
 * paused and resumed and a bounded wait when its queue is full.
 */
public interface CommonEventReceiver extends EventSubscriber, EventReceiver {
	/**
	 * <p>
	 * Gets the name of this receiver.
	 * </p>
	 *
	 * @return the receiver name
	 */
	public String getReceiver();

	/**
	 * <p>
	 * Interrupt reception of event
	 * </p>
	 */
	public void interruptEventRcv();

	/**
	 * <p>
	 * Resumes reception of event
	 * </p>
	 */
	public void resumeEventRcv();

	/**
	 * <p>
	 * Set the queue overflow timeout time. Unit (millisecond)
	 * </p>
	 *
	 * @param timeOut
	 *            Set queue full timeout period (millisecond)
	 */
	public void setEventTimeOut(long timeOut);
}
