/*
 * Gathers the helpers shared by the diagnose code in one eagerly built singleton. It sends
 * broadcast, asynchronous and unreliable event messages, and turns millisecond ping, trace and FRR
 * settings into timeouts in seconds. It also fills QAsnSingleReturn results, looks up device
 * names, device info and LSR IDs, writes diagnose operation logs, finds per-device localized NE
 * error texts and checks device versions. Building the singleton stores the static message proxy
 * that the send methods use, while the device service is fetched on first use and kept. Reply
 * labels pass through setReplyLabels, then processReplyLabels, then validateAndConvertReplyLabels,
 * and finally convertLabel2String, which builds the string stored on the MO.
 */
package com.huawei.vmf.adapter.diagnose.common;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common.QAsnReplyLabel;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfoList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspTracertReq;
import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.diagnose.Activator;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspTrace;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.extendpoint.framework.IMessageCommMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class DiagCommon {

    private static final Logger LOGGER = LoggerFactory.getLogger(DiagCommon.class);

    /**
     * Built during class initialization, and the constructor stores the static proxy at that
     * point. The proxy field declared below has no initializer, so the value set here is kept;
     * giving it an initializer would overwrite the proxy after this line has run.
     */
    private static final DiagCommon INSTANCE = new DiagCommon();

    // Mdp异步发送代理
    private static IProxyService mdpproxy;

    /**
     * Stays null until the first getDeviceService call, which fills it and reuses it afterwards.
     */
    private IDeviceService deviceService = null;

    /**
     * Resolves the proxy service for the current runtime process, for use by sendBroadcastMessage
     * and the fallback path of sendAsysMessage.
     */
    private DiagCommon() {
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        setProxyService(MsgProxy.getProxyService(procInfo));
    }

    private static void setProxyService(IProxyService newProxyService) {
        mdpproxy = newProxyService;
    }

    public static DiagCommon getInstance() {
        return INSTANCE;
    }

    // 资源ID
    private static int iResID = 1;

    // 设备NE返回错误码与错误信息缓存表
    private static Map<Integer, String> errorMap = new HashMap<Integer, String>();
    /**
     * Group 2 holds the three V digits, group 3 the three R digits and group 4 the two C digits.
     * isDevVersionSupport reads only these three groups, and the trailing groups accept any
     * suffix.
     */
    private static final String VERSION_REGEX = "(V([0-9]{3})R([0-9]{3})C([0-9]{2}))((.*)?)";

    /**
     * Maps a regex group index to the threshold for that part: V against 100, R against 8 and C
     * against 0.
     */
    private static Map<Integer, Integer> PROD_VERSION_MAP_79 = new HashMap<Integer, Integer>();
    static {
        PROD_VERSION_MAP_79.put(2, 100);
        PROD_VERSION_MAP_79.put(3, 8);
        PROD_VERSION_MAP_79.put(4, 0);
    }

    /**
     * 分配资源ID
     * 
     * @return 资源ID
     */
    public static synchronized int assignResID() {
        // Returns the current value and then increments it, so the first call returns 1. The
        // static synchronized lock gives concurrent callers distinct IDs. After Integer.MAX_VALUE
        // the int wraps around to negative values.
        return iResID++;
    }

    /**
     * 发送异步消息[广播发送消息] sendBroadcastMessage
     * 
     * @param cmdCode 消息码
     * @param fstruct ASN结构体，可以通过消息model获取
     */
    public void sendBroadcastMessage(int cmdCode, FStruct fstruct) {
        // Logs the structure truncated to the configured print size, then broadcasts it through
        // the proxy set in the constructor.
        LOGGER.info("Enter into sendBroadcastMessage:[cmdCode={}, fstruct={}]", cmdCode,
            AsnUtil.toString(fstruct, AsnUtil.getAsnPrintTruncateSize()));
        mdpproxy.sendBroadcastMessage(cmdCode, fstruct);
    }

    /**
     * 发送异步消息 sendAsysMessage
     * 
     * @param cmdCode 消息码
     * @param task 在同步到异步转换时同步方法传递的任务上下文，其中包含同步消息发送方信息
     * @param req ASN结构体，可以通过消息model获取
     */
    public void sendAsysMessage(int cmdCode, Task task, FStruct req) {

        // When an IMessageCommMgr extension is registered, the report goes through
        // sendMessageToE2E, the task is ignored and any exception is only logged. Otherwise a
        // reply head addressed to the task's sender is built and sent through the proxy, so the
        // task must be non-null on that path.
        IMessageCommMgr messageCommon =
            (IMessageCommMgr) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMessageCommMgr.class);
        if (messageCommon != null) {
            try {
                messageCommon.sendMessageToE2E(cmdCode, req);
            }
            catch (Exception e) {
                LOGGER.error("Failed to send diagnose result from weblct!", e);
            }
        }
        else {
            // 异步消息类型
            MSGHead msgHead = getMSGHead(task, (byte) 6, cmdCode);
            LOGGER.info("NEDiag Send rpt asn:[head={}, cmdCode={}, class={}, rpt={}]", msgHead.toString(), cmdCode,
                req.getClass().getName(), AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
            mdpproxy.sendAsyncMessage(msgHead, req, null);
        }

    }

    /**
     * 根据任务中的发送方信息构造回应消息头
     * getMSGHead
     * 
     * @param task 任务上下文
     * @param messageType 消息类型
     * @param cmdCode 消息码
     * @return 消息头
     */
    private MSGHead getMSGHead(Task task, byte messageType, int cmdCode) {
        // Copies the original sender's process ID, handle and desk ID into the receiver fields, so
        // the message goes back to whoever sent the request carried by the task.
        MSGPacketExt msg = task.getMsg();
        char senderProcID = msg.mheader.senderProcID;
        char senderProcHandle = msg.mheader.senderProcHandle;
        char senderDeskID = msg.mheader.senderDeskID;
        MSGHead msgHead = new MSGHead();
        msgHead.receiverDeskID = senderDeskID;
        msgHead.receiverProcHandle = senderProcHandle;
        msgHead.receiverProcID = senderProcID;
        msgHead.msgType = messageType;
        msgHead.cmdCode = cmdCode;
        return msgHead;
    }

    /**
     * ping操作超时时间设置。
     * 
     * @param packetCount 发送ping包总数量
     * @param interval 发送ping包间隔
     * @param timeOut 每次ping等待回应时间
     * @return 实际ping操作超时时间
     */
    public int getPingTimeOut(int packetCount, int interval, int timeOut) {
        // Each term is divided separately, with integer truncation, and a 3-second margin is
        // added. For example, packetCount 5, interval 1000 and timeOut 2000 give 4*1000/1000 +
        // 2000/1000 + 3 = 9 seconds.
        int iTimeOut = 0;
        iTimeOut = (packetCount - 1) * interval / 1000 + timeOut / 1000 + 3;
        return iTimeOut;
    }

    /**
     * smartping超时时间
     * 
     * @param packetCount 发送ping包总数量
     * @param interval 发送ping包间隔
     * @param timeOut 每次ping等待回应时间
     * @param iCaseNum 测试用例数量
     * @return smartping超时时间
     */
    public int getSmartPingTimeOut(int packetCount, int interval, int timeOut, int iCaseNum) {
        int iTimeOut = 0;
        // Same per-run time as getPingTimeOut but with no margin, multiplied by the number of
        // cases. For example, packetCount 3, interval 500, timeOut 2000 and 4 cases give (1 + 2) *
        // 4 = 12 seconds.
        int iSingleTimeOut = (packetCount - 1) * interval / 1000 + timeOut / 1000;
        iTimeOut = iSingleTimeOut * iCaseNum;
        return iTimeOut;
    }

    /**
     * 使用-r选项时ping超时时间。
     * 
     * @param packetCount 发送ping包总数量
     * @param interval 发送ping包间隔
     * @param timeOut 每次ping等待回应时间
     * @return 实际ping操作超时时间
     */
    public int getNoReplyPingTimeOut(int packetCount, int interval, int timeOut) {
        int iTimeOut = 0;
        // Same as getPingTimeOut but with a 10-second margin. For example, packetCount 5, interval
        // 1000 and timeOut 2000 give 4 + 2 + 10 = 16 seconds.
        iTimeOut = (packetCount - 1) * interval / 1000 + timeOut / 1000 + 10;
        return iTimeOut;
    }

    /**
     * 第一次ping操作结果上报参数。
     * 
     * @param packetCount 发送ping包总数量
     * @param interval 发送ping包间隔
     * @return 实际ping操作超时时间
     */
    public int getFirstPingResultTime(int packetCount, int interval) {
        int iTimeOut = 0;
        // Counts only the time to send the packets plus 3 seconds. A single packet gives 0 + 3 =
        // 3.
        iTimeOut = (packetCount - 1) * interval / 1000 + 3;
        return iTimeOut;
    }

    /**
     * 两次ping操作结果上报间隔。
     * 
     * @param timeOut 每次ping等待回应时间
     * @return 两次ping操作结果上报间隔
     */
    public int getPingResultInterval(int timeOut) {
        // Uses 3 seconds when timeOut is 0, otherwise timeOut in whole seconds. Any timeOut from 1
        // to 999 therefore truncates to 0.
        int iTimeOut = 3;
        if (0 != timeOut) {
            iTimeOut = timeOut / 1000;
        }
        return iTimeOut;
    }

    /**
     * 第一次traceroute操作结果上报参数。
     * 
     * @param packetCount 发送探测包总数量
     * @param timeOut 探测包结果超时时间
     * @return 第一次traceroute操作结果上报参数
     */
    public int getTraceResultTime(int packetCount, int timeOut) {
        int iTimeOut = 0;
        // The product is formed before the division, and the result is held to at least 3. For
        // example, 3 packets with timeOut 2000 give 6, while 1 packet with timeOut 500 gives 0,
        // which is raised to 3.
        iTimeOut = (packetCount) * timeOut / 1000;
        if (3 > iTimeOut) {
            iTimeOut = 3;
        }
        return iTimeOut;
    }

    /**
     * trace操作超时时间
     * 
     * @param firstTtl 起始探测ttl
     * @param maxTtl 最大探测的ttl
     * @param packetCount 发送探测包总数量
     * @param timeOut 探测包结果超时时间
     * @return 实际trace操作超时时间
     */
    public int getTraceTimeOut(int firstTtl, int maxTtl, int packetCount, int timeOut) {
        int iTimeOut = 0;
        // Hop count plus 3, times packets, times timeout, all computed in int before the division.
        // For example, firstTtl 1, maxTtl 30, 3 packets and timeOut 5000 give 32*3*5000/1000 = 480
        // seconds. The intermediate product must stay below Integer.MAX_VALUE.
        iTimeOut = (maxTtl - firstTtl + 3) * packetCount * timeOut / 1000;
        return iTimeOut;
    }

    /**
     * 使用-r选项时，trace操作超时时间
     * 
     * @param firstTtl 起始探测ttl
     * @param maxTtl 最大探测的ttl
     * @param packetCount 发送探测包总数量
     * @param timeOut 探测包结果超时时间
     * @return 实际trace操作超时时间
     */
    public int getNoReplyTraceTimeOut(int firstTtl, int maxTtl, int packetCount, int timeOut) {
        int iTimeOut = 0;
        // Same formula as getTraceTimeOut but with 10 extra hops. For example, firstTtl 1, maxTtl
        // 30, 3 packets and timeOut 5000 give 39*3*5000/1000 = 585 seconds.
        iTimeOut = (maxTtl - firstTtl + 10) * packetCount * timeOut / 1000;
        return iTimeOut;
    }

    /**
     * 创建上下文
     * getContext
     * 
     * @return 翻译上下文
     */
    public IAsnTranslationContext getContext() {
        // Each call returns a new CREATE-type translation context with its own new transaction
        // context, so callers share no state through it.
        IAsnTranslationContext asnTransContext = new AsnTranslationContext();
        asnTransContext.setOperType(EOperationType.CREATE);
        Context context = new Context();
        asnTransContext.setTransactionContext(context);
        return asnTransContext;
    }

    /**
     * 执行成功处理方法
     * execSuccess
     * 
     * @param singleReturn 返回结果
     */
    public void execSuccess(QAsnSingleReturn singleReturn) {
        // Success is marked by an empty reason and return code 0.
        singleReturn.isSuccess = true;
        singleReturn.reason = AsnUtil.getBytes("");
        singleReturn.retCode = 0;
    }

    /**
     * 执行失败处理方法
     * execFail
     * 
     * @param singleReturn 返回结果
     */
    public void execFail(QAsnSingleReturn singleReturn) {
        singleReturn.isSuccess = false;
        singleReturn.reason = "TestCase execute fail".getBytes(StandardCharsets.UTF_8);
        singleReturn.retCode = 1107499878;
    }

    /**
     * 部分成功处理方法
     * execPartialSuccess
     * 
     * @param singleReturn 返回结果
     */
    public void execPartialSuccess(QAsnSingleReturn singleReturn) {
        // isSuccess stays true here, so callers tell partial success from full success only by
        // retCode and reason.
        singleReturn.isSuccess = true;
        singleReturn.reason = "TestCase execute partial success".getBytes(StandardCharsets.UTF_8);
        singleReturn.retCode = 1107499879;
    }

    /**
     * The result can be the LSR ID, or null when the service throws (the empty map then has no
     * entry) or when the ID is absent. It is the empty string only when the service returns a null
     * map.
     */
    public String queryLsrIDByDevID(int iDevID) {
        Collection<Integer> devIds = new ArrayList<Integer>();
        IMplsService mplsService = Activator.getService(IMplsService.class);
        devIds.add(iDevID);
        Map<Integer, String> mapDevIDLsrID = new HashMap<Integer, String>();
        try {
            mapDevIDLsrID = mplsService.queryLsrIDByDevID(devIds);
        }
        catch (Exception e) {
            LOGGER.error("queryLsrIDByDevID failed!", e);
        }
        String strLsrID = "";
        if (null != mapDevIDLsrID) {
            strLsrID = mapDevIDLsrID.get(iDevID);
        }
        return strLsrID;
    }

    /**
     * Failures are logged and swallowed, so the caller gets no signal when the event is not sent.
     */
    public void sendNoReliableEvent(int eventID, FStruct content) {
        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendNoReliableEvent(eventID, content);
        }
        catch (Exception e) {
            LOGGER.error("sendNoReliableEvent error." + e.getMessage() + "eventID = " + eventID);
        }
    }

    /**
     * Zero failures is checked first, so size 0 with failNum 0 counts as success. For example,
     * size 5 with failNum 5 is a failure, and size 5 with failNum 2 is a partial success.
     */
    public void fillResultByNum(QAsnSingleReturn result, int size, int failNum) {
        if (null == result) {
            result = new QAsnSingleReturn();
        }
        if (0 == failNum) {
            execSuccess(result);
        }
        else if (size == failNum) {
            execFail(result);
        }
        else {
            execPartialSuccess(result);
        }
    }

    /**
     * Looks up the service on the first call and caches it in the instance field for later calls.
     */
    public IDeviceService getDeviceService()
        throws VMFException {
        if (deviceService == null) {
            deviceService = Activator.getService(IDeviceService.class);
        }

        return deviceService;
    }

    /**
     * 根据设备id返回设备名
     * queryDevNameByDevID
     * 
     * @param neIDs 设备id集合
     * @return 设备id与设备名对应表
     */
    @SuppressWarnings("unchecked")
    public Map<Integer, String> queryDevNameByDevID(Collection<Integer> neIDs) {
        // An empty or failed lookup returns an empty map. IDs the service does not return are
        // simply absent, and if two infos share a device ID the later one wins.
        Map<Integer, String> devNameMap = new HashMap<Integer, String>();
        try {
            Collection<DevSysInfo> infos = getDeviceService().getDevices(new ArrayList(neIDs));
            if (CollectionUtils.isEmpty(infos)) {
                return devNameMap;
            }
            for (DevSysInfo info : infos) {
                devNameMap.put(info.getDevID(), info.getDevName());
            }
            return devNameMap;
        }
        catch (VMFException e) {
            LOGGER.error("DiagCommon queryDevNameByDevID(), query device name failed, the device ids are " + neIDs
                + e.getErrorMessage());
        }
        return devNameMap;
    }

    /**
     * 根据设备id返回设备信息对象
     * queryDevSysInfoByDevID
     * 
     * @param neIDs 设备id集合
     * @return 设备id与设备信息对应表
     */
    @SuppressWarnings("unchecked")
    public Map<Integer, DevSysInfo> queryDevSysInfoByDevID(Collection<Integer> neIDs) {
        // Same lookup as queryDevNameByDevID but keeps the whole DevSysInfo. Callers must expect
        // missing keys for unknown devices.
        Map<Integer, DevSysInfo> devNameMap = new HashMap<Integer, DevSysInfo>();
        try {
            Collection<DevSysInfo> infos = getDeviceService().getDevices(new ArrayList(neIDs));
            if (CollectionUtils.isEmpty(infos)) {
                return devNameMap;
            }
            for (DevSysInfo info : infos) {
                devNameMap.put(info.getDevID(), info);
            }
            return devNameMap;
        }
        catch (VMFException e) {
            LOGGER.error("DiagCommon queryDevSysInfoByDevID(), query DevSysInfo failed, the device ids are " + neIDs
                + e.getErrorMessage());
        }
        return devNameMap;
    }

    /**
     * 用于二层FRR入口生成key值
     * generateFrrPingKey
     * 
     * @param lsrid
     * @param vrfName
     * @param destIpAddr
     * @return key值
     */

    public String generateFrrPingKey(String lsrid, String vrfName, String destIpAddr) {
        StringBuilder sb = new StringBuilder();
        String spliter = "|";
        sb.append(lsrid).append(spliter).append(vrfName).append(spliter).append(destIpAddr);
        return sb.toString();
    }

    /**
     * 生成资源key值
     * generateResKey
     * 
     * @param lsrid
     * @param iResID
     * @param destIp
     * @param mask
     * @return key值
     */

    public String generateResKey(String lsrid, int iResID, String destIp, String mask) {
        StringBuilder sb = new StringBuilder();
        String spliter = "|";
        sb.append(lsrid).append(spliter).append(iResID).append(spliter).append(destIp).append(spliter).append(mask);
        return sb.toString();
    }

    /**
     * 求FRR操作超时时间
     * getFrrTimeOutTime
     * 
     * @param packetCount
     * @param interval
     * @param messageOvertime
     * @return 超时时间
     */
    public long getFrrTimeOutTime(long packetCount, int interval, int messageOvertime) {
        // Uses the larger of interval and messageOvertime as the per-packet wait, computed in
        // long. For example, packetCount 10, interval 200 and messageOvertime 1000 give
        // 9*1000/1000 + 3 = 12.
        long iTimeOut = 0L;
        int iOverTime = 0;
        if (interval >= messageOvertime) {
            iOverTime = interval;
        }
        else {
            iOverTime = messageOvertime;
        }

        iTimeOut = (packetCount - 1L) * iOverTime / 1000L + 3;
        LOGGER.info("iTimeOut is :" + iTimeOut);
        return iTimeOut;
    }

    public Map<Integer, String> queryDevNameByTestInfoList(QAsnSetTestInfoList lstTestInfo) {
        // The HashSet removes repeated NE IDs before the single device lookup.
        Collection<Integer> neIds = new HashSet<Integer>();
        for (Object obj : lstTestInfo) {
            QAsnSetTestInfo testInfo = (QAsnSetTestInfo) obj;
            neIds.add(testInfo.neID);
        }
        return queryDevNameByDevID(neIds);
    }

    public Map<Integer, String> queryDevNameByNeIdList(QAsnNEIDList neIDList) {
        // Each element of the NE ID list is cast to Integer and collected into a set, so
        // duplicates are dropped before the lookup.
        Collection<Integer> neIds = new HashSet<Integer>();
        for (Object obj : neIDList) {
            Integer neID = (Integer) obj;
            neIds.add(neID);
        }
        return queryDevNameByDevID(neIds);
    }

    /**
     * 诊断日志文件写接口
     * writeLogDiag
     * 
     * @param cmd
     * @param operType
     * @param errorCode
     * @param errMsg
     * @param oTestCase
     */
    public void writeLogDiag(int cmd, String operType, int errorCode, String errMsg, TestCaseInfo oTestCase) {
        // The detail text is built in order: the error message (only when errorCode is non-zero
        // and a message is given), then the device name and IP (only when the device is found),
        // then the operation type (skipped for the one excluded command code). The result written
        // is 0 on success and 2 on any non-zero errorCode. oTestCase must not be null.
        StringBuilder logDetailInfo = new StringBuilder();
        // 失败时补充写错误信息描述
        if (errorCode != 0 && errMsg != null) {
            logDetailInfo.append(errMsg);
            logDetailInfo.append("\r\n");
        }
        Collection<Integer> devIDs = new ArrayList<Integer>();
        devIDs.add(oTestCase.getDevID());
        Map<Integer, DevSysInfo> devInfos =
            DiagCommon.getInstance().queryDevSysInfoByDevID(devIDs);
        DevSysInfo devInfo = devInfos.get(oTestCase.getDevID());
        // 记录设备名称和ip
        if (null != devInfo) {
            logDetailInfo.append(VMFResourceManger.getLogString("devname")).append(devInfo.getDevName())
                .append(VMFResourceManger.getLogString("syncdevip")).append(devInfo.getDevIP());
            logDetailInfo.append("\r\n");
        }
        if (cmd != 8585291) {
            // 记录操作类型
            logDetailInfo.append(VMFResourceManger.getLogString("operType"));
            logDetailInfo.append(VMFResourceManger.getLogString(operType));
        }

        int operResult = 0;
        if (errorCode != 0) {
            operResult = 2;
        }
        WriteLog.writeLog(oTestCase.getUserID(), cmd, errorCode, operResult, oTestCase.getUserIPAddr(),
            201, 12, VMFResourceManger.getLogString("RES_VAS_DIAG_DIAGNOSIS"), logDetailInfo.toString());
    }

    public String getNeErrorMsg(int devID, int error) {
        // The cache is keyed by error code alone, so a cached text is returned whatever devID is
        // passed. Null or empty texts are not cached, so those lookups repeat on every call.
        if (errorMap.containsKey(error)) {
            return errorMap.get(error);
        }

        String lang = SystemUtil.getLanguage(); // 取国际化语言环境变量值
        try {
            String neErrorRes = getNeErrorRes(devID);// 取国际化资源名字
            String errorMsg =
                MessageUtil.getI18NNeErrorMsg(neErrorRes + ".xml", String.valueOf(error), lang); // 根据国际化资源名获取国际化的资源内容
            if (errorMsg == null || errorMsg.isEmpty()) {
                return null;
            }
            errorMap.put(error, errorMsg);
            return errorMsg;
        }
        catch (VMFException e) {
            LOGGER.error("getNeErrorRes error." + devID, e);
            return null;
        }
    }

    private String getNeErrorRes(int devID)
        throws VMFException {
        // Builds the resource base name as product_type_version_productVersion+patch_neerrorinfo,
        // with the patch treated as empty when null. For example, product "P", type 7, version 3,
        // productVersion "V1" and patch "SPC1" give "P_7_3_V1SPC1_neerrorinfo".
        DevSysInfo dev = getDevSysInfo(devID);
        if (null == dev) {
            return null;
        }
        String devPatchVersion = null;
        if (null == dev.getDevPatchVersion()) {
            devPatchVersion = "";
        }
        else {
            devPatchVersion = dev.getDevPatchVersion();
        }
        return dev.getDevProductName() + "_" + dev.getDevTypeID()
            + "_" + dev.getDevVersionID() + "_"
            + dev.getDevProductVersion() + devPatchVersion + "_neerrorinfo";
    }

    /**
     * Returns null instead of throwing when either the service or the device lookup fails, so
     * getNeErrorRes only needs to check for null.
     */
    private DevSysInfo getDevSysInfo(int devID) {
        try {
            return getDeviceService().getDevSysInfo(devID);
        }
        catch (ServiceNotAvailableException e) {
            LOGGER.error("Get deviceService error.");
            return null;
        }
        catch (VMFException e) {
            LOGGER.error("Get deviceSysInfo error.");
            return null;
        }
    }

    /**
     * 判断设备版本是否支持
     * isSupport
     * 
     * @param iDevId 设备id
     * @return 是否支持
     */
    public boolean isSupport(int iDevId) {
        // Uses the device's real product version. It returns false when the device is unknown or
        // the service call throws.
        try {
            IDeviceService devService = getDeviceService();
            DevSysInfo devInfo = devService.getDevSysInfo(iDevId);
            if (null == devInfo) {
                return false;
            }
            String strDevVersion = devInfo.getRealProductVersion();

            LOGGER.info("the device version is:{}.the device is:{}", devInfo.getRealProductVersion(), iDevId);
            return isDevVersionSupport(strDevVersion);
        }
        catch (VMFException e) {
            LOGGER.error("get service failed:", e);
        }
        return false;
    }

    /**
     * 版本号按V、R、C依次比较，高于V100R008C00时返回true
     * isDevVersionSupport
     * 
     * @param productVer 设备版本
     */
    private boolean isDevVersionSupport(String productVer) {
        // Despite its name, notSupport holds the result that is returned: true means supported. A
        // version with no match returns false. The first differing part decides: "V200R001C00"
        // gives true at V, "V100R007C99" gives false at R, and "V100R008C10" gives true at C. An
        // exact V100R008C00 runs through the loop and returns false. The V, then R, then C
        // priority depends on the entries being visited in key order 2, 3, 4, as HashMap yields
        // for these small Integer keys. find() also accepts a version preceded by other text.
        boolean notSupport = false;
        if (null == productVer) {
            return notSupport;
        }
        Pattern pattern = Pattern.compile(VERSION_REGEX);
        Matcher prodMatcher = pattern.matcher(productVer);
        if (prodMatcher.find()) {
            for (Map.Entry<Integer, Integer> entry : PROD_VERSION_MAP_79.entrySet()) {
                Integer value = Integer.parseInt(prodMatcher.group(entry.getKey()));
                if (value > entry.getValue()) {
                    notSupport = true;
                    return notSupport;
                }
                else if (value.intValue() == entry.getValue().intValue()) {
                    continue;
                }
                else {
                    notSupport = false;
                    return notSupport;
                }
            }
        }
        return notSupport;
    }

    /**
     * 设置replyLabel的方法
     * LSP地址类型为4且携带replyLabel列表时，校验labelType、labelValue、ttl的取值及各类标签的个数和ttl连续性，
     * 校验通过后按 LabelValue + "_" + TTL + "_" + LabelType + ";" 拼接成字符串设置到mo中。
     */
    public boolean setReplyLabels(FStruct req, VmfMO mo) {
        // Only an LSP ping or tracert request with address type 4 and a non-null reply label list
        // is checked. Every other case returns true, so false means only that a label list was
        // present and failed validation.
        if (req instanceof QAsnStartLspPingReq) {
            QAsnStartLspPingReq reqPing = (QAsnStartLspPingReq) req;
            if (null != reqPing.poLspPingConfInfo) {
                if (null != reqPing.poLspPingConfInfo.poiLspAddressType && 4 == reqPing.poLspPingConfInfo.poiLspAddressType.intValue()) {
                    if (null != reqPing.poLspPingConfInfo.poReplyLabelList) {
                        @SuppressWarnings("unchecked")
                        Enumeration<QAsnReplyLabel> e = reqPing.poLspPingConfInfo.poReplyLabelList.elements();
                        return processReplyLabels(e, mo);
                    }
                }
            }
        }
        else if (req instanceof QAsnStartLspTracertReq) {
            QAsnStartLspTracertReq reqTracert = (QAsnStartLspTracertReq) req;
            if (null != reqTracert.poLspTracertConfInfo) {
                if (null != reqTracert.poLspTracertConfInfo.iLspAddressType && 4 == reqTracert.poLspTracertConfInfo.iLspAddressType.intValue()) {
                    if (null != reqTracert.poLspTracertConfInfo.poReplyLabelList) {
                        @SuppressWarnings("unchecked")
                        Enumeration<QAsnReplyLabel> e = reqTracert.poLspTracertConfInfo.poReplyLabelList.elements();
                        return processReplyLabels(e, mo);
                    }
                }
            }
        }

        return true;
    }

    private boolean processReplyLabels(Enumeration<QAsnReplyLabel> e, VmfMO mo) {
        LOGGER.info("start setting the replyLabels from SRTE tunnel !");
        // Unboxes each ASN field into a ReplyLabel. If mo is neither StartLspPing nor
        // StartLspTrace, the validated string is only logged and true is still returned.
        List<ReplyLabel> labelList = new ArrayList<ReplyLabel>(10);
        while (e.hasMoreElements()) {
            QAsnReplyLabel qAsnlabel = e.nextElement();
            ReplyLabel label = new ReplyLabel();
            label.setLabelType(qAsnlabel.labelType.intValue());
            label.setLabelValue(qAsnlabel.labelValue.intValue());
            label.setTtl(qAsnlabel.ttl.intValue());
            labelList.add(label);
        }
        String replyLabels = validateAndConvertReplyLabels(labelList);
        if (null == replyLabels || 0 == replyLabels.length()) {
            return false;
        }
        if (mo instanceof StartLspPing) {
            ((StartLspPing) mo).setReplyLabels(replyLabels);
        }
        else if (mo instanceof StartLspTrace) {
            ((StartLspTrace) mo).setReplyLabels(replyLabels);
        }

        LOGGER.info(replyLabels);
        return true;
    }

    /**
     * Example: simple labels (100, ttl 0) and (200, ttl 1), a TNL label (300, ttl 2), and a
     * replace pair (500, ttl 0) and (500, ttl 1) pass every check. They produce
     * "100_0_0;200_1_0;500_0_1;500_1_1;300_2_2". Any rule failure returns null.
     */
    private String validateAndConvertReplyLabels(List<ReplyLabel> labelList) {
        String setResult = null;

        if (null == labelList || 0 == labelList.size()) {
            return null;
        }

        List<ReplyLabel> simpleLabels = new ArrayList<ReplyLabel>();
        List<ReplyLabel> replaceLabels = new ArrayList<ReplyLabel>();
        ReplyLabel tnlLabel = null;
        int countTnl = 0;

        for (ReplyLabel item : labelList) {
            // A single label with any null field rejects the whole list. This also ensures the ttl
            // comparator never unboxes null.
            if (null == item || null == item.getLabelType() || null == item.getLabelValue() || null == item.getTtl()) {
                LOGGER.error("There may be null values in replyLabels !");
                return null;
            }
            else {
                // Label type must be 0, 1 or 2, and value and ttl must not be negative.
                if (item.getLabelType() > 2 || item.getLabelType() < 0 || item.getLabelValue() < 0 || item.getTtl() < 0) {
                    LOGGER.error("There may be wrong values in replyLabels !");
                    return null;
                }
                // Types 0 and 1 are collected into lists. Type 2 is the TNL label, and a second
                // TNL label rejects the list.
                if (item.getLabelType().equals(ReplyLabel.SIMPLE_LABEL)) {
                    simpleLabels.add(item);
                }
                else if (item.getLabelType().equals(ReplyLabel.REPLACE_LABEL)) {
                    replaceLabels.add(item);
                }
                else if (countTnl >= 1) {
                    LOGGER.error("Over one TNL labels !");
                    return null;
                }
                else {
                    tnlLabel = item;
                    countTnl++;
                }
            }
        }

        // Both lists are sorted by ascending ttl so the position checks below can use indexes.
        // Collections.sort is stable, so labels with equal ttl keep their input order.
        Collections.sort(simpleLabels, new ReplyLabelComparator());
        Collections.sort(replaceLabels, new ReplyLabelComparator());
        Set<Integer> checkDuplicate = new HashSet<Integer>();// 方便判断替代标签中是否存在相同标签
        int simpleSize = simpleLabels.size();

        // At least one simple label and exactly one TNL label are required. After sorting, simple
        // ttls must be exactly 0, 1, ..., n-1, so a gap or a repeated ttl fails at the first
        // mismatching index.
        if (simpleSize <= 0 || tnlLabel == null) {
            LOGGER.error("Wrong quantities of reply labels !");
            return null;
        }
        else {
            for (int i = 0; i < simpleSize; i++) {
                if (!simpleLabels.get(i).getTtl().equals(i)) {
                    LOGGER.error("Discontinuous labels exist in simple labels!");
                    return null;
                }
            }
        }

        // The TNL label must sit right after the last simple label. With 2 simple labels its ttl
        // must be 2.
        if (!tnlLabel.getTtl().equals(simpleLabels.size())) {
            LOGGER.error("Wrong ttl value of TNL label !");
            return null;
        }

        int replaceSize = replaceLabels.size();
        // Replace labels are only accepted in pairs.
        if (replaceSize % 2 != 0) {
            LOGGER.error("Wrong quantities value of replace labels !");
            return null;
        }

        // The list is sorted, so its last entry holds the highest ttl, and that ttl must be below
        // the number of simple labels.
        if (0 < replaceSize && replaceLabels.get(replaceSize - 1).getTtl() >= simpleLabels.size()) {
            LOGGER.error("Incorrect ttl value in replaceLabels owing to exceeding of the maxValue!");
            return null;
        }

        // Pairs are taken from consecutive sorted entries (0,1), (2,3), and so on. Both labels in
        // a pair must share a label value and have different ttls.
        for (int i = 0; i < replaceSize - 1; i = i + 2) {

            if (!replaceLabels.get(i).getLabelValue().equals(replaceLabels.get(i + 1).getLabelValue())) {
                LOGGER.error("Wrong label or tnl value exists in replace labels !");
                return null;
            }

            if (replaceLabels.get(i).getTtl().equals(replaceLabels.get(i + 1).getTtl())) {
                LOGGER.error("Same ttl value in a pair of replace labels !");
                return null;
            }

            // 相邻两对替代标签之间的ttl值不能重合
            if (i < (replaceSize - 2) && replaceLabels.get(i + 2).getTtl().equals(replaceLabels.get(i + 1).getTtl())) {
                LOGGER.error("Intersection of ttl values in replace labels !");
                return null;
            }

            // A pair's label value may not be reused by a later pair. Only the first label of each
            // pair is recorded, which is enough because both labels in a pair share the value.
            if (checkDuplicate.contains(replaceLabels.get(i).getLabelValue())) {
                LOGGER.error("Same label exist in replace labels!");
                return null;
            }
            else {
                checkDuplicate.add(replaceLabels.get(i).getLabelValue());
            }
        }

        setResult = convertLabel2String(simpleLabels, replaceLabels, tnlLabel);
        return setResult;
    }

    private String convertLabel2String(List<ReplyLabel> simpleLabels, List<ReplyLabel> replaceLabels, ReplyLabel tnlLabel) {
        // Writes the simple labels, then the replace labels, then the TNL label, each as
        // value_ttl_type. Every entry ends with ";" except the final TNL entry.
        StringBuffer setResult = new StringBuffer();
        for (ReplyLabel item : simpleLabels) {
            String element = item.getLabelValue() + "_" + item.getTtl() + "_" + item.getLabelType() + ";";
            setResult.append(element);
        }

        for (ReplyLabel item : replaceLabels) {
            String element = item.getLabelValue() + "_" + item.getTtl() + "_" + item.getLabelType() + ";";
            setResult.append(element);
        }

        setResult.append(tnlLabel.getLabelValue()).append("_").append(tnlLabel.getTtl()).append("_")
            .append(tnlLabel.getLabelType());
        return setResult.toString();
    }

    /**
     * The fields are boxed and start as null, which is why validation checks each of them. The
     * constants give the label types: 0 is simple, 1 is replace and 2 is TNL.
     */
    static class ReplyLabel {
        public Integer labelValue = null;
        public Integer labelType = null;
        public Integer ttl = null;
        public static final Integer SIMPLE_LABEL = 0;
        public static final Integer REPLACE_LABEL = 1;
        public static final Integer TNL_LABEL = 2;

        public Integer getLabelValue() {
            return labelValue;
        }

        public Integer getLabelType() {
            return labelType;
        }

        public Integer getTtl() {
            return ttl;
        }

        public void setLabelValue(Integer labelValue) {
            this.labelValue = labelValue;
        }

        public void setLabelType(Integer labelType) {
            this.labelType = labelType;
        }

        public void setTtl(Integer ttl) {
            this.ttl = ttl;
        }
    }

    /**
     * Orders labels by ascending ttl and returns 0 for equal ttls. It unboxes ttl, so it is used
     * only after validation has rejected null values.
     */
    static class ReplyLabelComparator implements Comparator<ReplyLabel>, Serializable {
        private static final long serialVersionUID = 7252651770872742688L;

        @Override
        public int compare(ReplyLabel o1, ReplyLabel o2) {
            if (o2.ttl < o1.ttl) {
                return 1;
            }
            else if (o2.ttl > o1.ttl) {
                return -1;
            }
            else {
                return 0;
            }
        }
    }
}
