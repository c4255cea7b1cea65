/*
 * Sets the start and stop monitoring times of performance statistics tasks on network elements and
 * reports a result for each requested entry. handleRequestImpl resets the per-request
 * authorization state and then calls decode, sendConfig, encode and writeOperLog in that order.
 * decode checks the user's right per network element and turns each allowed entry into a
 * StatisticsTask modify record in a shared Context. sendConfig applies those records through
 * MergeService, and encode reads each task's error code from the same Context. mo_to_asntime,
 * filled in decode and read in encode, leads each task back to its request entry so results are
 * written onto the original objects.
 */
package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsMonTime;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonTimeRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.netconf.service.MergeService;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.DateTimeUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

public class TESetPfmMonTimeHandler extends TEWNEMgrHandler{
    /**
     * Task name used for period 1 and, through the default in getTaskName, for any unknown period.
     */
    private static final String PERIOD_15M_STR = "sdh_15minute_default";
    
    //24-hour monitoring task name
    private static final String PERIOD_24H_STR = "sdh_24hour_default";
    
    //Monitoring start type
    private static final String START_MONITOR = "startAt";
    
    //Monitoring end type
    private static final String END_MONITOR = "endAt";
    
    //Monitoring stop
    private static final String STOP_MONITOR = "stop";
    
    //No access right error code
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    
   //initial the task
    private Task task = null;
    
    //Requesting user ID
    private int userID ;
    
    // Per-request cache of NE authorization results
    private Map<Integer, Boolean> authorizedNEMap = null;
    
    //Current authorization failed monitor time object list
    private List<AsnPfmBsMonTime> authorizedFailMonTimeList = null;

    /**
     * Links each StatisticsTask built in decode to the request entry it came from, so encode can
     * set that entry's result and return it in the response.
     */
    private Map<StatisticsTask, AsnPfmBsMonTime> mo_to_asntime = new HashMap<StatisticsTask, AsnPfmBsMonTime>();

    /**
     * The task supplies the token used for authorization and the message and command code used
     * when logging.
     */
    public TESetPfmMonTimeHandler(Task task) {
        this.task = task;
    }
    
