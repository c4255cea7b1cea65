/*
 * Filters a device's alarm list against the alarm names that device supports, converts a four-bit
 * severity mask into severity values, and builds operation-log entries, REST calls and long lists
 * for callers. Supported alarm names come first from the database, keyed by product name and
 * version. When no rows are found, they are polled from the device and written back, so later
 * calls for the same product and version read them from the database. The mask path goes through
 * toBinaString and then intToString, which maps each set bit to a severity value.
 */
package com.huawei.vmf.adapter.alarm.util;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfo;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfoSeq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.AlarmInfo;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.DevAlarmInfo;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.TemplateInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 
 * Alarm工具类
 * 
 */
public class AlarmUtil {

    /**
     * 故障进程ID
     */
    public static final char EMF_FAULT_PROC_ID = '8';
    
    /**
     * 查询当前告警命令字
     */
    public static final int FAULT_CMD_QRY_ALM_EVENT_CUR = 2158;

    private static final Logger logger = LoggerFactory.getLogger(AlarmUtil.class);
    
    //告警等级
    private static final int LEVEL = 4;
    
    //转变的10进制数最大值
    private static final int MAXNUM=15;
    
    //转变的10进制数最小值
    private static final int MINNUM=0;
    
    /**
     * 从token中获取用户id
     * 
     * @param strToken Token格式:以分号分隔，第4段为用户ID
     * @return int 用户Id，无法解析时为-1
     */
    public static int getUserId(String strToken) {
        int iUserId = -1;
        if (null == strToken) {
            return -1;
        }
        // Only the fourth segment matters; for example "a;b;c;42;x" splits into five parts and
        // yields 42.
        String[] lstToken = strToken.split(";");
        // With fewer than four segments there is no fourth field to read, so the result is the
        // same -1 that a null token gets.
        if (lstToken.length < 4) {
            return -1;
        }
        try {
            // A non-numeric fourth segment such as "abc" makes parseInt throw, which is logged and
            // mapped to -1.
            iUserId = Integer.parseInt(lstToken[3]);
        }
        catch (NumberFormatException e) {
            logger.error("User Id " + lstToken[3] + "is invalid");
            return -1;
        }
        return iUserId;
    }
    
    /**
     * 从告警信息中删除不支持的告警类型
     * @param alarmList 告警列表
     * @param devSysInfo 设备
     * @throws VMFException 错误码异常
     */
    public static void removeNotSupportAlarms(List<AlarmInfo> alarmList, final DevSysInfo devSysInfo) throws VMFException {
        // A null or empty list returns at once, so neither the database nor the device is queried.
        if (CollectionUtils.isEmpty(alarmList)) {
            return;
        }
        // The supported names are copied into a HashSet so that each membership check is a hash
        // lookup. The lookup may read the database or poll the device, so it runs once per call
        // and not once per alarm.
        Set<String> supportAlarms = new HashSet<>(getDevSupportAlarms(devSysInfo));
        // Removing through the iterator lets the list shrink while it is being walked. The list
        // passed in must support remove.
        Iterator<AlarmInfo> iter = alarmList.iterator();
        while (iter.hasNext()) {
            AlarmInfo alarmInfo = iter.next();
            if (!supportAlarms.contains(alarmInfo.getAlarmName()))
            {
                iter.remove();
            }
        }
    }
    
    /**
     * 将事件的severity掩码转换为severity列表
     * @param maskLevelType severity
     * @return List<Integer> 事件severity
     */
    public static List<Integer> serverityToStringLst(int maskLevelType) throws VMFException {
        List<Integer> serverityLst = new ArrayList<>();
        List<Integer> serverityLevel = null;
        int exsit=1;
        try
        {
            // toBinaString rejects masks outside 0..15, and that failure is rethrown here as a
            // VMFException with code 3 that keeps the original message.
            serverityLevel = toBinaString(maskLevelType);
        }
        catch (VMFException e) {
            throw new VMFException(3, e.getMessage());
        }
        // Each set bit adds one severity. For example, mask 5 gives the bits [1,0,1,0], which adds
        // severities 4 and 2 and yields [4,2]. Mask 0 yields an empty list.
        for (int level = 0; level < serverityLevel.size(); level++) {
            if (exsit == serverityLevel.get(level)) {
                intToString(level, serverityLst);
            }
        }
        return serverityLst;
    }
    
