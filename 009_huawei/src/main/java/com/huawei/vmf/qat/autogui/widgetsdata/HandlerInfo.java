package com.huawei.vmf.qat.autogui.widgetsdata;

/**
 * The data specific to handlers.
 */
public class HandlerInfo {
	/**
	 * Both values are fixed at construction because there are no setters. Null is accepted without
	 * a check.
	 */
	private String event;
	private String handlerFunctionName;

	/**
	 * The event comes first and the handler function name second; swapping the arguments would
	 * compile without error.
	 */
	public HandlerInfo(String event, String handlerFunctionName) {
		this.event = event;
		this.handlerFunctionName = handlerFunctionName;
	}

	/**
	 * @return the event
	 */
	public String getEvent() {
		return event;
	}

	/**
	 * @return the handlerFunctionName
	 */
	public String getHandlerFunctionName() {
		return handlerFunctionName;
	}

}
