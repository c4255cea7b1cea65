/*
 * Answers a request for one network element's history alarms. The FM feature is polled through
 * DefaultMOService for HistoryAlarm objects of that element. Each alarm is converted by encode
 * into an AsnAlmViewRecord, and all records get the node type of the first alarm's device before
 * they are added to the response. While the query runs, a Timer sends periodic progress messages;
 * it is cancelled afterwards and a final 100% message is sent. An operation log entry is then
 * written to the response, naming the device from the device cache.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.alarm.intersender.util.AlarmUtil;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmRecord;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmViewRecord;
import com.huawei.vmf.adapter.asn.common.AsnDateTimeType;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMAlmQueryNEHisAlmReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMAlmQueryNEHisAlmRsp;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.common.AlarmVBStaticData;
import com.huawei.vmf.adapter.alarm.common.SendProgressTask;
import com.huawei.vmf.adapter.alarm.common.VBFormatKey;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * Driven through executeTask, which AbstractQTask calls with the decoded request, the response to
 * fill and the task that carries the original message.
 */
public class QueryVrpNEHisAlarmTask extends AbstractQTask<QAsnNM2EMAlmQueryNEHisAlmReq, QAsnNM2EMAlmQueryNEHisAlmRsp>
{   
    /**
     * 查询设备的历史告警
     * 
     */
    
    private static final int TOTAL_PROGRESS = 100;
    /**
     * Progress shown as soon as the task starts, before the first timer tick.
     */
    private static final int START_PROGRESS = 5;
    /**
     * Timer.schedule reads DELAY and PERIOD as milliseconds, so the first progress tick fires
     * after 1 ms and the next ones every 20 seconds.
     */
    private static final long DELAY = 1;// 进度条延迟执行的时间
    private static final long PERIOD = 20000;// 进度条每隔的执行的时间
    private static final int INCREASE = 5;// 每次进度的增量
    private static final int UPPERBOUND = 95;// 上限
    
