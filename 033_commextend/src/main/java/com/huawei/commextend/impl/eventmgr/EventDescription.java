/*
 * Holds what identifies an event handler: the event class, event and handler IDs, the request
 * class and the reflective Method. It stores these values without checking them.
 */
package com.huawei.commextend.impl.eventmgr;

import java.lang.reflect.Method;

/**
 * 
 * 事件描述对象<br> 
 */
public class EventDescription {
	
	/** 事件类 */
	private Class<?> eventClass;

	/** 事件方法 */
	private Method eventMethod;

	/** 事件请求 */
	private Class<?> req;
	
	/** 事件号*/
	private int eventID;
	
	/** 事件处理ID*/
	private int handleID;

	/**
	 * Arguments run class, event ID, handler ID, request class, method, which differs from the
	 * field order, so swapping the two int IDs still compiles.
	 */
	public EventDescription(Class<?> eventClass, int eventID, int handleID, Class<?> req, Method eventMethod) {
		this.eventClass = eventClass;
		this.eventMethod = eventMethod;
		this.eventID = eventID;
		this.req = req;
		this.handleID = handleID;
	}

	public Class<?> getEventClass() {
		return eventClass;
	}

	public void seteventClass(Class<?> cEventClass) {
		this.eventClass = cEventClass;
	}

	public int geteventID() {
		return eventID;
	}

	public void seteventID(int iEventID) {
		this.eventID = iEventID;
	}

	public int gethandleID() {
		return handleID;
	}

	public void sethandleID(int iHandleID) {
		this.handleID = iHandleID;
	}

	public Class<?> getReq() {
		return req;
	}

	public void setReq(Class<?> req) {
		this.req = req;
	}

	public Method geteventMethod() {
		return eventMethod;
	}

	public void seteventMethod(Method mEventMethod) {
		this.eventMethod = mEventMethod;
	}	
}
