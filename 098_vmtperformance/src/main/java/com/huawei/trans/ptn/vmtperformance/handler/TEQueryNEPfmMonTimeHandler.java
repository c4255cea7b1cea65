/*
 * Reads each network element's performance monitoring start and stop times for the 15-minute and
 * 24-hour periods, then writes one operation-log entry per result. decodeMoFromReq builds two
 * StatisticsTask objects per NE id, one for each period task name. sendCommand groups them into
 * one query context per device on a DefaultMOService, polls, and collects error info keyed by
 * task. encode turns each task into an AsnPfmBsMonTime with its period code, its status and,
 * unless monitoring is off, its start and stop times. A VMFException thrown in the try marks the
 * whole result as failed and skips logging; 0 is returned either way.
 */
package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsMonTime;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * [查询NE监视时间]
 */
public class TEQueryNEPfmMonTimeHandler extends TEWNEMgrHandler {
    private static final Logger LGGER = LoggerFactory.getLogger("normalLog");

    /**
     * Period codes go into the response's period field; writeOperLog tests for the literal value 1
     * to pick the 15-minute text.
     */
    private static final int PERIOD_15M = 1;         // 基站监控周期：15分钟

    private static final int PERIOD_24H = 2;         // 基站监控周期：24小时

    /**
     * These task names tag each StatisticsTask. constructAsnPfmMonTime maps the 24-hour name to
     * code 2 and any other name to code 1.
     */
    private static final String PERIOD_15M_STR = "sdh_15minute_default";  // 基站监控周期：15分钟
    
    private static final String PERIOD_24H_STR = "sdh_24hour_default";  // 基站监控周期：24小时
    
    /**
     * startType and endType are compared to these ignoring case; a match for either means no time
     * is reported.
     */
    private static final String NO_MONITOR = "no"; // 不监控  
    
    private static final String STOP_MONITOR= "stop"; // 停止监控
    