    @Override
    protected void executeTask(QAsnNM2EMAlmQueryNEHisAlmReq req, QAsnNM2EMAlmQueryNEHisAlmRsp rsp, Task task)
    {
        // The result starts as success; the failure paths below set isSuccess back to false.
        rsp.result = new QAsnSingleReturn();
        rsp.result.isSuccess = true;
        /***********************************写操作日志*************************************/
    	int missionID = req.missid.intValue();
        // 写操作日志用消息体
        MSGPacketExt msgExt = task.getMsg();
       
        // The message header gives the command code and the sender's IP for the operation log, and
        // the sender's process ID and handle for progress messages.
        MSGHead mheader = msgExt.mheader;
        int cmdID = mheader.cmdCode;
        Long ipAddr = (long)mheader.senderProcIP;
        
        // 进度条消息参数
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.totalProgress = START_PROGRESS;
        proInfo.taskName = "";
        proInfo.detailInfo = "";
        // Progress messages go back to the process that sent the request.
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;

        // 定时给进度条送消息
        Timer timer = new Timer();
        SendProgressTask sendProgressTask = new SendProgressTask(missionID, proInfo, INCREASE, UPPERBOUND);
        // The timer starts before the query so the client sees progress during a long poll. new
        // Timer() runs a non-daemon thread, which is why the enclosing finally cancels it on every
        // exit, including exceptions.
        timer.schedule(sendProgressTask, DELAY, PERIOD);        
        try
        {
        
        int iNEID = req.neID.intValue();
        
        IMOService pollService = new DefaultMOService();
        
        // The context is bound to the element ID, and the HistoryAlarm template carries the same
        // ID as the query filter for the FM feature.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
	    HistoryAlarm mo = new HistoryAlarm();
	    mo.setDevID(iNEID);
	    queryContext.addQueryAttributes(FeatureName.FM, mo, null);
        pollService.addQueryJob(queryContext);
        try
		{          
		    // poll runs the queued query job; results and errors are read from the context and the
		    // service afterwards, not from a return value.
		    pollService.poll();
		}
		catch(VMFException e)
		{
		    // This path returns at once, so neither the 100% progress message nor the operation
		    // log is sent; the finally block still cancels the timer.
		    getLogger().error("query fm history alarm[" + mo.getDevID() + "] failed" +e.getErrorMessage());
		    rsp.result.isSuccess = false;
		    timer.cancel();
		    return;
		}
		
		Collection<HistoryAlarm> historyAlarms = queryContext.getQueryResult(HistoryAlarm.class);
		// Errors are looked up by the same template object that was added to the query.
		ErrorInfo erInfo = pollService.getErrorInfo(mo);
		List<AsnAlmViewRecord> alms = new ArrayList<AsnAlmViewRecord>();
		// Success needs both a non-null result and error code 0. An empty collection still counts
		// as success and yields an empty data list.
		if (historyAlarms != null && erInfo.getErrorCode() == 0)
		{

		    rsp.result.isSuccess = true;
		    Iterator<?> it = historyAlarms.iterator();
		    it = historyAlarms.iterator();
		    while (it.hasNext())
		    {
		    	// encode returns null when an alarm has no ID or no level, and such alarms are
		    	// left out of the response.
		    	HistoryAlarm historyAlarm = (HistoryAlarm)it.next();
                AsnAlmViewRecord record = encode(historyAlarm);
                if (null != record)
                {
                    alms.add(record);
                }
            }
		    
		    // A fresh iterator reads the first alarm again, even if encode dropped it. Its device
		    // gives the node type, which setNodeType copies to every record; this relies on all
		    // alarms coming from the single element in the query.
		    it = historyAlarms.iterator();
            if (it.hasNext())
            {
                HistoryAlarm history = (HistoryAlarm)it.next();

                BigInteger nodetype = getNodeType(history);
                if (nodetype != null)
                {
                	setNodeType(alms, nodetype);
                }
            }
			rsp.data.addAll(alms);
		}
		else
		{
            // The service's error code and message are copied into the result; the message is
            // encoded with the platform default charset.
            rsp.result.isSuccess = false;
            rsp.result.retCode = erInfo.getErrorCode();
            if (erInfo.getErrorMessage() != null)
            {
                rsp.result.reason = erInfo.getErrorMessage().getBytes();
            }
            getLogger().error("Query NE history alarm failed!" + erInfo.getErrorMessage());
        }
        
        // Stops periodic ticks before the final message, so the client's last update is the 100%
        // one.
        timer.cancel();// 进度条销毁
        
        // 发送结果 进度100%
        proInfo.totalProgress = TOTAL_PROGRESS;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
        
        /***********************************写操作日志*************************************/
        
        int result = rsp.result.isSuccess ? 0 : 2;
        // The operation log's result is 0 for success and 2 for failure. Its description is the
        // service's error message, or an empty string when there is none.
        String operateDesc = erInfo.getErrorMessage();
        if (operateDesc == null) 
        {
            operateDesc = "" ;
        }
        String devName = "";
        
        try  
        {
            // A device missing from the cache gives "", and the check below swaps that for the
            // same localized fallback used when the lookup throws.
            devName = getDevNameByID(iNEID);
        }
        catch(VMFException e)
        {
            getLogger().error("can't get devName, use alarmmodule instead." +e.getErrorMessage());
            devName = WriteLog.getString("alarmmodule");
        }
        if (devName.isEmpty())
        {
        	devName = WriteLog.getString("alarmmodule");
        }
       
        // The entry is stored in rsp.loginfo and records the command code, the service error code,
        // the 0/2 result, the sender IP, the device name and the description.
        AlarmUtil.writeOperLog(rsp.loginfo,
        		BigInteger.ZERO,               
                cmdID, 
                BigInteger.valueOf(erInfo.getErrorCode()) , 
                BigInteger.valueOf(result),
                ipAddr.longValue(),
                20,
        		200,
        		devName, 
                operateDesc);
        }
        finally
        {
            // Timer.cancel may be called more than once, so the earlier cancels on the normal and
            // poll-failure paths do no harm here.
            timer.cancel();
        }
    }
    