    /**
     * Handles the request to set the performance monitor time
     * 
     * @param qReq
     * @param qRsp
     * @param tm
     * @return 
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        // reqAsnDev request object
        AsnPfmSetBsMonTimeReq req = (AsnPfmSetBsMonTimeReq) qReq;
        // rspAsnDev  response message
        AsnPfmSetBsMonTimeRsp rsp = (AsnPfmSetBsMonTimeRsp) qRsp;
        
        this.userID = req.userID.intValue();
        Context context = new Context();
        // Fresh for each call, so authorization results and denied entries from an earlier request
        // are not reused or reported again.
        authorizedNEMap = new HashMap<Integer, Boolean>();
        authorizedFailMonTimeList = new ArrayList<AsnPfmBsMonTime>();
        
        // The order matters: decode fills the context, sendConfig must run before encode because
        // encode reads the per-task error codes, and writeOperLog reads the list that encode
        // builds.
        decode(req, context);
        
        sendConfig(context);
        
        encode(rsp, context);
        
        writeOperLog(rsp);
        
        // Always returns 0; failures are reported per entry in the response instead.
        return 0;
    }
    
    /**
     *  Log output
     * 
     * @param rsp  Response object
     */
    private void writeOperLog(AsnPfmSetBsMonTimeRsp rsp) {
        // Monitoring interval and monitoring time
        String status = "";
        // The operator's IP address
        String operIP = "";
        // Equipment name
        String devName = "";
        // Description
        String des = "";
        
        // One log record per response entry, including entries that were denied authorization.
        for (Object obj : rsp.monTimeList) {
            AsnPfmBsMonTime motime = (AsnPfmBsMonTime)obj;
            
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(motime.neID.intValue());
            devName = devInfo.getDevName();
            des = "";
            operIP = GetTerminalIP.getOperatorTerminalIP(task);
            status = "";
           
            // A null start time means monitoring was closed for this entry.
            if(motime.startTime == null){
                status = PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_MONTIME_CLOSE");
            }else{
                Calendar calendar = UTCDateFormater.getUTCCalendar();
                // The same calendar is reused for the stop time below, whose fields overwrite the
                // start values.
                reSetCalendar(motime.startTime, calendar);
                String startTime = UTCDateFormater.getUTCDate(calendar) +" "+DateTimeUtil.getUTCString(calendar, "HH:mm:ss");
                String endTime="";
                // A start without a stop time logs the "no end time" resource text.
                if(motime.stopTime == null) {
                	endTime = PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_MONTIME_NULL");
                } else {
                	reSetCalendar(motime.stopTime, calendar);
                  endTime = UTCDateFormater.getUTCDate(calendar) +" "+DateTimeUtil.getUTCString(calendar, "HH:mm:ss");
                }
                status = String.format(PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_MONTIME_OPEN"), startTime, endTime);
            }
            
            // Period 1 selects the 15-minute text; any other period value selects the 24-hour
            // text.
            if(motime.period.intValue() == 1){
                des = String.format(PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_SET_MONTIME_15M"), status);
            }else{
                des = String.format(PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_SET_MONTIME_24H"), status);
            }
            
            String decription = des;
            
            StringBuilder logDetailInfo = new StringBuilder();
            logDetailInfo.append(decription);
            int iReturn = 0;
            
            //operation success
            int result = 0;

            // Setup fails
            if (!motime.result.isSuccess) {
                // Log result 2 marks a failed setting, and 0 marks success; iReturn carries the
                // device return code.
                result = 2;
                iReturn = motime.result.retCode.intValue();
                // Device error details are added to the log only when a reason is present.
                if(motime.result.reason != null){
                    
                    logDetailInfo.append(ResConstants.SEMICOLON);
                    logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
                    logDetailInfo.append(new String(motime.result.reason));
                    logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                    logDetailInfo.append(motime.result.retCode.intValue());
                }
            }

            // Record the operation log
            WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), task.getMsg().getCmdCode(),
                iReturn, result, operIP, 0, 0, devName, logDetailInfo.toString());
        }
       
    }
    
    /**
     * Demand authorization
     * 
     * @param userID
     * @param monTime
     * @return
     */
    private boolean checkAuthority(int userID, AsnPfmBsMonTime monTime) {
        int neID = monTime.neID.intValue();
        // Results are cached per network element, so several entries for the same element need
        // only one authorize call.
        Boolean authorizeResult = authorizedNEMap.get(neID);
        if (authorizeResult != null){
            // Every denied entry is added to the failure list, including those answered from the
            // cache, so each one gets its own response entry.
            if(authorizeResult == false){
                authorizedFailMonTimeList.add(monTime);
            }
            return authorizeResult;
        }
        IOperCmdService authoritor = TEServiceCenter.getIOperCmdService();
        //Command code of the set monitor time operation
        int cmdID = 2101264;
        // Authorizes the caller's token for this network element and the set-monitor-time command
        // code.
        Result<Boolean> result = authoritor.authorize(task.getMsg().mheader.getTokenString(), neID, cmdID, true);
        boolean hasAuthority = hasAuthority(result);
        if (!hasAuthority){
            authorizedFailMonTimeList.add(monTime);
        }
        authorizedNEMap.put(neID, hasAuthority);
        return hasAuthority;
    }
    
    /**
     * A failed call or a null result object counts as no authority.
     */
    private boolean hasAuthority(Result<Boolean> result){
        if (result.isFailed() || result.getResultObj() == null){
            return false;
        }
        return result.getResultObj().booleanValue();
    }
    
    /**
     * unpack request
     * 
     * @param req
     * @param context
     */
    private void decode(AsnPfmSetBsMonTimeReq req, Context context){
        // With no request or no list, nothing is recorded, and no modify goes to MergeService.
        if (req == null || req.monTimeList == null){
            return;
        }
        int size = req.monTimeList.size();
        for (int i=0; i<size; i++){
            IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
            AsnPfmBsMonTime monTime = (AsnPfmBsMonTime)req.monTimeList.get(i);
            // The right is checked only when the request carries a user ID; denied entries are
            // skipped here and reported later from authorizedFailMonTimeList.
            if (req.userID !=null && !checkAuthority(req.userID.intValue(), monTime)){
                continue;
            }
            StatisticsTask monTimeMo = new StatisticsTask();
            List<String> modifyAttr = new ArrayList<String>();
            monTimeMo.setDevID(monTime.neID.intValue());
            monTimeMo.setTaskName(getTaskName(monTime.period.intValue()));
            // A null start time becomes a stop request and a non-null one a start request.
            monTimeMo.setStartType(monTime.startTime == null ? STOP_MONITOR : START_MONITOR);
            // modifyAttr names the attributes passed with this task in the modify record, and it
            // grows as fields are set.
            modifyAttr.add("startType");
            //Parameter initialization
            Calendar calendar = UTCDateFormater.getUTCCalendar();
            // Start date and time are both derived from the UTC calendar after the request's
            // fields are copied into it.
            if(START_MONITOR.equals(monTimeMo.getStartType())){  
                reSetCalendar(monTime.startTime, calendar);
                monTimeMo.setStartDate(UTCDateFormater.getUTCDate(calendar));
                modifyAttr.add("startDate");
                monTimeMo.setStartTime(DateTimeUtil.getUTCString(calendar, "HH:mm:ss"));
                modifyAttr.add("startTime");
            }
            // Stop requests and starts without a stop time are recorded without end fields.
            if (STOP_MONITOR.equals(monTimeMo.getStartType()) || monTime.stopTime == null){
                recorder.addModify(monTimeMo, modifyAttr);
                mo_to_asntime.put(monTimeMo, monTime);
                continue;
            }
            
            // Reuses the calendar; every stop-time field overwrites the start values that were
            // copied in earlier.
            reSetCalendar(monTime.stopTime, calendar);
            monTimeMo.setEndType(END_MONITOR);
            modifyAttr.add("endType");
            monTimeMo.setEndDate(UTCDateFormater.getUTCDate(calendar));
            modifyAttr.add("endDate");
            monTimeMo.setEndTime(DateTimeUtil.getUTCString(calendar, "HH:mm:ss"));
            modifyAttr.add("endTime");
            recorder.addModify(monTimeMo, modifyAttr);
            
            mo_to_asntime.put(monTimeMo, monTime);
        }
    }
    
    /**
     * Copies the ASN date-time into the calendar field by field; a null value leaves the calendar
     * unchanged.
     */
    private void reSetCalendar(AsnDateTimeType monTime, Calendar calendar) {
    	if(monTime == null) {
    		return;
    	}
        calendar.set(Calendar.YEAR, monTime.year.intValue());
        // The request month is 1-based and Calendar months are 0-based, so month 3 becomes index
        // 2.
        calendar.set(Calendar.MONTH, monTime.month.intValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, monTime.day.intValue());
        calendar.set(Calendar.HOUR_OF_DAY, monTime.hour.intValue());
        calendar.set(Calendar.MINUTE, monTime.minute.intValue());
        calendar.set(Calendar.SECOND, monTime.second.intValue());
    }
    
    /**
     * send
     * 
     * @param context
     */
    private void sendConfig(Context context){
    	// The modify results are stored per task in the context, and encode reads them from there.
    	MergeService<StatisticsTask> service = new MergeService<StatisticsTask>(StatisticsTask.class);
        service.modify(context);
    }
    

    /**
     * Encapsulates the response package
     * 
     * @param rsp
     * @param context
     */
    private void encode(AsnPfmSetBsMonTimeRsp rsp, Context context){
        // The overall result is always success; failures are carried by each entry's own result.
        rsp.result.isSuccess = true;
        IMOChangeRecord<StatisticsTask> rcd = context.getChangeRecord(StatisticsTask.class);
        for (StatisticsTask monTask : rcd.getModifies()){
			// The lookup uses the StatisticsTask instance that decode stored as the key.
			AsnPfmBsMonTime monTime = mo_to_asntime.get(monTask);
            int err = context.getMoErrorCode(monTask);
            // A nonzero error code marks the entry failed and returns that code; zero marks it
            // successful.
            if(err != 0){
                monTime.result.isSuccess = false;
                monTime.result.retCode = BigInteger.valueOf(err);
            }else{
            	monTime.result.isSuccess = true;
            }
            rsp.monTimeList.add(monTime);
        }
        
        //Mark the monitor times that failed authorization
        for(AsnPfmBsMonTime monTime : authorizedFailMonTimeList){
            monTime.result.isSuccess = false;
            monTime.result.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.monTimeList.add(monTime);
        }
    }
    
    
    /**
     * Maps period 1 to the 15-minute task and period 2 to the 24-hour task; any other value keeps
     * the 15-minute default.
     */
    private String getTaskName(int period) {
        String res = PERIOD_15M_STR;
        switch (period){
        case 1:
            res = PERIOD_15M_STR;
            break;
        case 2:
            res = PERIOD_24H_STR;
            break;
        default:
            break;
        }
        return res;
        
    }

}
