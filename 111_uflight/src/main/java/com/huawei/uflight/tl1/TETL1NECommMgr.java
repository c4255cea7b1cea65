package com.huawei.uflight.tl1;

import com.huawei.uflight.tl1.internal.NEInterfaceConstants;
import com.huawei.uflight.tl1.internal.TEFunInterfaceObject;
import com.huawei.uflight.tl1.internal.TETL1CommuMgr;
import com.huawei.uflight.tl1.internal.TETL1TaskManager;
import com.huawei.uflight.tl1.tl1adapter.TETL1NEInfo;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * Process-wide singleton facade over the connection, task and listener managers; it also keeps the
 * logic NE ID to name table and the new-to-old NE name table.
 */
public final class TETL1NECommMgr
{
    private static TETL1NECommMgr instance = new TETL1NECommMgr();

    /**
     * Guarded by synchronizing on the map itself; every access below locks it, so keep that rule
     * for any new access.
     */
    private Map<Long, String> logicNEIDNameMap = new HashMap<Long, String>();

    private ICallBackHandle chandle = null;

    private Map<String, String> neNameNewToOldMap = new HashMap<String, String>();

    /**
     * 构造函数
     */
    private TETL1NECommMgr()
    {
    }

    /**
     * 单例方法
     * 
     * @return TETL1NECommMgr
     */
    public static TETL1NECommMgr getInstance()
    {
        return instance;
    }

    /**
     * 外部注册回调函数
     * 
     * @param handle 待注册的callbackHandle
     */
    public void registerCallHandle(ICallBackHandle handle)
    {
        chandle = handle;
    }

    /**
     * 获取外部注册的回调函数
     * 
     * @return chandle
     */
    public ICallBackHandle getHandle()
    {
        return chandle;
    }

    /**
     * 发送异步消息
     * 
     * @param neID nodeID NE唯一标识
     * @param operationList operationList 发送的命令内容
     * @param handler 异步消息回调对象
     * @param timeOut timeOut 异步消息超时 timeOut 以秒为单位
     * @return OperationResult
     */
    public OperationResult sendMessage(int neID, List<TL1Operation> operationList,
        ResponseHandler handler, int timeOut)
    {
        TEFunInterfaceObject funObj = new TEFunInterfaceObject(neID, handler, operationList,
            timeOut);
        TETL1NEInfo neInfo = TETL1CommuMgr.instance().getNEInfo(neID);
        // Only a registered NE whose connect state is 1 gets the message; any other state, or an
        // unknown ID, returns the fixed error code without queuing anything.
        if (neInfo != null && neInfo.getConnectState() == 1)
        {
            // Async is set here regardless of whether a handler was passed, unlike sendCommand,
            // which picks the type from the handler.
            funObj.msgType = NEInterfaceConstants.ASYNC_MESSAGE;
            return TETL1TaskManager.getInstance().sendMessage(funObj);
        }
        else
        {
            LoggerFactory.getLogger(getClass()).warn(
                "The neid(neid=" + neID + ") not register or ne status is abort.");
            OperationResult operResult = new OperationResult(
                1090617361, "");
            return operResult;
        }
    }

    /**
     * 发送同步消息
     * 
     * @param neID nodeID NE唯一标识
     * @param operList operationList 发送的命令内容
     * @param timeOut timeOut 同步消息超时 以秒为单位
     * @return OperationResult
     */

    public OperationResult sendCommand(int neID, List<TL1Operation> operList, int timeOut)
    {
        // A null handler makes this a plain synchronous send (SYNC_MESSAGE).
        return sendCommand(neID, operList, null, timeOut);
    }

    /**
     * 发送同步消息
     * 
     * @param neID nodeID NE唯一标识
     * @param operList operationList 发送的命令内容
     * @param rspHandler 命令响应与超时的处理句柄
     * @param timeOut timeOut 同步消息超时 以秒为单位
     * @return OperationResult
     */
    public OperationResult sendCommand(int neID, List<TL1Operation> operList,
        ResponseHandler rspHandler, int timeOut)
    {
        TEFunInterfaceObject funObj = new TEFunInterfaceObject(neID, rspHandler, operList,
            timeOut);
        TETL1NEInfo neInfo = TETL1CommuMgr.instance().getNEInfo(neID);
        // The message type depends only on whether a handler is given: none means SYNC, a handler
        // means PSYNC, so the callback still runs for a synchronous call.
        if (null == rspHandler)
        {
            funObj.msgType = NEInterfaceConstants.SYNC_MESSAGE;
        }
        else
        {
            funObj.msgType = NEInterfaceConstants.PSYNC_MESSAGE;
        }

        if (neInfo != null && neInfo.getConnectState() == 1)
        {
            return TETL1TaskManager.getInstance().sendMessage(funObj);
        }
        else
        {
            LoggerFactory.getLogger(getClass()).warn(
                "The neid(neid=" + neID + ") not register or ne status is abort.");
            OperationResult operResult = new OperationResult(
                1090617361, "");
            return operResult;
        }
    }