    /**
    * 将10进制数转2进制数
    * @param number 十进制数值
    * @return ArrayList<Integer> 转变的二进制数值
    */
    public static ArrayList<Integer> toBinaString(int number) throws VMFException {
        // Allowed values are MINNUM..MAXNUM, that is 0..15, so every accepted value fits in the
        // four bits produced below.
        if(number<MINNUM||number>MAXNUM) {
            throw new VMFException(3);
        }
        int number1 = number;
        // Exactly LEVEL (four) digits are produced, least significant bit first. For example, 6
        // becomes [0,1,1,0].
        ArrayList<Integer> numArray = new ArrayList<>(LEVEL);
        for (int i = 0; i < LEVEL; i++) {
            numArray.add(number1 % 2);
            number1 /= 2;
        }
        return numArray;
    }
    
    /**
     * 从数据库或者设备上获取设备支持的告警列表
     * @param devSysInfo 设备对象
     * @return Collection<String> 支持的告警列表
     * @throws VMFException 错误码异常
     */
    private static Collection<String> getDevSupportAlarms(final DevSysInfo devSysInfo) throws VMFException {
        // The new context collects the change records that the dao flushes when merge is called
        // later, so the dao is obtained for this same context.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        DevAlarmInfo info = new DevAlarmInfo();
        info.setDevProductName(devSysInfo.getDevProductName());
        info.setDevProductVersion(devSysInfo.getDevProductVersion());
        String[] fieldNames = {"devProductName", "devProductVersion"};
        // Cached rows are matched on both product name and product version of the device.
        Collection<DevAlarmInfo> devAlarmInfos = dao.queryByFields(DevAlarmInfo.class, fieldNames, Arrays.asList(info), false);
        // With no cached rows, the alarm names are fetched from the device instead.
        if (CollectionUtils.isEmpty(devAlarmInfos)) {
            Collection<String> devInfoList = getDevSupportAlarmsFromDev(devSysInfo);
            // Rows are written only when the device returned names. An empty result is not stored,
            // so the next call polls the device again.
            if(!CollectionUtils.isEmpty(devInfoList))
            {
                // The create records are registered on the context before merge, so that merge has
                // the new rows to persist.
                IMOChangeRecord<DevAlarmInfo> record = context.addChangeRecord(DevAlarmInfo.class);
                List<DevAlarmInfo> list = new ArrayList<>(devInfoList.size());
                for(String alarmName : devInfoList){
                    DevAlarmInfo temp = new DevAlarmInfo();
                    temp.setDevProductName(devSysInfo.getDevProductName());
                    temp.setDevProductVersion(devSysInfo.getDevProductVersion());
                    temp.setAlarmName(alarmName);
                    list.add(temp);
                }
                record.addCreate(list);
                dao.merge(false, DevAlarmInfo.class);
            }
            // In the device path, the device's names are returned directly and are not read back
            // from the database.
            return devInfoList;
        }
        Set<String> resultSet = new HashSet<>();
        for (DevAlarmInfo devAlarmInfo: devAlarmInfos) {
            resultSet.add(devAlarmInfo.getAlarmName());
        }
        return resultSet;
    }
    
    /**
     * 从设备上获取设备支持的告警列表
     * @param devSysInfo 设备对象
     * @return Collection<String> 支持的告警列表
     * @throws VMFException 错误码异常
     */
    private static Collection<String> getDevSupportAlarmsFromDev(final DevSysInfo devSysInfo) throws VMFException {
        IMOService pollService = new DefaultMOService();
        // The query context is bound to this device's ID, and the polled values are read back from
        // it after the poll.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devSysInfo.getDevID());
        TemplateInfo templateInfo = new TemplateInfo();
        AlarmInfo alarmInfo = new AlarmInfo();
        // The template carries a single empty AlarmInfo, which is used as the query attribute for
        // the AlarmInfo data.
        templateInfo.setAlarmInfos(Arrays.asList(alarmInfo));
        queryContext.addQueryAttributes(templateInfo.getFeatureName(), templateInfo, null);
        // The job has to be added before poll() runs, otherwise the context holds no AlarmInfo
        // values to read.
        pollService.addQueryJob(queryContext);
        pollService.poll();
        // The poll results are stored under the AlarmInfo class name; the cast is unchecked.
        List<AlarmInfo> alarmInfos = (List<AlarmInfo>)queryContext.getValue(AlarmInfo.class.getName());
        Set<String> resultSet = new HashSet<>();
        // If the poll produced nothing, or the value is null, an empty set is returned.
        if (CollectionUtils.isEmpty(alarmInfos)) {
            return resultSet;
        }
        for (AlarmInfo aInfo: alarmInfos) {
            resultSet.add(aInfo.getAlarmName());
        }
        return resultSet;
    }
    
