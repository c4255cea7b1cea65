/*
 * Tracks outstanding requests until they are answered or expire, and supplies the framing
 * callbacks the receiving layer uses. Each source message is keyed by its serial and protocol type
 * in srcMsgInfoMap, together with its adapter, user data, countdown and the keys of its sink
 * messages. sinkSrcMap maps each sink key back to its source so that a reply can be matched. Both
 * maps are guarded by srcMsgInfoMap's monitor. A timer sweep every five seconds decrements the
 * countdowns and, once one goes negative, drops the entry and reports an error through its message
 * adapter.
 */
package com.huawei.uflight.tl1.internal;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TEInputDataReceiver;
import com.huawei.uflight.tl1.tl1adapter.TETL1ProtocolAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements TEInputDataReceiver, so besides tracking requests it answers the receiver's questions
 * about packet validity and frame boundaries.
 */
public final class TEAdapterManager implements TEInputDataReceiver
{
    /**
     * 创建自己的实例
     */
    private static TEAdapterManager instance = new TEAdapterManager();

    /**
     * instance logger
     */
    private static Logger logger = LoggerFactory.getLogger(TEAdapterManager.class);

    /**
     * 维护一个MessageSink与MessageSource的映射表，key是sink消息的key值，value是源消息的key值
     */
    private Map<TEMessageUnit, TEMessageUnit> sinkSrcMap = new HashMap<TEMessageUnit, TEMessageUnit>();

    /**
     * 维护一个MessageSource与MessageSource指定信息的映射表，key是源消息的key值，value是定义信息
     */
    private Map<TEMessageUnit, TEMessageInfo> srcMsgInfoMap = new HashMap<TEMessageUnit, TEMessageInfo>();

    /**
     * 维护一个日志过滤器。
     */
    private Map<TEMessageUnit, Boolean> logFileter = new HashMap<TEMessageUnit, Boolean>();

    /**
     * 日志过滤器常量
     */
    public static final Boolean FILETER_LOG = true;

    /**
     * 用于超时的定时器
     */
    private Timer messageTimer = null;

    /**
     * 用于超时的定时器周期任务
     */
    private TimerTask messageTimerTask = new TimerTask()
    {
        /**
         * 定时器周期运行的代码
         */
        public void run()
        {
            // Runs on the Timer's own thread, so it competes for srcMsgInfoMap's monitor with the
            // register and unregister calls.
            handleTimeOut();
        }
    };

    /**
     * 构造函数
     */
    private TEAdapterManager()
    {
        // The static instance is built before the static logger is assigned, so nothing reached
        // from init may use logger. The timer task is an instance field initializer, so it already
        // exists when init schedules it.
        init();
    }

    /**
     * 初始化，启动定时器
     */
    private void init()
    {
        /** 赋值定时器内容 */
        messageTimer = new Timer();
        // The first sweep comes after 5000 ms and then every 5000 ms. new Timer() starts a
        // non-daemon thread that lives as long as this singleton.
        messageTimer.schedule(messageTimerTask,
            NEInterfaceConstants.TE_ADAPTER_DEFAULT_INTERVAL,
            NEInterfaceConstants.TE_ADAPTER_DEFAULT_INTERVAL);
    }

    /**
     * 获取单例对象。
     * @return TEAdapterManager
     */
    public static TEAdapterManager getInstance()
    {
        return instance;
    }

    /**
     * 注册一个日志过滤器。
     * @param iCTAG 消息的流水号。
     * @param isFilter 是否过滤该流水号的日志。如果为true，则过滤，否则，不过滤。
     */
    public void registerLogFileter(long iCTAG, Boolean isFilter)
    {
        // Each call builds a fresh key from the serial and TL1_PROTOCOL. Registering, removing and
        // querying build it the same way, so they find the same entry only while all three use the
        // same protocol type.
        TEMessageUnit messageUnit = new TEMessageUnit();
        messageUnit.msgSerial = iCTAG;
        messageUnit.protocolType = NEInterfaceConstants.TL1_PROTOCOL;
        logFileter.put(messageUnit, isFilter);
    }

    /**
     * 去注册一个日志过滤器。
     * @param iCTAG 消息的流水号。
     */
    public void unRegisterLogFileter(long iCTAG)
    {
        TEMessageUnit messageUnit = new TEMessageUnit();
        messageUnit.msgSerial = iCTAG;
        messageUnit.protocolType = NEInterfaceConstants.TL1_PROTOCOL;
        logFileter.remove(messageUnit);
    }

