/*
 * Turns a UAT event from the alarm buffer into a TEUATLog record and stores it. handleEvent builds
 * the record with constructUatObj, which reads fixed parameter positions from the event, converts
 * NE time strings to epoch seconds through getTimeFormNe and composes the description with
 * getDesPos. An event that is still open is inserted as a new record. A closing event instead
 * looks up the matching open record and updates its end state, end time and description, or it
 * inserts itself as a closed record when no open one is found. Every exception is caught and
 * logged, so the handler never throws to its caller.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.eventhandler;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.UatDataContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.database.UatDataDBOpr;
import com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.po.TEUATLog;
import com.huawei.trans.ptn.vmtperformance.model.PfmUatData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件处理
 */
public class TEUatEventHandler implements IEventHandler
{
    
    /**
     * 描述：索引
     */
    private final static int STARTIME_INDEX = 1;
    
    /**
     * 描述：索引
     */
    private final static int ENDTIME_INDEX = 2;
    
    /**
     * 描述：索引
     */
    private final static int LOCATIONSTR_INDEX = 6;
    
    /**
     * 描述：索引
     */
    private final static int OBJTYPE_INDEX = 4;
    
    /**
     * 描述：索引
     */
    private final static int ENDED_INDEX = 3;
    
    /**
     * 描述：索引
     */
    private final static int INDINAME_INDEX = 8;

    private static final Logger LOGGER = LoggerFactory
                        .getLogger(TEUatEventHandler.class);
    