    /**
     * Builds one view record from a history alarm. It returns null when the alarm ID or level is
     * missing, and a record with isSuccess false when the alarm itself is null. Otherwise it
     * returns a record whose fields not set here keep the defaults from initDefault.
     */
    private AsnAlmViewRecord encode(HistoryAlarm history){
        AsnAlmViewRecord alarmRecord = new AsnAlmViewRecord();
        if (history != null)
        {
        	alarmRecord.isSuccess = true;
            // Every field is filled with zero or empty values first, so an optional source field
            // that is missing still leaves the record complete.
            initDefault(alarmRecord.record);
            Integer iAlarmID = history.getAlarmId();
            if (null == iAlarmID) {
                getLogger().error("query fm history alarm[getAlarmId] failed");
                return null;
            }
            alarmRecord.record.alarmid = BigInteger.valueOf(iAlarmID);
            // The alarm class comes from the static type table for this alarm ID, mapped to its
            // numeric class.
            alarmRecord.record.alarmclass = BigInteger.valueOf(AlarmStaticInfo.switchAlmType(AlarmStaticInfo.getAlarmTypeByID(iAlarmID)));
            String level = history.getLevel();
            if (null == level) {
                getLogger().error("query fm history alarm[getLevel] failed");
                return null;
            }
            
            alarmRecord.record.alarmlevel = BigInteger.valueOf(AlarmCommon.convertAlmLevel(level));
            
            Integer iDevID = history.getDevID();
            if (iDevID != null) {
                // nodeid and shelfid are both set to the device ID. When the device ID is null
                // both stay 0.
                alarmRecord.record.nodeid = BigInteger.valueOf(iDevID);
                alarmRecord.record.shelfid = BigInteger.valueOf(iDevID);
            }
            // 设备类型
            alarmRecord.record.eqtype = BigInteger.ONE;
            
            // An unparsable or missing time keeps the default date from initDefault (year 0, month
            // 1, day 1, midnight).
            AsnDateTimeType timefault = decodeDateTime(history.getGeneratedTime());
            if (null != timefault) {
                alarmRecord.record.timefault = timefault;
            }
            AsnDateTimeType timeend = decodeDateTime(history.getClearedTime());
            if (null != timeend) {
                alarmRecord.record.timeend = timeend;
            }
            
            // 恢复类型
            alarmRecord.record.endtype = BigInteger.ONE;
            
            IAlarmExtPoint alarmExtPoint = (IAlarmExtPoint)ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IAlarmExtPoint.class);
            // With no extension point, description and location come from static templates keyed
            // by object type and alarm ID. If the object type is null, both stay as empty bytes.
            if (null == alarmExtPoint)
            {
            	int objType = -1;
    			if(null != history.getObjType())
    			{
    				objType = history.getObjType();
    			}
                // 无扩展点时，按对象类型和告警ID对应的模板生成描述和位置信息
    			if (-1 != objType)
    			{
                    VBFormatKey vbFormatKey = new VBFormatKey(objType, iAlarmID);
	                alarmRecord.record.description = 
	                    AlarmVBStaticData.getDescription(vbFormatKey, history.getVbinfos()).getBytes();
	                alarmRecord.record.strLocation =
	                    AlarmVBStaticData.getLocation(vbFormatKey, iDevID, history.getVbinfos()).getBytes();
    			}
            }
            else
            {
            	// With an extension point, it supplies description, location and equipment type,
            	// replacing the default eqtype of 1.
            	IAlarmExtPoint.AlarmDescInfo alarminfo  = alarmExtPoint.parseAlarmInfo(history);
                alarmRecord.record.description = alarminfo.getDescription().getBytes();
                alarmRecord.record.strLocation = alarminfo.getLocation().getBytes();
                alarmRecord.record.eqtype = BigInteger.valueOf(alarminfo.getEqType());
            }            
        }
        else
        {   
            alarmRecord.isSuccess = false;
        }
        return alarmRecord;
    }
    
    /**
     * Maps the alarm's device ID to a device type through AlarmCommon. It gives null only for a
     * null alarm.
     */
    private BigInteger getNodeType(HistoryAlarm history)
    {
        BigInteger out = null;
        if (history != null)
        {
            out = BigInteger.valueOf(AlarmCommon.getDevTypeByID(history.getDevID()));
        }


        return out;
    }
    
    /**
     * Writes the same node type into every record in the list, skipping null elements. A null list
     * is a no-op, and each element must be an AsnAlmViewRecord or the cast fails.
     */
    private void setNodeType(List<?> alms, BigInteger nodetype)
    {
        if (alms == null)
        {
            return;
        }
        Iterator<?> iterator = alms.iterator();
        // 遍历告警列表
        iterator = alms.iterator();
        while(iterator.hasNext()){
        	AsnAlmViewRecord  alm = (AsnAlmViewRecord) iterator.next();
            if (alm != null)
            {
                alm.record.nodetype = nodetype;
            }
        }
    }    
    /**
     * Reads the name from the local device cache and gives "" when the device is not cached.
     */
    public  String getDevNameByID(int devID) throws VMFException
    {
        DevSysInfo  sysInfo = TEDeviceCache.getInstance().getDevice(devID);
        if(sysInfo != null)
        {
                return sysInfo.getDevName();
        }
        return "";
    }    
    /**
     * Splits a timestamp into ASN date fields. Any text SimpleDateFormat can read with this
     * pattern gives a filled AsnDateTimeType.
     */
    public  AsnDateTimeType decodeDateTime(String strdate)
    {
        AsnDateTimeType dateTime = new AsnDateTimeType();

        Date date = null;
        // The pattern has no zone or fraction, so the text is read in the JVM default time zone
        // and anything after the seconds is ignored. A null input returns null, the same as a
        // ParseException.
        if (null == strdate)
        {
            return null;
        }
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing; for example, month 13 becomes month 1 of the next year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try
        {
            date = dateFormat.parse (strdate);
        }
        catch (ParseException e)
        {
            getLogger().error("adateFormat.parse failed!" + "strdate = " + strdate);
            return null;
        }

        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);

        int iyear = cal.get(Calendar.YEAR);
        dateTime.year = BigInteger.valueOf(iyear);

        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 month the ASN type holds;
        // January, stored as 0, becomes 1.
        int imonth = cal.get(Calendar.MONTH) + 1;
        dateTime.month = BigInteger.valueOf(imonth);

        int iday = cal.get(Calendar.DAY_OF_MONTH);
        dateTime.day = BigInteger.valueOf(iday);

        int iHour = cal.get(Calendar.HOUR_OF_DAY);
        dateTime.hour = BigInteger.valueOf(iHour);

        int iminute = cal.get(Calendar.MINUTE);
        dateTime.minute = BigInteger.valueOf(iminute);

        int isecond = cal.get(Calendar.SECOND);
        dateTime.second = BigInteger.valueOf(isecond);
        return dateTime;
    }  
    /**
     * Fills every field with 0 or empty bytes, and each nested date with the defaults below.
     * encode then overwrites only the fields it has data for.
     */
    private void initDefault(AsnAlmRecord almRecord){
        almRecord.serialno = BigInteger.ZERO;
        almRecord.nodeid = BigInteger.ZERO;
        almRecord.nodetype = BigInteger.ZERO;
        almRecord.shelfid = BigInteger.ZERO;
        almRecord.slotid = BigInteger.ZERO;
        almRecord.cptype = BigInteger.ZERO;
        almRecord.fbtype = BigInteger.ZERO;
        almRecord.location1 = BigInteger.ZERO;
        almRecord.location2 = BigInteger.ZERO;
        almRecord.location3 = BigInteger.ZERO;
        almRecord.location4 = BigInteger.ZERO;
        almRecord.location5 = BigInteger.ZERO;
        almRecord.location6 = BigInteger.ZERO;
        almRecord.location = BigInteger.ZERO;
        almRecord.direction = BigInteger.ZERO;
        almRecord.alarmid = BigInteger.ZERO;
        almRecord.eqtype = BigInteger.ZERO;
        almRecord.alarmclass = BigInteger.ZERO;
        almRecord.alarmlevel = BigInteger.ZERO;
        almRecord.alarmEffect = BigInteger.ZERO;
        almRecord.timefault = new AsnDateTimeType();
        initDefault(almRecord.timefault);
        almRecord.timeend = new AsnDateTimeType();
        initDefault(almRecord.timeend);        
        almRecord.timeacked = new AsnDateTimeType();
        initDefault(almRecord.timeacked);
        almRecord.endtype = BigInteger.ZERO;
        almRecord.acktype = BigInteger.ZERO;
        almRecord.ackUserName = "".getBytes();
        almRecord.eqserial = BigInteger.ZERO;
        almRecord.common1 = BigInteger.ZERO;
        almRecord.common2 = BigInteger.ZERO;
        almRecord.common3 = BigInteger.ZERO;
        almRecord.common4 = BigInteger.ZERO;
        almRecord.param1 = BigInteger.ZERO;
        almRecord.param2 = BigInteger.ZERO;
        almRecord.param3 = BigInteger.ZERO;
        almRecord.param4 = BigInteger.ZERO;
        almRecord.param5 = BigInteger.ZERO;
        almRecord.objectType = BigInteger.ZERO;
        almRecord.strLocation = "".getBytes();
        almRecord.description = "".getBytes();
        almRecord.memo = "".getBytes();
        almRecord.remark = "".getBytes();
    }
    
    /**
     * Month and day default to 1, not 0, so an unset date stays within the valid month and day
     * ranges.
     */
    private void initDefault(AsnDateTimeType dateTime){
        dateTime.year = BigInteger.ZERO;
        dateTime.month = BigInteger.ONE;
        dateTime.day = BigInteger.ONE;
        dateTime.hour = BigInteger.ZERO;
        dateTime.minute = BigInteger.ZERO;
        dateTime.second = BigInteger.ZERO;        
    }
}
