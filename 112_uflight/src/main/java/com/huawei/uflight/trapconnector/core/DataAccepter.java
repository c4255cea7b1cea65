/*
 * A blocking queue of received packets. sendToDispatch appends a packet and wakes waiters, and
 * getMessage takes the oldest packet or waits for one. close empties the queue and wakes any
 * waiters.
 */
package com.huawei.uflight.trapconnector.core;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DataAccepter {
	private static final Logger logger = LoggerFactory.getLogger(DataAccepter.class);	
	private final List<TrapMSGPacket> recvBuffer=new ArrayList<TrapMSGPacket>();

	void sendToDispatch(final TrapMSGPacket packet) {
		TrapCommHandle.logTrace("Receive a msgPacket and add this to recvBuffer.",packet);
		
		synchronized (recvBuffer) {	
			recvBuffer.add(packet);
			recvBuffer.notifyAll();
		}
	}

	protected void close() {
		synchronized (recvBuffer) {
			recvBuffer.clear();
			recvBuffer.notifyAll();
		}
	}
	
	TrapMSGPacket getMessage() {
		if (recvBuffer == null) {
			logger.info("<WARNING>DataAccepter.getMessage: recvBuffer is null.");
			return null;
		}
		try {
			synchronized (recvBuffer) {
			if (recvBuffer.isEmpty()) {
				boolean useless = true;
				while (useless)
				{
				    recvBuffer.wait();
				    useless = false;
				}
				// If the buffer is still empty after the wake-up, as after close, this returns
				// null instead of waiting again.
				if (recvBuffer.isEmpty()) {
					logger.info("DataAccepter recvBuffer.size() is:" +  recvBuffer.size());
					return null;
				}
			}
			return recvBuffer.remove(0);			
			}
		} catch (Exception e) {	
			
			logger.error("MsgDispatcher is interrupted!",e);				
		}
		
		// Reached after an interruption or other exception while waiting.
		return null;
	}	
}
