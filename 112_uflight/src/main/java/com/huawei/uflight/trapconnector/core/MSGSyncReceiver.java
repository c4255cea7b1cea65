/*
 * Collects reply packets for one request and records the send state in flag, waking threads
 * waiting on this object on each change. A received packet sets SUCCESS and a timeout sets
 * TIMEOUT. reset returns the state to INITIAL and clears the packets, and cancel moves only a
 * WAITING receiver to CANCEL.
 */
package com.huawei.uflight.trapconnector.core;

import java.util.ArrayList;
import java.util.List;

import com.huawei.uflight.trapconnector.core.CommUtil.SendState;

/**
 * It synchronously receives the calling back of <code>MSGListener</code> and
 * caches the replied packet.
 *
 */
public class MSGSyncReceiver implements MSGListener {

    private List<TrapMSGPacket> packets = new ArrayList<TrapMSGPacket>();
    
    private int flag = SendState.INITIAL; 

    @Override
    public final boolean receiveMessage(final TrapMSGPacket msg) {
        if (null == msg) {
            /** Message is empty and can't be cached */
            return false;
        }
        packets.add(msg);
        notifyReceiver(SendState.SUCCESS);
        return true;
    }

    @Override
    public final void timeout(final int cmdCode, final int msgID) {
        notifyReceiver(SendState.TIMEOUT);
    }

    protected final TrapMSGPacket[] getResults() {       
        int size = packets.size();
        if (size > 0) {
            TrapMSGPacket[] msgs = new TrapMSGPacket[size];
            packets.toArray(msgs);
            return msgs;
        }
        // With nothing cached this returns a zero-length array, never null.
        return new TrapMSGPacket[0];
    }

    protected final TrapMSGPacket getResult() {
        if (!packets.isEmpty()) {
            return packets.get(0);
        }
        
        return null;
    }
 
   protected void reset() {
	   notifyReceiver(SendState.INITIAL);
		packets.clear();	
	}

    final void cancel() {
		// In any state other than WAITING, cancel leaves both flag and packets untouched.
		if (flag == SendState.WAITING) {
        notifyReceiver(SendState.CANCEL);
        
		packets.clear();
		}		
		return;
	}

    /**
     * Synchronized because notifyAll needs this object's monitor, so waiters must wait on the
     * receiver itself.
     */
    private synchronized void notifyReceiver(int flag) {
        this.flag = flag;
        this.notifyAll();
    }
    
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