    /**
     * This is set only by the constructor and supplies the user id and terminal IP written to each
     * log entry.
     */
    private Task task;

    
    @Override
    protected int handleRequestImpl(final FStruct qReq, final FStruct qRsp, TaskMgr tm) {
        AsnPfmGetBsMonTimeReq req = (AsnPfmGetBsMonTimeReq) qReq;
        AsnPfmGetBsMonTimeRsp rsp = (AsnPfmGetBsMonTimeRsp) qRsp;

        // 1. 构造StatisticsTask MO
        List<StatisticsTask> monTimeMos = decodeMoFromReq(req);

        // 2. 下发命令
        Map<VmfMO, ErrorInfo> moOperResults = new HashMap<VmfMO, ErrorInfo>();
        try {
            sendCommand(monTimeMos, moOperResults);

            // 3. 将结果封装到响应中
            encode(monTimeMos, moOperResults, rsp);

            //4.记录日志        
            writeOperLog(rsp);
        } catch (VMFException e) {
            // monTimeList may already hold entries added before the throw; only the overall result
            // is marked failed.
            LGGER.error("getVrfStatusFromDev failed", e);
            rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
            rsp.result.isSuccess = false;
        }
        return 0;
    }

    
    private void writeOperLog(AsnPfmGetBsMonTimeRsp rsp) {
        // There is one entry per monTimeList element, so each NE in the request produces two log
        // lines.
        for (Object obj : rsp.monTimeList) {
            AsnPfmBsMonTime motime = (AsnPfmBsMonTime) obj;
            
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(motime.neID.intValue());            
            String devName=devInfo.getDevName();
            String des = "";
            if (motime.period.intValue() == 1) {
                des = PerfomInterResourceMgr.getInstance().getRes(
                        "PERFORM_OPERATE_GET_MONTIME_15M");
            } else {
                des = PerfomInterResourceMgr.getInstance().getRes(
                        "PERFORM_OPERATE_GET_MONTIME_24H");
            }
            String decription = des;
            StringBuilder logDetailInfo = new StringBuilder();
            logDetailInfo.append(decription);
            int iReturn = 0;
            int result = 0; //成功
            int otid = 4;
            int ostid = 1;
            // On failure, result becomes 2 and the device code is logged. Reason text and code are
            // appended to the description only when a reason is present.
            if (!motime.result.isSuccess) {
                result = 2; //失败
                iReturn = motime.result.retCode.intValue();
                if (motime.result.reason != null) {
                    logDetailInfo.append(ResConstants.SEMICOLON);
                    logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
                    logDetailInfo.append(new String(motime.result.reason));
                    logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                    logDetailInfo.append(motime.result.retCode.intValue());
                }
                
            }
            
            WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task),
                    2101265, iReturn, result,
                    GetTerminalIP.getOperatorTerminalIP(task), otid, ostid,
                    devName, logDetailInfo.toString());
        }
    }


    /**
     * 从请求中获取StatisticsTask MO
     */
    private List<StatisticsTask> decodeMoFromReq(AsnPfmGetBsMonTimeReq req) {
        // The order carries through to the response. NE ids [7, 9] give tasks [7/15m, 7/24h,
        // 9/15m, 9/24h].
        List<Integer> neIDList = TEUtility.convertNEIDList(req.neList);
        
        List<StatisticsTask> monTimeMos = new ArrayList<StatisticsTask>(neIDList.size());

        for (int neID : neIDList) {
            StatisticsTask monTimeMo = new StatisticsTask();
            monTimeMo.setDevID(neID);         
            monTimeMo.setTaskName(PERIOD_15M_STR);
            monTimeMos.add(monTimeMo);
            
            monTimeMo = new StatisticsTask();
            monTimeMo.setDevID(neID);
            monTimeMo.setTaskName(PERIOD_24H_STR);
            monTimeMos.add(monTimeMo);
        }
        return monTimeMos;
    }

    /**
     * 从设备查询NE监视时间
     * 
     * @param monTimeMos
     *            待查询的监视时间数据列表
     * @param moOperResults
     *            查询结果列表
     * @throws VMFException 
     */
    private void sendCommand(List<StatisticsTask> monTimeMos,
            Map<VmfMO, ErrorInfo> moOperResults) throws VMFException {
        // With an empty list nothing is polled and moOperResults stays empty, so encode adds no
        // entries and still reports success.
        if (monTimeMos.isEmpty()) {
            LGGER.info("no any monitor time setting!");
            return;
        }

        // 构造一个上下文，用于记录网元相关信息
        IMOService pollService = new DefaultMOService();
        for (StatisticsTask monTimeMo : monTimeMos) {
            // One context is kept per device id. It is created and registered the first time an id
            // is seen, then reused for that NE's second task and for any repeated id.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(monTimeMo.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(monTimeMo.getDevID());
                pollService.addQueryJob(queryContext);
            }
            
            // These six attributes are the ones constructAsnPfmMonTime later reads back from the
            // same task object.
            queryContext.addQueryAttributes(FeatureName.PM, 
                    monTimeMo, 
                    Arrays.asList("startType",
                            "startDate",
                            "startTime",                             
                            "endType", 
                            "endDate", 
                            "endTime"));    
            
        }

        // 向设备下发命令，获取设备配置
        pollService.poll();

        // 从操作返回结果中获取异常信息
        moOperResults.putAll(pollService.getAllErrorInfos());
    }

 

    /**
     * 将查询的设备对象转换成响应消息
     */
    private void encode(List<StatisticsTask> monTimeMos,
            Map<VmfMO, ErrorInfo> moOperResults, AsnPfmGetBsMonTimeRsp rsp) throws VMFException {
        // The overall result is always set to true here. Failures of single tasks show only in
        // each element's own result.
        for (StatisticsTask monTimeMo : monTimeMos) {
            constructAsnPfmMonTime(monTimeMo, moOperResults, rsp);
        }
        rsp.result.isSuccess = true;
    }

    private void constructAsnPfmMonTime(StatisticsTask monTimeMo,
            Map<VmfMO, ErrorInfo> moOperResults, AsnPfmGetBsMonTimeRsp rsp) {
        AsnPfmBsMonTime asnPfmMonObj = new AsnPfmBsMonTime();
        asnPfmMonObj.neID = BigInteger.valueOf(monTimeMo.getDevID());    
        asnPfmMonObj.period = BigInteger.valueOf(monTimeMo.getTaskName().equals(PERIOD_24H_STR) ? PERIOD_24H
                : PERIOD_15M);
        // The element is added before its status is filled in, and later changes go to this same
        // object.
        rsp.monTimeList.add(asnPfmMonObj);
        
        // An error entry whose code is 0 is treated the same as having no entry, so it counts as
        // success.
        if (null != moOperResults.get(monTimeMo) && moOperResults.get(monTimeMo).getErrorCode() != 0) {
            asnPfmMonObj.result.isSuccess = false;
            asnPfmMonObj.result.retCode = BigInteger.valueOf(moOperResults.get(monTimeMo).getErrorCode());
        }
        else {
            asnPfmMonObj.result.isSuccess = true;
            
            // The start time is set only if the type is neither "no" nor "stop" in any case and
            // both date and time are non-null. A null type passes this test.
            if(!NO_MONITOR.equalsIgnoreCase(monTimeMo.getStartType()) && !STOP_MONITOR.equalsIgnoreCase(monTimeMo.getStartType())){
                if(null != monTimeMo.getStartDate() && null != monTimeMo.getStartTime()){
                    asnPfmMonObj.startTime = consturctAsnDateTime(monTimeMo.getStartDate(),monTimeMo.getStartTime());  
                }
            }
            
            // Same rule as for the start time, applied to the end fields and stopTime.
            if(!NO_MONITOR.equalsIgnoreCase(monTimeMo.getEndType()) && !STOP_MONITOR.equalsIgnoreCase(monTimeMo.getEndType())){
                if(null != monTimeMo.getEndDate() && null != monTimeMo.getEndTime()){
                   asnPfmMonObj.stopTime = consturctAsnDateTime(monTimeMo.getEndDate(), monTimeMo.getEndTime());
                }
            }
        }
    }

    private AsnDateTimeType consturctAsnDateTime(String date, String time){
        AsnDateTimeType dateTime = new AsnDateTimeType();
        
        // Date and time are joined with one space and parsed by UTCDateFormater into a Calendar.
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(date + " " + time);
        dateTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so a March value of 2 is sent as 3.
        dateTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH) + 1);
        dateTime.day = BigInteger.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY gives the 0 to 23 clock, so 3 PM is sent as 15.
        dateTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        dateTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
        dateTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));
        
        return dateTime;
    }

    
    
    public TEQueryNEPfmMonTimeHandler(Task task){
        this.task = task;
    }
}