    public boolean isFilterLog(long iCTAG)
    {
        TEMessageUnit messageUnit = new TEMessageUnit();
        messageUnit.msgSerial = iCTAG;
        messageUnit.protocolType = NEInterfaceConstants.TL1_PROTOCOL;
        Boolean result = logFileter.get(messageUnit);
        // A missing entry and an entry stored as false both give false; only a stored true filters
        // the log.
        if (null != result && FILETER_LOG.equals(result))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 完成私有消息的注册信息；已注册的源消息只更新其用户数据
     * @param pSource 源消息
     * @param pMsgAdapter 该消息通道的消息适配器
     * @param pUserData 用户数据
     * @param nTimeOut  超时时间
     * @return 错误码
     */
    protected int registerPrivateMessage(TEMessage pSource, TEMessageAdapter pMsgAdapter,
        byte[] pUserData, int nTimeOut)
    {
        // The key is the source's serial plus its protocol adapter's type, the same pair that
        // TEMessage.equals compares.
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource
            .getProtocolAdapter().getType());
        // Built before taking the lock but stored only if the source is new. Its user data starts
        // as null and is filled in below.
        TEMessageInfo msgInfo = new TEMessageInfo(pSource, pMsgAdapter, null, nTimeOut);
        synchronized (srcMsgInfoMap)
        {
            TEMessageInfo iter = srcMsgInfoMap.get(msgSrcUnit);
            // Re-registering a known source keeps its adapter and countdown. Non-null user data
            // replaces the old data, and null leaves it as it is.
            if (iter != null)
            {
                if (null != pUserData)
                {
                    iter.setUserData(pUserData);
                }
                return 0;
            }
            msgInfo.srcMessage = pSource;
            msgInfo.pData = pUserData;
            srcMsgInfoMap.put(msgSrcUnit, msgInfo);
        }
        // Always 0, whether the source was new or already present.
        return 0;
    }

    /**
     * 把SinkMsg和SrcMsg加入到Adapter消息映射表中，等到超时或是收到回应
     * @param pSource 源消息
     * @param pSink sink消息
     * @return 错误码
     */
    protected int registerMessage(TEMessage pSource, TEMessage pSink)
    {
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource
            .getProtocolAdapter().getType());

        TEMessageUnit msgSinkUnit = new TEMessageUnit(pSink.getMessageSerial(), pSink
            .getProtocolAdapter().getType());

