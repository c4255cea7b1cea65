/*
 * Base for event handlers. Each handler carries a type string, returned by both getType and
 * toString, and each subclass supplies parse for the event content.
 */
package com.huawei.commextend.reliableevent.model;

/** 事件处理类族顶级抽象类. */
public abstract class AbstractEventHandler {

	/**
	 * 解析事件内容的虚方法.
	 * 
	 * @param content
	 *            事件内容
	 */
	public abstract void parse(String content);

	protected String type = "";
	protected static final int MAX_NAME_LENGTH = 64;

	@Override
	public String toString() {
		return this.type;
	}

	public AbstractEventHandler(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}
}
