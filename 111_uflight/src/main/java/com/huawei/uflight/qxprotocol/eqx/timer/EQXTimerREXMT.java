/*
 * Two daemon timers drive retransmission: one fires every 1000 ms and calls retransmit on each
 * connection's cm, and the other runs every 10 ms and hands each channel with queued messages to
 * the thread pool, where RetransmitExecutor sends and clears them. put queues messages per channel
 * in retransmitMsgCache. For transport version 2 with protocol type 6, each queue is kept ordered
 * by the sequence number read at byte offset 8, with duplicates dropped and the size capped. Every
 * list object is its own lock, shared by put and RetransmitExecutor, and removeChannel drops a
 * channel's queue.
 */
package com.huawei.uflight.qxprotocol.eqx.timer;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.necomm.TEThreadPool;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.eqx.channel.Channel;
import com.huawei.uflight.qxprotocol.eqx.util.UnsignedInteger;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EQXTimerREXMT
{
    /**
     * TIMER底层频率
     */
    private static final int TICK_PERIOD = 1000;

    /**
     * 重传检查周期，单位ms
     */
    private static final int RETRANSMIT_PERIOD = 10; 

    /**
     * 定时器启动延时，单位ms
     */
    private static final int DELAY = 0;

    /**
     * 插入消息列表错误返回值
     */
    private static final int MSG_IN_ERROR = -1;

    /**
     * BEST-EFFORT方式的重传消息缓存，key是Channel，value是重传消息内容链表
     */
    private static Map<Channel, List<byte[]>> retransmitMsgCache = new Hashtable<Channel, List<byte[]>>();

    /**
     * 重传消息发送线程池
     */
    private static TEThreadPool threadpool = new TEThreadPool("EQX Retransmit", 10);

    /**
     * 重传定时器启动锁
     */
    private static Object lock = new Object();

    /**
     * 重传定时器启动标志
     */
    private static volatile boolean bStarted = false;

    /**
     * logger
     */
    private static Logger logger = LoggerFactory.getLogger(EQXTimerREXMT.class);

    /**
     * 启动重传定时器
     * 
     */
    public static void start()
    {
        // Both timers start once only; bStarted is set under the lock, so further calls do
        // nothing.
        synchronized (lock)
        {
            if (!bStarted)
            {
                tickThread();

                retransmitdaemonthread();
                bStarted = true;
            }
        }
    }

    /**
     * 启动tick定时器，每秒触发各网元的重传检查
     * 
     */
    private static void tickThread()
    {
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                try
                {

                    Map<Long, TENEInfo> neInfoMap = TEQxCommuMgr.instance().getAllNECommuInfo();
                    for (TENEInfo value : neInfoMap.values())
                    {
                        // 异常隔离，单个网元重传失败不影响其他网元
                        try
                        {
                            value.cm.retransmit();
                        }
                        catch (Exception e)
                        {
                            logger.error("single cm.retransmit() Exception:", e);
                        }
                    }
                }
                catch (Exception e)
                {
                    // Catches anything thrown outside the per-entry loop, because an exception
                    // escaping TimerTask.run ends the Timer thread and would stop every later
                    // tick.
                    logger.error("Exception:", e);
                }
            }
        }, DELAY, TICK_PERIOD);
    }

    /**
     * 缓存待重传的消息
     * 
     * @param c
     *            管道 连接标识ID
     * @param msg
     *            待重传的消息内容
     */
    public static void put(Channel c, byte[] msg)
    {
        try
        {
            List<byte[]> msgList = retransmitMsgCache.get(c);
            if (msgList == null)
            {
                // The first message for a channel goes into a new list without the ordering,
                // duplicate check or size cap, so a list of one is trivially sorted.
                msgList = new LinkedList<byte[]>();
                synchronized (msgList)
                {
                    msgList.add(msg);
                    retransmitMsgCache.put(c, msgList);
                }
            }
            else
            {
                synchronized (msgList)
                {
                    // HFTP的BEST-EFFORT模式
                    if (2 == c.getTransportVersion() && c.protocolType == 6)
                    {
                        // 超过临界值的重传数据包直接丢弃，防止内存溢出
                        if (msgList.size() < c.getReSendLimit() + 5)
                        {
                            // With reSendLimit 3, messages are accepted while the list holds fewer
                            // than 8; beyond that they are dropped without logging.
                            addHftpMsgToRetransList(msgList, msg);
                        }
                    }
                    else
                    {
                        // Other modes simply append, with no ordering, duplicate check or size
                        // cap.
                        msgList.add(msg);
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.error("exception", e);
        }
    }

    /**
     * Keeps the list sorted by sequence number: it adds to an empty list directly, otherwise
     * inserts at the index from searchInsertIndex, or skips the message when that sequence number
     * is already queued.
     */
    private static void addHftpMsgToRetransList(List<byte[]> target, byte[] msg)
    {
        if (target.isEmpty())
        {
            target.add(msg);
        }
        else
        {
            UnsignedInteger curSeq = getMsgSeqNo(msg);
            int insertIndex = searchInsertIndex(target, curSeq);
            if (insertIndex != MSG_IN_ERROR)
            {
                target.add(insertIndex, msg);
                logger.debug("msg seq{} add to the list index{}", curSeq.getValue(), insertIndex);
            }
            else
            {
                logger.debug("msg seq{} is already in the list", curSeq.getValue());
            }
        }
    }

    /**
     * Assumes the list is already in ascending order, as addHftpMsgToRetransList keeps it. Example
     * with sequence numbers [5,7,9]: 10 is after the end and gives index 3; 9 equals the end and
     * gives -1; 6 passes 5, stops before 7 and gives 1; 7 matches in the loop and gives -1.
     * Ordering follows UnsignedInteger's isAfter and isBefore.
     */
    private static int searchInsertIndex(List<byte[]> target, UnsignedInteger curSeq)
    {
        int index = 0;
        boolean inFlag = false;

        // 先倒序检索最后一个元素，如果需要插入的序号正好是最后一个序号大的结果，则直接插入追加
        UnsignedInteger end = getMsgSeqNo(target.get(target.size() - 1));
        if (curSeq.isAfter(end))
        {
            index = target.size();
        }
        else
        {
            if (curSeq.equalsValue(end))
            {
                inFlag = true;
            }
            else
            {
                // 遍历查找插入位置，如果当前队列中包括此消息则返回-1，否则返回插入位置
                for (byte[] oneMsg : target)
                {
                    UnsignedInteger nowSeq = getMsgSeqNo(oneMsg);
                    if (curSeq.equalsValue(nowSeq))
                    {
                        inFlag = true;
                        break;
                    }
                    if (curSeq.isBefore(nowSeq))
                    {
                        break;
                    }
                    index++;
                }
            }
        }
        return inFlag ? MSG_IN_ERROR : index;
    }

    private static UnsignedInteger getMsgSeqNo(byte[] msg)
    {
        long nSeq = 0;

        // 消息长度不足包头长度时返回序号0
        if (msg.length < 12)
        {
            logger.error("msg head lenth:{} is not right", msg.length);
            return new UnsignedInteger(nSeq);
        }
        // Reads the sequence number with IOStreamConvertor.readInt at offset 8; the length check
        // above makes sure the header is long enough.
        nSeq = IOStreamConvertor.readInt(msg, 8);

        return new UnsignedInteger(nSeq);
    }

    /**
     * 重传定时器线程
     */
    private static void retransmitdaemonthread()
    {
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                try
                {
                    // Passes the live map entry, so the task works on whatever list the channel
                    // holds when it runs. A list still being flushed is serialised with the next
                    // tick's task by the list lock.
                    for (Map.Entry<Channel, List<byte[]>> entry : retransmitMsgCache.entrySet())
                    {
                        if (entry.getValue().isEmpty())
                        {
                            continue;
                        }
                        threadpool.runTask(new RetransmitExecutor(entry));
                    }
                }
                catch (Exception e)
                {
                    logger.error("exception", e);
                }
            }
        }, DELAY, RETRANSMIT_PERIOD);
    }

    /**
     * 关闭channel时，擦除该channelid对应的重传缓存
     * 
     * @param c
     *            Channel 待删除的连接标识ID
     */
    public static void removeChannel(Channel c)
    {
        // Removes only the mapping; a RetransmitExecutor already holding this entry still sends
        // its list.
        retransmitMsgCache.remove(c);
    }
}