    /**
     * 事件回调
     * @param eEvent 事件
     */
    @Override
    public void handleEvent(EventData eEvent)
    {
        try
        {
            LOGGER.info("receive a uat event, start handling...");

            TEUATLog uatEvent = constructUatObj(eEvent);
            
            // Ended value 1 marks a start event, which is inserted as a new open record. Values 2
            // and 3 are both treated as closing events, and any other value stores nothing.
            if(uatEvent.getEnded() == 1)
            {
                UatDataDBOpr.getInstance().addUatDataListToDB(Arrays.asList(uatEvent));
            }
            else if(uatEvent.getEnded() == 2 || uatEvent.getEnded() == 3)
            {
                // These seven fields identify the open record: the closing event carries the same
                // NE, board, port, path, event id and start time, and Ended is matched against 1.
                List<String> params = new ArrayList<String>();
                params.add(TEUATLog.NEID_D);
                params.add(TEUATLog.BOARDID);
                params.add(TEUATLog.PORTID);
                params.add(TEUATLog.PATHID);
                params.add(TEUATLog.EVENTID);
                params.add(TEUATLog.STARTTIME);
                params.add(TEUATLog.ENDED);
                
                // Set to 1 so the Ended field in the lookup matches the still-open record rather
                // than the closing value this event carries.
                uatEvent.setEnded(1);
                
                Result<List<TEUATLog>> result =  UatDataDBOpr.getInstance().getUatLogByField(uatEvent, params);
                if(result.isSucess() && !result.getResultObj().isEmpty())
                {
                    // When several open records match, only the first one returned is closed; the
                    // others stay open.
                    if(result.getResultObj().size() > 1)
                    {
                        LOGGER.info("record num exceed 1");
                    }
                    TEUATLog tempUatLog = result.getResultObj().get(0);
                    
                    tempUatLog.setEnded(2);
                    tempUatLog.setEndTime(uatEvent.getEndTime());
                    // The description built at start holds the not-ended resource text in its last
                    // column. Swapping that text for the raw end-time string, with T turned into a
                    // space, gives the same three columns getDesPos writes for a closed event.
                    tempUatLog.setDesPos(tempUatLog.getDesPos().replace(PerfomInterResourceMgr.getInstance()
                        .getRes("PERFORM_DUMP_LOG_NOT_END"), 
                        eEvent.getParamString(2).replaceAll("T", " ")));
                    
                    // getTimeFormNe yields 0 for an unparsable end time, so such an event leaves
                    // the stored record untouched.
                    if(tempUatLog.getEndTime() <= 0)
                    {
                        return;
                    }
                    
                    // Only the three changed columns are written back; the key columns of the
                    // stored record keep their values.
                    params.clear();
                    params.add(TEUATLog.ENDED);
                    params.add(TEUATLog.ENDTIME);
                    params.add(TEUATLog.DESPOS);
                    Result<?> operResult = UatDataDBOpr.getInstance().modifyUatEventMo(tempUatLog, params);
                    if(operResult.isFailed())
                    {
                        LOGGER.error("update db failed! record is " + uatEvent.toString());
                    }
                    
                }
                else
                {
                    LOGGER.info("no start event in db!");
                    // With no open record to close, the closing event itself is stored as an ended
                    // record, but only if its end time parsed to a positive value.
                    if(uatEvent.getEndTime() <= 0)
                    {
                        return;
                    }
                    uatEvent.setEnded(2);
                    Result<?> operResult = UatDataDBOpr.getInstance().addUatDataListToDB(Arrays.asList(uatEvent));
                    if(operResult.isFailed())
                    {
                        LOGGER.error("save to db failed! record is " + uatEvent.toString());
                    }
                }
            }
            
            LOGGER.info("handling uat event end.");
            
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.toString());
        }
    }
    
    /**
     * Builds a tab-separated text of three columns. They are the encoded object, the start time,
     * and either the not-ended resource text (when ended is 1) or the end time; each T in the
     * times becomes a space. Any exception, such as a null time string, yields an empty string
     * instead.
     */
    public static String getDesPos(UatDataContent content)
    {
        String desPos = "";
        try
        {
            desPos += ObjDescConvert.encode(content.obj);
            desPos += "\t";
            desPos += content.startTime.replaceAll("T", " ");
            desPos += "\t";
            if (content.ended == 1)
            {
                desPos +=PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_NOT_END");
            }
            else
            {
                desPos += content.endTime.replaceAll("T", " ");
            }
            
            return desPos;
        }
        catch (Exception ex)
        {
            LOGGER.error("PFM | TEUatEventHandler::getDesPos | catch an Exception.");
            LOGGER.error(ex.toString());
            return "";
        }
    }
    
    private TEUATLog constructUatObj(EventData eEvent)
    {
        TEUATLog obj = new TEUATLog();

        obj.setNEID(eEvent.getNeID());
        
        int neID = eEvent.getNeID();
        // Parameter positions are 1 start time, 2 end time, 3 ended flag, 4 object type, 6
        // location text and 8 indicator name. The object fields and indicator id used below are
        // read from the UatDataContent built from these.
        String instanceName = eEvent.getParamString(LOCATIONSTR_INDEX);
        String instanceType = eEvent.getParamString(OBJTYPE_INDEX);
        String indicatorName = eEvent.getParamString(INDINAME_INDEX);
        String startTime = eEvent.getParamString(STARTIME_INDEX);
        String endTime = eEvent.getParamString(ENDTIME_INDEX);
        
        PfmUatData uatData = new PfmUatData(neID, instanceType, instanceName, indicatorName, startTime, endTime);
        
        UatDataContent uatCon = new UatDataContent(uatData);
        
        // The cast keeps only the low eight bits, so 1, 2 and 3 pass unchanged, while 257 would
        // become 1.
        obj.setEnded((byte)eEvent.getParamInt(ENDED_INDEX));
        
        // Must be copied before getDesPos runs at the end, since getDesPos chooses between the
        // not-ended text and the end time from content.ended.
        uatCon.ended = obj.getEnded();
        
        obj.setBrdID(BoardUtil.getSlotID(uatCon.obj.subrackID, uatCon.obj.slotID));
        
        obj.setONEID(0);
        obj.setBrdType(uatCon.obj.cptype);
        obj.setPortID(TEQueryPortForDataMgr.getBoardAbstractPortID(uatCon.obj.neID, uatCon.obj.cptype, uatCon.obj.portID));
        obj.setMOType(uatCon.obj.fbtype); 
        
        // An nmPathID of -1 falls back to nePathID.
        if (uatCon.obj.nmPathID != -1)
        {
            obj.setPathID(uatCon.obj.nmPathID);
        }
        else
        {
            obj.setPathID(uatCon.obj.nePathID);
        }
        
        obj.setTTPID(0);
        obj.setEventID(uatCon.indicatorID);
        
        obj.setStartTime(getTimeFormNe(uatCon.startTime));

        // An open record stores end time 0 without parsing the end-time parameter.
        if(obj.getEnded() == 1)
        {
            obj.setEndTime(0);
        }
        else
        {
            obj.setEndTime(getTimeFormNe(uatCon.endTime));
        }
        
        obj.setDesPos(getDesPos(uatCon));
        
        return obj;
    }
    
    /**
     * 把ne设备上时间日期字符串，转换为对应的秒值 格式：yyyy-MM-ddThh:nn:ss e.g.:1970-01-01T00:00:00.
     * @param datetime 待转换的时间日期字符串
     * @return long 转换后的秒值，解析失败时为0
     */
    public long getTimeFormNe(String datetime)
    {
        // A new formatter is created per call, since SimpleDateFormat keeps parse state and is not
        // safe to share across threads.
        SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
        // The NE string has a T between date and time; replacing it lets the space-separated
        // pattern parse it. A null argument throws here, and that exception is not caught in this
        // method.
        String temp = datetime.replace('T', ' ');
        Date date;
        try
        {
            date = format.parse(temp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Parsed in the JVM default time zone. Dividing milliseconds by 1000 truncates, so
            // 100500 ms gives 100 seconds. DateFormat.parse reads from the start of the text and
            // ignores any trailing characters.
            return cal.getTime().getTime() / 1000;
        }
        catch (ParseException e)
        {
            LOGGER.error(e.getMessage());
            // 0 stands for a failed parse, and handleEvent checks end times against it before
            // writing.
            return 0L;
        }
    }
}
