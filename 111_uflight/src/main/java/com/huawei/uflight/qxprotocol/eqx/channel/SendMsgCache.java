/*
 * Holds the sent but unacknowledged messages of one channel, keyed by sequence number, so they can
 * be resent or dropped. put blocks the sender on the channel's monitor while the cached count has
 * reached the channel's send buffer size. It relies on another thread to clear the buffer-full
 * flag and notify. The remove methods drop acknowledged entries. The two retransmit methods push
 * cached messages back through EQXTimerREXMT: either the entries a per-entry check marks as due,
 * or every entry below a given sequence number. cacheSize counts entries added by put minus
 * entries actually removed.
 */
package com.huawei.uflight.qxprotocol.eqx.channel;

import com.huawei.uflight.qxprotocol.eqx.constants.EQXAPPTypeConstants;
import com.huawei.uflight.qxprotocol.eqx.constants.WindowControl;
import com.huawei.uflight.qxprotocol.eqx.timer.EQXTimerREXMT;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentSkipListMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SendMsgCache
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SendMsgCache.class);

    /**
     * A skip-list map keeps keys in ascending order, so both retransmit loops walk from the oldest
     * sequence number. Its iterators also tolerate concurrent changes without
     * ConcurrentModificationException.
     */
    private final Map<Long, RetransmitEQXMSG> eqxmsgMap = new ConcurrentSkipListMap<Long, RetransmitEQXMSG>();

    private final Channel cn;

    private long cacheSize;

    /**
     * Milliseconds per second; put multiplies its timeout by this for Object.wait, so a timeout of
     * 3 waits 3000 ms.
     */
    private final static long WAIT_TIME = 1000 * 1;

    /**
     * 构造方法.
     * 
     * @param cn 待缓存的channel
     */
    SendMsgCache(Channel cn)
    {
        this.cn = cn;
    }

    /**
     * 将字节数组缓存起来.
     * @param seqNO 待缓存的报文序列号
     * @param msg 待缓存的报文内容
     * @param timeout 超时时间
     * @return true-存储成功,false-存储失败
     */
    public boolean put(long seqNO, byte[] msg, int timeout) throws InterruptedException
    {
        // 检查当前的消息队列的长度是否超出了设定的值
        while (cacheSize >= cn.getSendBufferSize())
        {
            // The caller must hold the monitor of cn, because cn.wait otherwise throws
            // IllegalMonitorStateException. The loop rechecks the size after each wake-up before
            // storing.
            LOGGER.debug("put in SendMsgCache wait begin, seqNO= {}, channel id={}",
                    seqNO,
                    cn.localID);
            
            // 设置发送缓存满的标识
            cn.setbSndBufFull(true);
            
            // 等待timeout秒
            cn.wait(timeout * WAIT_TIME);

            // 如果唤醒超时，抛出异常退出
            if (cn.isbSndBufFull())
            {
                // A wake-up counts as room only if the flag was cleared meanwhile. If the flag is
                // still set after the wait, whether from a timeout or from a notify without
                // clearing, put ends with InterruptedException and nothing is cached.
                LOGGER.error("put in SendMsgCache timout, seqNO= {}, channel id={}",
                        seqNO,
                        cn.localID);
                throw new InterruptedException();
            }
            
            LOGGER.debug("put in SendMsgCache wait end, seqNO= {}, channel id={}",
                    seqNO,
                    cn.localID);
        }
        
        //将数据存入cache中
        eqxmsgMap.put(seqNO, new RetransmitEQXMSG(msg, timeout));
        cacheSize++;
        
        // Returns true on every path that does not throw; a cache that stays full surfaces as an
        // exception, not as false.
        return true;
    }

    /**
     * 删除存储的信息.
     * @param seqNO 需要删除的消息序列号
     */
    public void remove(long seqNO)
    {
        // The count drops only when an entry was really removed, so an unknown or already removed
        // seqNO leaves cacheSize unchanged.
        if (eqxmsgMap.remove(seqNO) != null)
        {
            cacheSize--;
        }
    }

    
    /**
     * 批量删除存储的信息.
     * @param seqNOs 需要删除的消息序列号列表
     */
    public void remove(List<Long> seqNOs)
    {
        // A null list does nothing; a seqNO listed twice decrements only once, because the second
        // removal finds nothing.
        if (null == seqNOs)
        {
            return;
        }
        for (long seqNO : seqNOs)
        {
            if (eqxmsgMap.remove(seqNO) != null)
            {
                cacheSize--;
            }
        }
    }
    /**
     * 返回存储的字节数组.
     * @param  seqNO 报文mseq
     * @return 字节数组
     */
    public byte[] get(long seqNO)
    {
        return eqxmsgMap.get(seqNO).getMsg();
    }

    void retransmit()
    {
        LOGGER.debug("retransmit begin");
        // Resends entries whose isReTransmit() returns 1, collects those returning -1 as expired,
        // and ignores other results. With ten due entries, the loop resends the five lowest
        // sequence numbers and stops, since RETRANS_PACKET_MAX is 5; entries after the break are
        // not checked for expiry in that pass.
        int retransmitPacketNum = 0;
        List<Long> timoutSeqNOs = new ArrayList<Long>(0);
        for (Entry<Long, RetransmitEQXMSG> entry : eqxmsgMap.entrySet())
        {
            long seqNO = entry.getKey();
            int reTransmit = entry.getValue().isReTransmit();
            if (1 == reTransmit)
            {
                EQXTimerREXMT.put(cn, get(seqNO));
                retransmitPacketNum++;
            }
            else if (-1 == reTransmit)
            {
                //超时了
                timoutSeqNOs.add(seqNO);
                LOGGER.error("retransmit timout, seqNO={},channel id={}.", seqNO, cn.localID);
            }
            // 当重传个数达到上限时，不再重传
            if (retransmitPacketNum >= WindowControl.RETRANS_PACKET_MAX )
            {
                break;
            }
        }
        // Expired entries are removed after the loop rather than inside it, through the list
        // overload, which also lowers cacheSize.
        remove(timoutSeqNOs);
        LOGGER.debug("retransmit end");
    }
    
    void retransmit(long seqNO)
    {
    	LOGGER.info("retransmit begin seqNO={}",seqNO);
    	// Resends every cached message with a sequence number below seqNO, lowest first. For HFCP
    	// channels the check runs after each entry and breaks once count exceeds getReSendLimit(),
    	// so a limit of 3 sends 4 messages; other application types send every matching entry.
    	int count=0;
    	for (Entry<Long, RetransmitEQXMSG> entry : eqxmsgMap.entrySet())
        {
            long tmpSeqNo = entry.getKey();
            if( tmpSeqNo < seqNO)
            {
            	count++;
            	LOGGER.info("retransmit msg seqNO={}",tmpSeqNo);
               EQXTimerREXMT.put(cn, entry.getValue().getMsg());
            }
            // HFCP协议时，重传个数超出限制值后不再重传
            if( cn.protocolType == EQXAPPTypeConstants.MBUF_APPTYPE_HFCP && count > cn.getReSendLimit())
            {
                break;
            }
        }
    	LOGGER.info("retransmit end seqNO={}",seqNO);
    }
}
