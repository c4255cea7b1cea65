package com.huawei.uflight.trapconnector.core;

interface MSGListener {
	/**
	 * Receiving a message
	 * @param msg the received packet
	 * @return whether the packet was accepted
	 */
	boolean receiveMessage(final TrapMSGPacket msg);

	/**
	 * Called when no reply came within the timeout for msgID.
	 */
	void timeout(final int cmdCode,final int msgID);
}
