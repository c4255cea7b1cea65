/*
 * Key pairing an event ID with a handler ID; equals compares both ints and hashCode combines them,
 * so it can be used in hash-based maps.
 */
package com.huawei.commextend.impl.eventmgr;

/**
 * 
 *        事件号+处理者ID <br>
 */
public class EventKey {
	private int eventID;

	private int handlerID;

	@Override
	public boolean equals(Object anObject) {
		boolean retval = false;
		if (this == anObject)
			retval = true;
		else if (anObject instanceof EventKey) {
			EventKey anotherEventKey = (EventKey) anObject;
			if (anotherEventKey.eventID == eventID
					&& anotherEventKey.handlerID == handlerID) {
				retval = true;
			}
		}
		return retval;
	}

	@Override
	public int hashCode() {
		// Example: event 2 and handler 5 hash to 67. The fields are settable, so a key changed
		// after insertion into a hash map is no longer found.
		int hash = eventID * 31 + handlerID;
		return hash;
	}

	public EventKey(int eventID, int handlerID) {
		this.eventID = eventID;
		this.handlerID = handlerID;
	}

	public int getEventID() {
		return eventID;
	}

	public int getHandlerID() {
		return handlerID;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}

	public void setHandlerID(int handlerID) {
		this.handlerID = handlerID;
	}
}
