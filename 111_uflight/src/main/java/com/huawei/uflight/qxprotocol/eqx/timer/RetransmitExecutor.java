/*
 * Flushes one channel's queued retransmissions: it sends each message in the entry's list through
 * the channel's cm, in list order, then clears the list. The whole flush holds the list's monitor,
 * so put cannot add to it partway through. If a send throws, the exception is logged, the list is
 * not cleared, and its messages stay queued for a later tick.
 */
package com.huawei.uflight.qxprotocol.eqx.timer;

import com.huawei.uflight.qxprotocol.eqx.channel.Channel;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RetransmitExecutor implements Runnable
{
    /**
     * logger
     */
    private static Logger logger = LoggerFactory.getLogger(RetransmitExecutor.class);

    /**
     * Entry,该Entry中有本次重传消息，重传标识等信息
     */
    Map.Entry<Channel, List<byte[]>> m_msg;

    /**
     * 构造方法
     * 
     * @param msg
     *            Entry
     */
    public RetransmitExecutor(Map.Entry<Channel, List<byte[]>> msg)
    {
        m_msg = msg;
    }

    /**
     * @see java.lang.Runnable#run()
     * 
     */
    @Override
    public void run()
    {
        try
        {
            Channel c = m_msg.getKey();
            List<byte[]> msgList = m_msg.getValue();
            synchronized (msgList)
            {
                for (byte[] msg : msgList)
                {
                    c.cm.sendMessage(msg);
                }
                msgList.clear();
            }
        }
        catch (Exception e)
        {
            logger.error("exception:", e);
        }
    }
}
