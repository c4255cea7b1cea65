package com.huawei.uflight.tl1.internal;

import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1adapter.TETL1NEInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TL1 connection management: the NEs and the links they are reached through. Several NEs can share
 * one link (a gateway NE); a received message is matched to its NE by the NE name it carries.
 */
public final class TETL1CommuMgr
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1CommuMgr.class);

    /**
     * Period of the keep-alive sweep, in milliseconds; each sweep ages cached frames and the NE
     * keep time by one step.
     */
    private static final long KEEP_ALIVE_INTERVAL = 60000L;

    /**
     * Created eagerly when the class loads, which also starts the keep-alive timer.
     */
    private static TETL1CommuMgr instance = new TETL1CommuMgr();

    /**
     * neid-ne relationship, key is the logic NE ID
     */
    private final Map<Long, TETL1NEInfo> neInfoMap = new ConcurrentHashMap<Long, TETL1NEInfo>();

    /**
     * NE-Comm relationship
     */
    private final Map<TETL1NEInfo, TECommInfo> neCommInfoMap = new ConcurrentHashMap<TETL1NEInfo, TECommInfo>();

    private TETL1CommuMgr()
    {
        // Daemon timer, so it does not keep the JVM alive. The first sweep runs one interval (60
        // s) after creation.
        Timer keepAliveTimer = new Timer("TL1KeepAliveTimer", true);
        keepAliveTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // An exception thrown out of keepAliveHandler ends the Timer thread, and no later
                // sweep runs.
                keepAliveHandler();
            }
        }, KEEP_ALIVE_INTERVAL, KEEP_ALIVE_INTERVAL);
    }

    /**
     * 单例方法
     * @return TETL1CommuMgr
     */
    public static TETL1CommuMgr instance()
    {
        return instance;
    }

    /**
     * 创建TL1连接
     * @param neID 逻辑网元ID
     * @param port 端口号
     * @param ipAddress 连接IP地址
     * @param commType 连接类型：1 TCP，2 TP4，3 串口，4 SSL
     * @param baudrate 波特率（串口）
     * @return 0 已连接，其他值为连接失败
     */
    public synchronized int createConect(long neID, int port, String ipAddress, int commType, String baudrate)
    {
        TECommInfo commInfo = buildCommInfo(port, ipAddress, commType, baudrate);
        TETL1NEInfo neInfo = new TETL1NEInfo(neID);
        // A repeated create for the same NE replaces its old entry.
        TETL1NEInfo oldInfo = neInfoMap.put(neID, neInfo);
        if (null != oldInfo)
        {
            // The old NE object is the key of its link entry, so that entry is dropped along with
            // it.
            neCommInfoMap.remove(oldInfo);
        }
        // Both maps are filled before connect() is called, so the NE stays registered even when
        // the connection fails.
        neCommInfoMap.put(neInfo, commInfo);

        int result = TECommunicationMgr.instance().connect(commInfo, neInfo, TEAdapterManager.getInstance());
        LOGGER.info("createConect: neID={}, commInfo={}, result={}", neID, commInfo, result);
        return result;
    }

    /**
     * 关闭TL1连接；链路上没有其他网元时链路关闭
     * @param neID 逻辑网元ID
     * @return 0
     */
    public synchronized int closeConnect(long neID, int port, String ipAddress, int commType)
    {
        // An unknown NE is not treated as an error; 0 is returned in that case too.
        TETL1NEInfo neInfo = neInfoMap.remove(neID);
        if (null == neInfo)
        {
            LOGGER.warn("closeConnect: neInfo is not exist, neID = {}", neID);
            return 0;
        }
        TECommInfo commInfo = neCommInfoMap.remove(neInfo);
        if (null != commInfo)
        {
            TECommunicationMgr.instance().close(commInfo, neInfo, true);
        }
        return 0;
    }

    /**
     * 刷新TL1连接：关闭原连接后按新的地址重新连接
     * @param neID 逻辑网元ID
     * @return 重新连接成功返回true
     */
    public boolean refreshConnect(long neID, int port, String ipAddress, int commType)
    {
        LOGGER.info("refreshConnect, neID={}, port={}, ipAddress={}, commType={}", neID, port, ipAddress, commType);
        // Only registered NEs are refreshed. For an unknown ID nothing is closed or connected.
        if (null == neInfoMap.get(neID))
        {
            LOGGER.info("refreshConnect: neInfo is not exist, neID = {}", neID);
            return false;
        }
        // Close and create each take the manager lock separately, so the pair is not one atomic
        // step.
        closeConnect(neID, port, ipAddress, commType);
        // The baud rate is passed as null, so a serial link is rebuilt without a baudrate
        // parameter.
        return 0 == createConect(neID, port, ipAddress, commType, null);
    }

    /**
     * 根据逻辑网元ID获取网元信息
     * @param neID 逻辑网元ID
     * @return 网元信息，未注册时为null
     */
    public TETL1NEInfo getNEInfo(long neID)
    {
        return neInfoMap.get(neID);
    }

    /**
     * 根据逻辑网元ID获取网元的链路
     * @param neID 逻辑网元ID
     * @return 链路，未注册时为null
     */
    public TECommInfo getNECommInfo(long neID)
    {
        TETL1NEInfo neInfo = neInfoMap.get(neID);
        // Null when the NE is unknown or has no link entry.
        return (null == neInfo) ? null : neCommInfoMap.get(neInfo);
    }

    /**
     * 根据链路和网元名称获取逻辑网元ID
     * @param commInfo 收到消息的链路
     * @param neName 消息中的网元名称（SID）
     * @return 逻辑网元ID，未找到时返回-1
     */
    public long getLogicNeID(TECommInfo commInfo, String neName)
    {
        if (null == neName)
        {
            return -1;
        }
        // Only NEs on the receiving link are compared, so the same name on two different links is
        // not confused.
        for (Map.Entry<TETL1NEInfo, TECommInfo> entry : neCommInfoMap.entrySet())
        {
            if (!entry.getValue().equals(commInfo))
            {
                continue;
            }
            long neID = entry.getKey().getNeID();
            // Case-insensitive: a SID "ne1" in the message matches an NE named "NE1".
            if (neName.equalsIgnoreCase(TETL1NECommMgr.getInstance().getTL1NEName(neID)))
            {
                return neID;
            }
        }
        return -1;
    }

    /**
     * Drops cached partial messages that are too old, and probes every connected NE that has sent
     * nothing for its whole keep time.
     */
    private void keepAliveHandler()
    {
        // Idle NEs are collected first and then probed together in a single call after the loop.
        Map<TETL1NEInfo, TECommInfo> idleNEs = new HashMap<TETL1NEInfo, TECommInfo>();
        for (Map.Entry<TETL1NEInfo, TECommInfo> entry : neCommInfoMap.entrySet())
        {
            TETL1NEInfo neInfo = entry.getKey();
            // Every sweep ages the frame cache, whether or not the NE is idle.
            neInfo.refreshFrame();
            if (neInfo.decKeepTime() <= 0)
            {
                idleNEs.put(neInfo, entry.getValue());
                // Reset right away, so the NE is not listed as idle again until its keep time has
                // run out once more.
                neInfo.resetKeepTime();
            }
        }
        if (!idleNEs.isEmpty())
        {
            TETL1NEInfo.refreshNEInfo(idleNEs);
        }
    }

    /**
     * Maps the connect type to the communication type: 1 TCP, 2 TP4, 3 serial (with its baud
     * rate), 4 SSL.
     */
    private TECommInfo buildCommInfo(int port, String ipAddress, int commType, String baudrate)
    {
        String[][] serialParams = null;
        // An unknown connect type is passed through unchanged as the communication type.
        int type = commType;
        switch (commType)
        {
            case 1:
                type = NEInterfaceConstants.COMM_TCP_TYPE;
                break;
            case 2:
                type = NEInterfaceConstants.COMM_TP4_TYPE;
                break;
            case 3:
                type = NEInterfaceConstants.COMM_SERIAL_TYPE;
                // Without a baud rate the serial link gets no parameters at all.
                if (null != baudrate)
                {
                    serialParams = new String[][] {{"baudrate", baudrate}};
                }
                break;
            case 4:
                type = NEInterfaceConstants.COMM_SSL_TYPE;
                break;
            default:
                break;
        }
        return new TECommInfo(type, ipAddress, port, serialParams);
    }
}
