/*
 * Checked exception declared by refreshTimeBuffer implementations, carrying only a message.
 */
package com.huawei.nglct.util.buffer;

public class TEUnknowmKeyTypeException extends Exception {

	private static final long serialVersionUID = 5429228714420347182L;

	public TEUnknowmKeyTypeException(String msg) {
		super(msg);
	}
}
