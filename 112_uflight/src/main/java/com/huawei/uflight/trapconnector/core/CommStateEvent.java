/*
 * A fixed set of reconnection state events, each a shared instance carrying an integer id from 101
 * to 106, readable through getValue or compared by identity.
 */
package com.huawei.uflight.trapconnector.core;

/**
 * The base class of events
 * 
 *
 */
public class CommStateEvent {
 	

	public static final CommStateEvent RECONNECT_RUN=new CommStateEvent(101);
	public static final CommStateEvent RECONNECT_FAILED=new CommStateEvent(102);
	public static final CommStateEvent RECONNECT_SUCCESS=new CommStateEvent(103);
	public static final CommStateEvent RECONNECT_WAIT=new CommStateEvent(104);
	public static final CommStateEvent RECONNECT_ABORT=new CommStateEvent(105);
	public static final CommStateEvent RECONNECT_EXIT=new CommStateEvent(106);

	private int eventId;
	
	/**
	 * Protected, so new event ids can be defined only by subclasses or code in this package.
	 */
	protected CommStateEvent(final int event) {
		super();
		this.eventId = event;
	}

	
	public int getValue() {
		return eventId;
	}
}
