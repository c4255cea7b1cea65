/*
 * Fallback receiver shared as a singleton for packets that have no registered listener. It logs
 * the packet header and reports the message as not consumed, and it ignores timeouts.
 */
package com.huawei.uflight.trapconnector.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnknownCommandReceiver implements MSGListener
{

    /**
     * 单例对象
     */
    public static final UnknownCommandReceiver INSTANCE = new UnknownCommandReceiver();

    private static final Logger LOGGER = LoggerFactory.getLogger(UnknownCommandReceiver.class);

    @Override
    public boolean receiveMessage(TrapMSGPacket msg)
    {
        LOGGER.info("receive a unknow msg: \n\r" + msg.getMheader().toString());
        return false;
    }

    @Override
    public void timeout(int cmdCode, int msgID)
    {
      
    }

}
