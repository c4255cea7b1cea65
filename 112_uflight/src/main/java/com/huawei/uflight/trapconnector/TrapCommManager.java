/*
 * Manages, per bus process, connections to trap receivers and the trap-related requests exchanged
 * with the network management server. There is one manager per process ID in instancesMap, and
 * each process's receiver-to-handle map sits in the static connectionMap, keyed by the same ID.
 * The static methods query trap servers and query or set device bindings by sending ASN-coded
 * requests through the default process's message proxy. They return either the transport result or
 * the server's error code. Received trap packets reach processMessage, which rebuilds a message
 * header and hands the packet to the process's task dispatcher.
 */
package com.huawei.uflight.trapconnector;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.uflight.communicate.util.CommunicateUtil;
import com.huawei.uflight.trapconnector.asn.AsnCltToSvrGetSnmpDevTrapReceiverBindReq;
import com.huawei.uflight.trapconnector.asn.AsnCltToSvrGetTrapServerReq;
import com.huawei.uflight.trapconnector.asn.AsnCltToSvrGetTrapServerResp;
import com.huawei.uflight.trapconnector.asn.AsnCltToSvrSetSnmpDevTrapReceiverBindReq;
import com.huawei.uflight.trapconnector.asn.AsnCltToSvrSnmpDevTrapReceiverBind;
import com.huawei.uflight.trapconnector.asn.AsnSendTrapStrc;
import com.huawei.uflight.trapconnector.asn.AsnSvrToCltSnmpDevTrapReceiverBind;
import com.huawei.uflight.trapconnector.asn.AsnSvrToCltSnmpDevTrapReceiverBindResp;
import com.huawei.uflight.trapconnector.asn.AsnTrapServerState;
import com.huawei.uflight.trapconnector.asn.AsniFMSError;
import com.huawei.uflight.trapconnector.core.TrapCommHandle;
import com.huawei.uflight.trapconnector.core.TrapMSGPacket;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TrapCommManager implements ITrapMsgListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(TrapCommManager.class);

    /**
     * Keyed by process ID; each inner map ties a receiver's info to the handle connected to it,
     * and TrapReceiverInfo equality decides whether a receiver is already present.
     */
    private static Map<Character, Map<TrapReceiverInfo, TrapCommHandle>> connectionMap = new Hashtable<>();

    /**
     * Holds at most one manager per process ID; entries are removed only by removeTrapComm.
     */
    private static Map<Character, TrapCommManager> instancesMap = new Hashtable<>();

    /**
     * Maps a command code to its listeners, holding each listener at most once per code;
     * removeMessageListener drops a code once its Vector is empty.
     */
    private Map<Integer, Vector<ITrapMsgListener>> listernerTable = new Hashtable<>();

    private ProcessInfo procInfo;

    /**
     * 私有化TrapCommManager, 只能通过getInstance获得
     */
    private TrapCommManager(ProcessInfo procInfo) {
        this.procInfo = procInfo;

        // Each new manager subscribes itself to command 2256 in its own listener table, so its
        // processMessage is listed there.
        addMessageListener(2256, this);
    }

    /**
     * 获取当前应用程序的实例
     * 
     * @return TrapCommManager
     */
    public static TrapCommManager getInstance() {
        // Uses the configured default process, so the result is null when none is configured.
        ProcessInfo procInfo = CommunicateUtil.getProcInfoByAppName();
        return getInstance(procInfo);
    }

    /**
     * 根据进程信息获取TrapCommManager
     * 
     * @param procInfo 进程信息
     * @return TrapCommManager
     */
    public static TrapCommManager getInstance(ProcessInfo procInfo) {
        if (null == procInfo) {
            LOGGER.error("The processInfo is null! ");
            return null;
        }

        // Lookup is by ProcID only, so a later call with the same ProcID returns the first manager
        // even if the other ProcessInfo fields differ.
        TrapCommManager instance = instancesMap.get(procInfo.getProcID());

        if (null == instance) {
            instance = new TrapCommManager(procInfo);
            instancesMap.put(procInfo.getProcID(), instance);
        }

        return instance;

    }

    /**
     * 根据trap服务器信息，创建客户端对象
     * 
     * @param trapSvrInfos trap服务器信息
     * @return 0: 成功, -1: 没有trap服务器
     */
    public int startClient(List<TrapReceiverInfo> trapSvrInfos) {
        // -1 only for a null or empty list; results of addTrapConnector are ignored, so a
        // duplicate or unreachable server still yields 0.
        if ((null == trapSvrInfos) || trapSvrInfos.isEmpty()) {
            LOGGER.warn("Not fount trap server!");
            return -1;
        }

        for (TrapReceiverInfo trapSvrInfo : trapSvrInfos) {
            addTrapConnector(trapSvrInfo);
        }

        return 0;
    }

    /**
     * stop client.
     * 
     * @return int
     */
    public int stopClient() {
        // Removing the whole entry first means a later addTrapConnector starts a fresh map; each
        // handle is then closed and the detached map emptied.
        Map<TrapReceiverInfo, TrapCommHandle> comHandle = connectionMap.remove(procInfo.getProcID());

        if (null != comHandle) {
            Collection<TrapCommHandle> commHandles = comHandle.values();
            for (TrapCommHandle commHandle : commHandles) {
                commHandle.close();
                commHandles = null;
            }
            comHandle.clear();
        }
        return 0;
    }

    /**
     * 添加trap服务器 emp需要维护Trap服务器信息与Trap服务器之间的对应关系
     * 
     * @param trapSvrInfo trap服务器信息
     * @return int
     */
    public int addTrapConnector(TrapReceiverInfo trapSvrInfo) {
        Map<TrapReceiverInfo, TrapCommHandle> comHandle = connectionMap.get(procInfo.getProcID());
        // The inner map for this process is created on first use.
        if (null == comHandle) {
            comHandle = new HashMap<>();
            connectionMap.put(procInfo.getProcID(), comHandle);
        }

        // A duplicate keeps the existing handle untouched and returns -1.
        if (comHandle.containsKey(trapSvrInfo)) {
            LOGGER.info("The trapreceiver connector has been exist, trapreceiver info:" + trapSvrInfo.toString());
            return -1;
        }

        TrapCommHandle commHandle = new TrapCommHandle();
        // The handle is stored before connecting, so after a failed connect it stays in the map: a
        // repeat add returns -1 and removeTrapConnector can still close it.
        comHandle.put(trapSvrInfo, commHandle);
        try {
            commHandle.connect(trapSvrInfo, procInfo.getProcID());
        }
        catch (Exception e) {
            LOGGER.error("Connect trapreceiver fail, trapreceiver info:" + trapSvrInfo.toString(), e);
        }
        return 0;
    }

    /**
     * 删除trap服务器连接
     * 
     * @param trapSvrInfo trap服务器信息
     * @return int
     */
    public int removeTrapConnector(TrapReceiverInfo trapSvrInfo) {
        Map<TrapReceiverInfo, TrapCommHandle> comHandle = connectionMap.get(procInfo.getProcID());

        // -1 when this process has no connection for the receiver; otherwise the handle is removed
        // and closed.
        if ((null == comHandle) || !comHandle.containsKey(trapSvrInfo)) {
            LOGGER.info("The trapreceiver connector not exist, trapreceiver info:" + trapSvrInfo.toString());
            return -1;
        }

        TrapCommHandle commHandle = comHandle.remove(trapSvrInfo);

        if (null != commHandle) {
            commHandle.close();
        }
        return 0;
    }

    /**
     * 获取trap服务器信息
     * 
     * @param trapSrvInfos 用于返回trap服务器信息
     * @return 0: 成功, 其它: 失败
     */
    public static int getTrapSvrInfos(List<TrapReceiverInfo> trapSrvInfos) {
        // 从网管服务器获取信息
        AsnCltToSvrGetTrapServerReq req = new AsnCltToSvrGetTrapServerReq();
        // The user ID is fixed at 100 here, while both binding calls take theirs from the caller.
        req.iUserID = 100;

        AsnCltToSvrGetTrapServerResp rsp = new AsnCltToSvrGetTrapServerResp();

        // sendMessage fills rsp and returns the transport result; the header is built for command
        // 2167.
        int result = MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo())
                .sendMessage(getMsgHead(2167), req, rsp);

        if (result != 0) {
            LOGGER.error("getTrapSvrInfos() failed, result = " + result);
            return result;
        }

        // The server's error code is checked only after transport succeeded; either non-zero code
        // is returned unchanged.
        int bigErrorCode = rsp.errorCode.lError.intValue(); // 返回码, 0: 表示成功，其它表示失败
        if (bigErrorCode != 0) {
            LOGGER.error("getTrapSvrInfos() failed, result = " + bigErrorCode);
            return bigErrorCode;
        }

        // Each AsnTrapServerState becomes one TrapReceiverInfo appended to the caller's list,
        // whose existing entries are kept; byte fields are decoded as UTF-8.
        Iterator<?> trapServerStatItr = rsp.lstTrapServerState.iterator();

        while (trapServerStatItr.hasNext()) {
            TrapReceiverInfo srvInfo = new TrapReceiverInfo();
            AsnTrapServerState pAsnServerInfo = (AsnTrapServerState) trapServerStatItr.next();
            srvInfo.setCServerIP(new String(pAsnServerInfo.sTrapServer.strServerIP, StandardCharsets.UTF_8));
            srvInfo.setCServerName(new String(pAsnServerInfo.sTrapServer.strServerName, StandardCharsets.UTF_8));
            srvInfo.setCServerNotes(new String(pAsnServerInfo.sTrapServer.strServerNotes, StandardCharsets.UTF_8));
            srvInfo.setIDefaultFlag(pAsnServerInfo.sTrapServer.lDefaultFlag.intValue());
            srvInfo.setIRunFlag(pAsnServerInfo.sTrapServer.lRunFlag.intValue());
            srvInfo.setIServerID(pAsnServerInfo.sTrapServer.lServerID.intValue());
            srvInfo.setIServerLstPort(pAsnServerInfo.sTrapServer.lListenPort.intValue());
            srvInfo.setIServerUdpPort(pAsnServerInfo.sTrapServer.lServerUdpPort.intValue());
            srvInfo.setIRunStatus(pAsnServerInfo.lState.intValue());
            trapSrvInfos.add(srvInfo);
        }

        return 0;
    }

    /**
     * 从网管服务器拉设备和Trap服务器的绑定关系
     * 
     * @param userID
     * @param bindInfos
     * @return
     */
    public static int getTrapReceiverBindMap(int userID, List<TrapReceiverBindInfo> bindInfos) {
        // 从网管服务器拉取设备关联
        AsnCltToSvrGetSnmpDevTrapReceiverBindReq req = new AsnCltToSvrGetSnmpDevTrapReceiverBindReq();
        // Here the user ID is set as a BigInteger, unlike the other two requests, which assign a
        // plain int.
        req.iUserID = BigInteger.valueOf(userID);

        AsnSvrToCltSnmpDevTrapReceiverBindResp rsp = new AsnSvrToCltSnmpDevTrapReceiverBindResp();

        int result = MsgProxy
                .getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(getMsgHead(2170), req,
                        rsp);

        // A transport failure is returned as is; only when transport succeeds does the server's
        // error code become the result, so result is 0 past the check below.
        if (result == 0) {
            result = rsp.errorCode.lError.intValue(); // 返回码, 0: 表示成功，其它表示失败
        }

        if (result != 0) {
            LOGGER.info("getTrapReciverBindMap() fail, errorCode = " + result);
            return result;
        }

        int size = rsp.lstItem.size();
        // Each item becomes a TrapReceiverBindInfo of device ID and receiver ID, appended to
        // bindInfos.
        for (int i = 0; i < size; i++) {
            AsnSvrToCltSnmpDevTrapReceiverBind asnBind = (AsnSvrToCltSnmpDevTrapReceiverBind) rsp.lstItem.get(i);
            bindInfos.add(
                    new TrapReceiverBindInfo(asnBind.lSnmpDevID.intValue(), asnBind.lTrapReceiverID.intValue()));
        }

        return result;
    }

    /**
     * 设置设备和Trap服务器的绑定关系
     * 
     * @param userID
     * @param bindInfos
     * @return
     */
    public static int setTrapReceiverBindMap(int userID, List<TrapReceiverBindInfo> bindInfos) {
        // A null or empty list sends nothing and counts as success, returning 0.
        if ((null == bindInfos) || bindInfos.isEmpty()) {
            LOGGER.info("Not found trapreceiver bind info.");
            return 0;
        }

        AsnCltToSvrSetSnmpDevTrapReceiverBindReq req = new AsnCltToSvrSetSnmpDevTrapReceiverBindReq();
        req.iUserID = userID;

        // Each binding becomes one ASN item with its IDs widened to BigInteger, and all of them go
        // out in a single request under command 2171.
        for (TrapReceiverBindInfo bindInfo : bindInfos) {
            AsnCltToSvrSnmpDevTrapReceiverBind asnBind = new AsnCltToSvrSnmpDevTrapReceiverBind();
            asnBind.lSnmpDevID = BigInteger.valueOf(bindInfo.getNeid());
            asnBind.lTrapReceiverID = BigInteger.valueOf(bindInfo.getTrapReceiverID());
            req.lstItem.add(asnBind);
        }

        AsniFMSError rsp = new AsniFMSError();

        int result = MsgProxy
                .getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(getMsgHead(2171), req,
                        rsp);

        if (result != 0) {
            return result;
        }

        // After transport succeeds, the result is the server's error code carried in the
        // AsniFMSError reply.
        return rsp.lError.intValue();
    }

    private static MSGHead getMsgHead(int cmdID) {

        // The same fixed ProcessInfo and constant arguments are used for all three requests; only
        // the command code varies.
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdID,
                new ProcessInfo('8', '\0'), (byte) 4,
                '\0');

        return head;
    }

    public void addMessageListener(int cmdCode, ITrapMsgListener listener) {
        // The Vector is created on first use for a code; a listener already present for that code
        // is not added twice.
        Vector<ITrapMsgListener> listeners = listernerTable.get(cmdCode);
        if (listeners == null) {
            listeners = new Vector<>();
            listeners.addElement(listener);
            listernerTable.put(cmdCode, listeners);
        }
        else if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeMessageListener(int cmdCode, ITrapMsgListener listener) {
        Vector<ITrapMsgListener> listeners = listernerTable.get(cmdCode);
        if (listeners != null) {
            listeners.removeElement(listener);
            // Removing the last listener also removes the code's entry, so getListener then
            // returns null for it.
            if (listeners.isEmpty()) {
                listernerTable.remove(cmdCode);
            }
        }
    }

    public void removeMessageListener(int cmdCode) {
        Vector<ITrapMsgListener> listeners = listernerTable.get(cmdCode);
        if (listeners != null) {
            // Empties and drops every listener for the code at once.
            listeners.removeAllElements();
            listernerTable.remove(cmdCode);
        }
    }

    /**
     * 根据命令字获取订阅监听类
     * 
     * @param cmdCode int
     * @return List<ITrapMsgListener>
     */
    public List<ITrapMsgListener> getListener(int cmdCode) {
        // Returns the Vector held in the table itself, or null when no listener is registered, so
        // changes made through it alter the table.
        return listernerTable.get(cmdCode);
    }

    /**
     * 解析接收的trap报文
     * 
     * @param msg 接收的trap报文
     */
    @Override
    public void processMessage(TrapMSGPacket msg) {
        // The payload is decoded only to read the receiving module ID; the packet passed on
        // carries the original undecoded bytes.
        AsnSendTrapStrc sendTrapStrc = new AsnSendTrapStrc();

        if (!AsnCoder.deserialize(msg.getData(), sendTrapStrc)) {
            LOGGER.error("TrapMsgPacket decode error.");
            return;
        }
        MSGHead head = new MSGHead();
        head.cmdCode = msg.getCmdCode();
        head.contentLength = msg.getMheader().getContentLen();
        head.senderProcIP = msg.getMheader().getSendIP();
        // Header fields come from the trap packet's own header; the sender process ID is narrowed
        // to a char.
        head.senderProcID = (char) msg.getMheader().getSendProcID();

        // byteValue keeps only the low 8 bits, e.g. a module ID of 300 becomes 44.
        head.receiverModule = sendTrapStrc.ulRecvModuleID.byteValue();

        MSGPacketExt msgPacketExt = new MSGPacketExt(head, msg.getData(), msg.getMheader().getContentLen());

        // The packet goes to the task dispatcher for this manager's process.
        TaskDispatcherMgr.getInstance(procInfo).receiveMessage(msgPacketExt);
    }

    /**
     * 通知已连接的trap服务器重新加载配置
     * 
     * @param condition 需要加载的条件
     * @return 最后一个连接的返回码
     */
    public int notifyReloadBC(String condition) {
        int ret = 0;
        // With no map for this process the method returns 0 without notifying anyone.
        Map<TrapReceiverInfo, TrapCommHandle> comHandle = connectionMap.get(procInfo.getProcID());

        if (null == comHandle) {
            LOGGER.warn("The application not connect trapreceiver, the procInfo=" + procInfo);
            return ret;
        }

        Collection<TrapCommHandle> commHandles = comHandle.values();
        for (TrapCommHandle commHandle : commHandles) {
            // ret is overwritten on each pass, so the returned code comes from whichever handle
            // the HashMap iterates last.
            ret = commHandle.notifyReloadNBC(condition);
        }

        return ret;
    }

    /**
     * 移除当前应用程序的TrapCommManager
     */
    public static void removeTrapComm() {
        // Only the default process's manager is removed; stopClient closes its connections, and a
        // later getInstance creates a new manager.
        ProcessInfo procInfo = CommunicateUtil.getProcInfoByAppName();

        if (null == procInfo) {
            LOGGER.info("The processInfo is null, skip remove trap communication. ");
            return;
        }

        TrapCommManager commMgr = instancesMap.remove(procInfo.getProcID());
        if (null != commMgr) {
            commMgr.stopClient();
        }

    }
}
