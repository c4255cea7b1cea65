package com.huawei.uflight.trapconnector.core;

/**
 * Message ID generator class
 *
 */
class MsgIDGenerator {
	/* the minimum Message ID*/
	private static final int MIN_MSGID = 1;
	/* the maximum Message ID*/
	private static final int MAX_MSGID = Integer.MAX_VALUE;
	/* message ID */
	private static int msgID = MIN_MSGID;

	/**
	 * Generate a message ID
	 * @return A message for the message ID
	 */
	protected synchronized static int generate() {
		if (MAX_MSGID == msgID) {
			reset();
		} else {
			++msgID;
		}
		return msgID;
	}

	/**
	 * Reset the message ID to its initial state
	 */
	protected synchronized static void reset() {
		msgID = MIN_MSGID;
	}

}