    /**
     * 保存logicNEID对应的网元名称
     * 
     * @param logicNEID EMS中NE唯一标识
     * @param neName NE名称
     */
    public void putLogicNEIDName(long logicNEID, String neName)
    {
        // A null name is stored as the empty string, so getLogicNEID("") or getLogicNEID(null) can
        // match such an entry.
        if (null == neName)
        {
            neName = "";
        }
        synchronized (logicNEIDNameMap)
        {
            logicNEIDNameMap.put(logicNEID, neName);
        }
    }

    /**
     * 根据logicNEID获取网元名称
     * 
     * @param logicNEID 逻辑网元ID
     * @return neID 通信时的网元名称
     */
    public String getTL1NEName(long logicNEID)
    {
        String neName = null;
        synchronized (logicNEIDNameMap)
        {
            neName = logicNEIDNameMap.get(logicNEID);
        }
        // Null means the ID was never stored or was deleted; callers must handle a null return.
        if (neName == null)
        {
            LoggerFactory.getLogger(getClass()).info(
                "logicNEID not register, logicNEID = " + logicNEID);
        }
        return neName;
    }

    /**
     * 根据logicNEID删除 neName
     * 
     * @param logicNEID 逻辑网元ID
     */
    public void deleteTL1NEID(long logicNEID)
    {
        synchronized (logicNEIDNameMap)
        {
            logicNEIDNameMap.remove(logicNEID);
        }
    }

    /**
     * 根据NE名称获取logicNEID逻辑id
     * 
     * @param neName 网元名称
     * @return logicNEID逻辑id，未找到时返回-1
     */
    public int getLogicNEID(String neName)
    {
        if (null == neName)
        {
            neName = "";
        }
        // Linear scan with case-sensitive matching; if several IDs share one name, which one is
        // returned depends on HashMap order. The long key is narrowed to int, so IDs beyond the
        // int range wrap.
        synchronized (logicNEIDNameMap)
        {
            Iterator<Map.Entry<Long, String>> itr = logicNEIDNameMap.entrySet().iterator();
            while (itr.hasNext())
            {
                Map.Entry<Long, String> entry = itr.next();
                if (neName.equals(entry.getValue()))
                {
                    return entry.getKey().intValue();
                }
            }
            return -1;
        }
    }

    /**
     * 根据NE名称获取logicNEID逻辑id
     * 
     * @param neName 网元名称
     * @return logicNEID逻辑id，未找到时返回-1
     */
    public long getLogicReportNEID(String neName)
    {
        // Unlike getLogicNEID, this matches case-insensitively and throws NullPointerException on
        // a null name; the key is still narrowed through intValue before widening to long.
        synchronized (logicNEIDNameMap)
        {
            Iterator<Map.Entry<Long, String>> itr = logicNEIDNameMap.entrySet().iterator();
            while (itr.hasNext())
            {
                Map.Entry<Long, String> entry = itr.next();
                if (neName.equalsIgnoreCase(entry.getValue()))
                {
                    return entry.getKey().intValue();
                }
            }
            return -1;
        }
    }

    /**
     * 创建TL1连接
     * 
     * @param neID nodeID NE唯一标识
     * @param port 端口号
     * @param ipAddress 连接IP地址
     * @param commType 连接类型
     * @return 创建连接的结果
     */
    public int createConect(long neID, int port, String ipAddress, int commType)
    {
        return this.createConect(neID, port, ipAddress, commType, null);
    }

    /**
     * 创建TL1连接
     * 
     * @param neID nodeID NE唯一标识
     * @param port 端口号
     * @param ipAddress 连接IP地址
     * @param commType 连接类型
     * @param baudrate 波特率
     * @return 创建连接的结果
     */
    public int createConect(long neID, int port, String ipAddress, int commType, String baudrate)
    {
        return TETL1CommuMgr.instance().createConect(neID, port, ipAddress, commType, baudrate);
    }