        synchronized (srcMsgInfoMap)
        {
            TEMessageInfo iter = srcMsgInfoMap.get(msgSrcUnit);
            // A source first seen here, without registerPrivateMessage, gets no message adapter;
            // handleTimeOut then falls back to TEMessageAdapter.getInstance().
            if (iter == null)
            {
                LoggerFactory.getLogger(getClass()).info("Register null message adatper!");
                // 没有找到，则向map中插入一个新键值对
                TEMessageInfo msgInfo = new TEMessageInfo();
                msgInfo.srcMessage = pSource;
                // The countdown starts at the source's own timeout, for example 60 from
                // TE_ADAPTER_DEFAULT_TIMEOUT, and loses 5 on each sweep.
                msgInfo.iTimeOut = pSource.getTimeOut();

                // 将SinkMessage加入该键值对
                msgInfo.addSinkMessage(msgSinkUnit);
                srcMsgInfoMap.put(msgSrcUnit, msgInfo);
            }
            else
            {
                // A known source can collect several sinks, and each new one is added to its list.
                iter.addSinkMessage(msgSinkUnit);
            }

            // 插入SinkUnitMap
            sinkSrcMap.put(msgSinkUnit, msgSrcUnit);
        }
        return 0;
    }

    /**
     * 注销消息，用于消息发送失败或收到回应的时候从Map表中删除相应的键值对
     * @param pSource 源消息
     * @return 错误码
     */
    protected int unRegisterSourceMessage(TEMessage pSource)
    {
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource
            .getProtocolAdapter().getType());

        synchronized (srcMsgInfoMap)
        {
            TEMessageInfo msgInfo = srcMsgInfoMap.get(msgSrcUnit);
            // An unknown source returns 0, the same as a successful removal, so the return code
            // does not tell the two cases apart.
            if (msgInfo == null)
            {
                logger
                    .info("TEAdapterManager::UnRegisterSourceMessage, not found source message in map.\n");
                return 0;
            }

            // 在srcMsgInfoMap中找到srcMessage信息
            TEMessageUnit messageUnitSink;
            int size = msgInfo.getSinkMessageCount();
            // All of this source's sink keys leave sinkSrcMap first, so no reply can still be
            // traced to the source removed just after.
            for (int i = 0; i < size; i++)
            {
                messageUnitSink = msgInfo.getSinkMsgUnit(i);
                // sinkSrcMap中删除相应的sinkMessage信息
                sinkSrcMap.remove(messageUnitSink);
            }
            // srcMsgInfoMap中删除相应的键值对
            srcMsgInfoMap.remove(msgSrcUnit);
            logger.info("unRegister serial: " + msgSrcUnit.msgSerial);
        }
        return 0;
    }

    /**
     * 注销sink消息
     * @param pSinkMsg sink消息
     * @return 错误码
     */
    public int unRegisterSinkMessage(TEMessage pSinkMsg)
    {
        TEMessageUnit msgSinkUnit = new TEMessageUnit(pSinkMsg.getMessageSerial(), pSinkMsg
            .getProtocolAdapter().getType());

        // This read and the final remove happen under srcMsgInfoMap's lock, the same lock under
        // which other paths change sinkSrcMap.
        TEMessageUnit msgIter;
        synchronized (srcMsgInfoMap)
        {
            msgIter = sinkSrcMap.get(msgSinkUnit);
        }
        // No entry means the sink was never registered or was already removed, or its source has
        // expired or been unregistered. The call still returns 0.
        if (msgIter == null)
        {
            synchronized (srcMsgInfoMap)
            {
                logger
                    .info("TEAdapterManager::UnRegisterSinkMessage, not found sink message in map table.\n");
            }
            return 0;
        }

        // 找到sinkSrcMap关系
        synchronized (srcMsgInfoMap)
        {
            // The source entry stays even after its last sink is removed; only
            // unRegisterSourceMessage or the timeout sweep removes it.
            TEMessageInfo infoIter = srcMsgInfoMap.get(msgIter);
            if (infoIter != null)
            {
                // 从SrcMsgInfoMap中删除相应的SinkMsgUnit
                infoIter.deleteSinkMessage(msgSinkUnit);
            }
            else
            {
                logger
                    .info("TEAdapterManager::UnRegisterSinkMessage, not found sink message in source.\n");
            }

            // Removed from sinkSrcMap even when the source info is already gone, so no reverse
            // entry is left behind.
            sinkSrcMap.remove(msgSinkUnit);
        }
        return 0;
    }

    /**
     * 查找源消息的key值
     * @param sinkMsgUnit 消息的key值
     * @return 源消息的key值
     */
    public TEMessageUnit findSrcMsgUnit(TEMessageUnit sinkMsgUnit)
    {
        synchronized (srcMsgInfoMap)
        {
            // Returns null when no source is mapped to this sink key.
            return (TEMessageUnit) sinkSrcMap.get(sinkMsgUnit);
        }
    }

    /**
     * 查找源消息的指定信息
     * @param srcMsgUnit 源消息的key值
     * @return 源消息的指定信息
     */
    public TEMessageInfo findSrcMsgInfo(TEMessageUnit srcMsgUnit)
    {
        synchronized (srcMsgInfoMap)
        {
            // Returns null for an unknown source key.
            return (TEMessageInfo) srcMsgInfoMap.get(srcMsgUnit);
        }
    }

    /**
     * 从sinkunitmap删除sinkmsgunit
     * @param sinkMsgUnit sinkmsgunit
     */
    public void eraseSinkUnitMap(TEMessageUnit sinkMsgUnit)
    {
        synchronized (srcMsgInfoMap)
        {
            // Erases only the reverse mapping; the sink key stays in its source's list.
            sinkSrcMap.remove(sinkMsgUnit);
        }
    }

    /**
     * 从srcMsgInfoMap中删除srcMsgUnit
     * @param srcMsgUnit srcMsgUnit
     */
    public void eraseSrcInfoMap(TEMessageUnit srcMsgUnit)
    {
        synchronized (srcMsgInfoMap)
        {
            // Erases only the source entry; any sink keys in sinkSrcMap that point to it stay in
            // place.
            srcMsgInfoMap.remove(srcMsgUnit);
        }
    }

    /**
     * 将srcMsgInfo插入srcMsgInfoMap中
     * @param srcMsgUnit srcMsgUnit
     * @param srcMsgInfo srcMsgInfo
     */
    protected void insertToSrcInfoMap(TEMessageUnit srcMsgUnit, TEMessageInfo srcMsgInfo)
    {
        synchronized (srcMsgInfoMap)
        {
            // Replaces any info already stored under the same key and does not touch sinkSrcMap.
            srcMsgInfoMap.put(srcMsgUnit, srcMsgInfo);
        }
    }

    /**
     * 插入映射表
     * @param sinkMsgUnit 消息的key值
     * @param srcMsgUnit 消息的key值
     */
    protected void insertToSinkUnitMap(TEMessageUnit sinkMsgUnit, TEMessageUnit srcMsgUnit)
    {
        synchronized (srcMsgInfoMap)
        {
            sinkSrcMap.put(sinkMsgUnit, srcMsgUnit);
        }
    }

    /**
     * 处理发送消息的超时问题,设置为private类型,定时器自动调用该函数
     */
    private void handleTimeOut()
    {
        synchronized (srcMsgInfoMap)
        {
            /** 获取map的拷贝，迭代时使用 */
            Map<TEMessageUnit, TEMessageInfo> messageInfoMap = new HashMap<TEMessageUnit, TEMessageInfo>(
                srcMsgInfoMap);
            // The loop walks a shallow copy so that entries can be removed from srcMsgInfoMap
            // inside it. Each TEMessageInfo is still the same object the live map holds, so the
            // decrement below changes the live countdown.
            Set<Map.Entry<TEMessageUnit, TEMessageInfo>> entries = messageInfoMap.entrySet();
            Iterator<Map.Entry<TEMessageUnit, TEMessageInfo>> iter = entries.iterator();

            Map.Entry<TEMessageUnit, TEMessageInfo> entry = null;
            TEMessageInfo info = null;
            TEMessageUnit srcUnit = null;
            TEMessage pSrcMessage = null;
            TEMessageAdapter pMessageAdapter = null;

            /** 迭代，取每一个发送端保存的Message */
            while (iter.hasNext())
            {
                entry = iter.next();
                info = entry.getValue();
                srcUnit = entry.getKey();
                pSrcMessage = info.srcMessage;
                // Entries without a source message are skipped, and their countdown is not
                // decremented.
                if (null == pSrcMessage)
                {
                    logger
                        .info("TEAdapterManager HandleTimeOut: Warning, Pointer is NULL! \n ");
                    continue;
                }
                // An entry expires only once its countdown is below zero. Starting at 60, sweeps
                // see 60, 55, down to 0 and then -5. The 14th sweep sees -5 and expires it, about
                // 65 to 70 seconds after registration, depending on when the first sweep falls.
                if (info.iTimeOut < 0) /** 在Timeout之前没有回复任何信息，则向用户报错 */
                {
                    logger.info("TEAdapterManager HandleTimeOut: Del msg.");

                    int size = info.getSinkMessageCount();
                    /** 从sinkSrcMap中移除该源消息对应的sink消息 */
                    for (int i = 0; i < size; i++)
                    {
                        // Sink keys are removed first, so late replies to them no longer find a
                        // source.
                        sinkSrcMap.remove(info.getSinkMsgUnit(i));
                    }

                    pMessageAdapter = info.messageAdapter;
                    byte[] pUserData = info.pData;
                    /** 从请求列表中，移除请求消息 */
                    srcMsgInfoMap.remove(srcUnit);

                    if (pMessageAdapter == null)
                    {
                        logger.info("handle timeout Remove serial: " + srcUnit.msgSerial);
                        // Sources registered through registerMessage carry no adapter, so the
                        // shared TEMessageAdapter instance reports their error.
                        pMessageAdapter = TEMessageAdapter.getInstance();
                    }
                    // This runs on the timer thread while srcMsgInfoMap's monitor is held, and the
                    // entry has already left both maps.
                    pMessageAdapter.handleAsyncError(pSrcMessage, pUserData,
                        1090650120);
                }
                // Also applied to an entry that has just expired; it is no longer in the map, so
                // it cannot fire again.
                info.iTimeOut -= NEInterfaceConstants.TE_ADAPTER_DEFAULT_TIME;
            } // while
        } // 管理器对象加锁
    }

    //TEInputDataReceiver的回调函数(4个)

    /**
     * 包的合法性校验
     * @param data Byte[]
     * @param offset int
     * @param size int
     * @param commInfo TECommInfo
     * @return int
     */

    public int checkMessageValid(byte[] data, int offset, int size, TECommInfo commInfo)
    {
        // Validation is passed to the TL1 protocol adapter singleton with the same buffer window
        // and connection info.
        return TETL1ProtocolAdapter.getInstance().checkMessageValid(data, offset, size,
            commInfo);
    }

    /**
     * 最大包长度
     * @return int
     */
    public int getMaxPacketLength()
    {
        // A fixed limit reported to the receiver, the same for every connection.
        return 16384;
    }

    /**
     * 头长度
     * @return int
     */
    public int getHeadLength()
    {
        // The header is 4 bytes long, and getFrameLength reads its length field from the last two
        // of them.
        return 4;
    }

    /**
     * 获取报文体长度
     * @param buffer byte[]
     * @return 报文体长度
     */
    public int getFrameLength(byte[] buffer)
    {
        // The unsigned 16-bit value at offset 2 is read as the whole frame length, and the 4
        // subtracted matches getHeadLength. For example, a field of 100 gives a body of 96.
        int size = IOStreamConvertor.readUnsignedShort(buffer, 2) - 4;
        return size;
    }
}