    /**
     * Bit position n maps to severity 4 - n: bit 0 gives LEVEL (4), and bit 3 gives 1. Positions
     * beyond 3 add nothing, but toBinaString only yields positions 0..3.
     */
    private static void intToString(int level, List<Integer> serverityLst) {
        switch (level) {
            case 0: serverityLst.add(LEVEL);
                    break;
            case 1: serverityLst.add(3);
                    break;
            case 2: serverityLst.add(2);
                    break;
            case 3: serverityLst.add(1);
                    break;
            default :
                break;
        }
        
    }
    
    /**
     * 构造操作日志并追加到日志序列中
     * @param logInfoSeq 日志序列
     * @param userId 用户ID
     * @param cmdID 命令字
     * @param iReturn 错误码
     * @param iResult 操作结果
     * @param ipAddr IP地址
     * @param tid TID
     * @param stid STID
     * @param devName 操作对象，为null时记为空串
     * @param operateDesc 操作描述，为null时记为空串
     */
    public static void writeOperLog(AsniMapLogInfoSeq logInfoSeq, int userId, int cmdID, int iReturn, int iResult, long ipAddr, int tid, int stid,
        String devName, String operateDesc) {
        // Null strings are replaced with empty ones so that the getBytes calls below do not throw.
        if ( null == devName) {
            devName = "";
        }
        if (null == operateDesc) {
            operateDesc = "";
        }
        AsniMapLogInfo logInfo = new AsniMapLogInfo();
        // The log record holds each numeric field as a BigInteger, so every int and long argument
        // is wrapped.
        logInfo.userID = BigInteger.valueOf(userId);
        logInfo.ipAddr = BigInteger.valueOf(ipAddr);
        logInfo.oSTID = BigInteger.valueOf(stid);
        logInfo.cmdID = BigInteger.valueOf(cmdID);
        logInfo.operateObject = devName.getBytes(StandardCharsets.UTF_8);
        logInfo.operateDesc = operateDesc.getBytes(StandardCharsets.UTF_8);
        logInfo.errorCode = BigInteger.valueOf(iReturn);
        // Log type and log group ID are always set to 0 here.
        logInfo.nLogType = BigInteger.valueOf(0);
        logInfo.oTID = BigInteger.valueOf(tid);
        logInfo.result = BigInteger.valueOf(iResult);
        logInfo.iLogGroupID = BigInteger.valueOf(0);
        // The time is stored in whole seconds since the epoch, not milliseconds.
        logInfo.logTime = BigInteger.valueOf(System.currentTimeMillis() / 1000L);
        // The entry is appended to the caller's sequence; nothing is returned.
        logInfoSeq.add(logInfo);
    }
    
    /**
     * 发送http请求
     * @param method http调用的方法
     * @param reqUrl 请求的url
     * @param reqParm 请求的参数
     * @return RestfulResponse 调用结果，调用失败时为null
     */
    public static RestfulResponse sendRequest(String method, String reqUrl, String reqParm) {
        RestfulResponse response = null;
        try {
            RestfulParametes parameters = new RestfulParametes();
            // The body is sent as raw JSON text in UTF-8, as this header declares.
            parameters.putHttpContextHeader("Content-Type", "application/json;charset=utf8");
            parameters.setRawData(reqParm);
            response = RestClientUtil.invokeMethod(method, reqUrl, parameters, RestfulFactory.getRestInstance());
        }
        catch (ServiceException e) {
            // A ServiceException is swallowed and null is returned, so callers must check for
            // null. Runtime exceptions still propagate.
            return null;
        }
        return response;
    }
    
    /**
     * 将ArrayNode转换为List<Long>
     * @param arrayNode 待转换的ArrayNode
     * @param nodeList 转换结果
     */
    public static void arrayNode2List(ArrayNode arrayNode, List<Long> nodeList) {
        for (int i = 0; i < arrayNode.size(); i++) {
            // Jackson's asLong converts numeric nodes and numeric text, and returns 0 for values
            // it cannot convert. The results are appended to nodeList, which is not cleared first.
            long nodeVal = arrayNode.get(i).asLong();
            nodeList.add(nodeVal);
        }
    }
}