    /**
     * 关闭TL1连接
     * 
     * @param neID nodeID NE唯一标识
     * @param port 端口号
     * @param ipAddress 连接IP地址
     * @param commType 连接类型
     * @return 关闭连接的结果
     */
    public int closeConnect(long neID, int port, String ipAddress, int commType)
    {
        return TETL1CommuMgr.instance().closeConnect(neID, port, ipAddress, commType);
    }

    /**
     * 刷新TL1连接
     * 
     * @param neID nodeID NE唯一标识
     * @param port 端口号
     * @param ipAddress 连接IP地址
     * @param commType 连接类型
     * @return 刷新连接的结果
     */
    public boolean refreshConnect(long neID, int port, String ipAddress, int commType)
    {
        return TETL1CommuMgr.instance().refreshConnect(neID, port, ipAddress, commType);
    }

    /**
     * 注册自动上报到通信适配器 一个listener一般监听一类自动上报
     * 
     * @param oper 注册的监听对应的TL1Operation
     * @param rspHandler 处理自动上报消息的listener
     */
    public void registerListener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        TETL1TaskManager.getInstance().registerListener(oper, rspHandler);
    }

    /**
     * 根据oper移除指定的监听对象
     * 
     * @param oper 需要被移除的监听
     */
    public void unregisterListener(TL1Operation oper)
    {
        TETL1TaskManager.getInstance().unRegisterListener(oper);
    }

    /**
     * 释放注册的listener，如果不释放该listener会长期存在内存中
     * 
     * @param oper 需要被移除的监听
     * @param rspHandler 需要被移除的监听
     */
    public void unregisterListener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        TETL1TaskManager.getInstance().unRegisterListener(oper, rspHandler);
    }

    /**
     * 注册NE状态监听对象
     * 
     * @param neID nodeID NE唯一标识
     * @param rspHandler 处理NE状态通知的监听对象
     */
    public void registerNEStateListener(long neID, NEStateNoticeHandle rspHandler)
    {
        TETL1TaskManager.getInstance().registerNEStateListener(neID, rspHandler);
    }

    /**
     * 根据neID和noticeHandle移除NE状态监听对象
     * 
     * @param neID neID
     * @param noticeHandle 待移除的NE状态监听对象
     */
    public void unregisterNEStateListener(long neID, NEStateNoticeHandle noticeHandle)
    {
        TETL1TaskManager.getInstance().unregisterNEStateListener(neID, noticeHandle);
    }

    /**
     * 根据neID移除NE状态监听对象
     * 
     * @param neID 待移除的NEID
     */
    public void unregisterNEStateListener(long neID)
    {
        TETL1TaskManager.getInstance().unregisterNEStateListener(neID);
    }

    /**
     * 保存新名称与旧名称信息到map中
     * 
     * @param newNeName 新名称
     * @param oldNeName 旧名称
     */
    public void putNENameNewToOldMap(String newNeName, String oldNeName)
    {
        // Both names must be non-null and non-blank after trimming, or IllegalArgumentException is
        // thrown and the map is left unchanged; the names are stored untrimmed.
        if (null != newNeName && !"".equals(newNeName.trim()))
        {
            if (null != oldNeName && !"".equals(oldNeName.trim()))
            {
                synchronized (neNameNewToOldMap)
                {
                    neNameNewToOldMap.put(newNeName, oldNeName);
                }
            }
            else
            {
                LoggerFactory.getLogger(getClass()).info(
                    "putNENameNewToOldMap(), oldNeName is null or empty");
                throw new IllegalArgumentException("oldNeName should not be null or empty");
            }
        }
        else
        {
            LoggerFactory.getLogger(getClass()).info(
                "putNENameNewToOldMap(), newNeName is null or empty");
            throw new IllegalArgumentException("newNeName should not be null or empty");
        }

    }

    /**
     * 根据新名称获取对应的旧名称信息
     * 
     * @param newNeName 新名称
     * @return 旧名称
     */
    public String getOldNENameByNew(String newNeName)
    {
        String oldName = null;
        synchronized (neNameNewToOldMap)
        {
            oldName = neNameNewToOldMap.get(newNeName);
        }
        // Null means no mapping exists for this new name.
        if (oldName == null)
        {
            LoggerFactory.getLogger(getClass()).info(
                "getOldNENameByNew(), from neNameNewToOldMap value"
                    + "：oldNeName=null,by key:newNeName = " + newNeName);
        }
        return oldName;
    }

    /**
     * 删除旧名称的信息
     * 
     * @param newNeName 网元名称的key值
     */
    public void deleteNENameNewToOld(String newNeName)
    {
        synchronized (neNameNewToOldMap)
        {
            neNameNewToOldMap.remove(newNeName);
        }
    }

}
