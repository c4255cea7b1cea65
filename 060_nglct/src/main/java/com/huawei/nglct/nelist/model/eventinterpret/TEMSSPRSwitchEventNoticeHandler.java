/*
 * Turns two kinds of MSSP notices from a network element into abnormal-event records and hands
 * them to the event browse manager. handleNotice dispatches on the command key: 0x4004 goes to
 * eventinterpretEvent, 0x4003 goes to eventinterpretEventEXTREQUNEXE2, and any other key is
 * ignored. Each path walks every Output of the operation and reads numeric parts by position. It
 * builds a localized description from resource keys joined with the DOT_FLAG separator, stamps the
 * current time and the NE's name and type, and adds one event per Output. Because handleNotice is
 * synchronized, notices delivered to one handler instance are interpreted one at a time.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEMSSPRSwitchEventNoticeHandler implements NoticeHandler {
    /** 下发MSSP外部请求,没有执行的事件 */
    private static final int NSEVT_CFG_MSSPR_EXTREQ_UNEXE_02 = 0x4003;

    /** MSSP倒换完成事件 */
    private static final int NSEVT_MSSP_SW = 0x4004;

    /**
     * 实现handleNotice方法
     * 
     * @param cmdKey 命令码
     * @param neID 网元ID
     * @param oper 事件内容
     * @see NoticeHandler
     */
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        if (cmdKey == NSEVT_MSSP_SW)
        {
            eventinterpretEvent(cmdKey, neID, oper);
        }
        else if (cmdKey == NSEVT_CFG_MSSPR_EXTREQ_UNEXE_02)
        {
            eventinterpretEventEXTREQUNEXE2(cmdKey, neID, oper);
        }
    }
    
    /**
     * 事件中内容解释为字符串
     * 
     * @param oper 事件内容
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        //MSSP保护组ID
        int groupID = 0;
        //MSSP保护组西侧状态
        int wStatus = 0;
        //MSSP保护组西侧标志
        int wFlag = 0;
        //MSSP保护组东侧状态
        int eStatus = 0;
        //MSSP保护组东侧标志
        int eFlag = 0;
        
        StringBuffer des = new StringBuffer(50);
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            // The one buffer is reused for every Output, so it must be emptied here; without this,
            // the second event's comment would start with the first event's text.
            des.setLength(0);
            // Parts are read by position 0, 2, 3, 5 and 6, and parts 1 and 4 are skipped.
            // Integer.parseInt throws NumberFormatException on non-numeric text, which ends the
            // loop while events from earlier Outputs stay added.
            groupID = Integer.parseInt(outputArr[i].getPart(0).getValue());
            wStatus = Integer.parseInt(outputArr[i].getPart(2).getValue());
            wFlag = Integer.parseInt(outputArr[i].getPart(3).getValue());
            eStatus = Integer.parseInt(outputArr[i].getPart(5).getValue());
            eFlag = Integer.parseInt(outputArr[i].getPart(6).getValue());
            
            //新建一个MSSP倒换事件
            TEAbNormalEvent msspSwitchEvent = new TEAbNormalEvent();
            msspSwitchEvent.eventID = cmdKey;
            // The separator is placed between fields but not after the last one.
            String DOT_FLAG = TENEListUtils.getString("DOT_FLAG");
            des.append(TENEListUtils.getString("mssp_group_id"));
            des.append(groupID).append(DOT_FLAG);
            des.append(TENEListUtils.getString("mssp_west_status"));
            // Status and flag codes select a resource key by suffix, e.g. wStatus 1 gives
            // "mssp_status_1". The text order is group, west status, east status, west flag, east
            // flag, which differs from the order the parts are read in.
            des.append(TENEListUtils.getString("mssp_status_"+wStatus)).append(DOT_FLAG);
            des.append(TENEListUtils.getString("mssp_east_status"));
            des.append(TENEListUtils.getString("mssp_status_"+eStatus)).append(DOT_FLAG);
            des.append(TENEListUtils.getString("mssp_west_flag"));
            des.append(TENEListUtils.getString("mssp_flag_"+wFlag)).append(DOT_FLAG);
            des.append(TENEListUtils.getString("mssp_east_flag"));
            des.append(TENEListUtils.getString("mssp_flag_"+eFlag));
            msspSwitchEvent.comment = des.toString();
            
            // The event time is the moment this client interprets the notice, in the default time
            // zone and locale, not a time carried in the notice.
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            msspSwitchEvent.timeStr = startTime;
            msspSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // The NE is looked up by neID for each Output, and its name and type fill objStr and
            // nodeType.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            msspSwitchEvent.objStr = ne.getNEName();
            msspSwitchEvent.nodeType = ne.getNEType();
            
            msspSwitchEvent.eventName = TENEListUtils.getString("mssp_name");
            // Severity 2 and type 1 are fixed; their display strings come from ALARM_SOURCE_FILE
            // under the keys "2" and "alarmType1".
            msspSwitchEvent.severityLevel = 2;
            msspSwitchEvent.severityStr = TENEListUtils.getString(
                    String.valueOf(msspSwitchEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            msspSwitchEvent.eventType = 1;
            msspSwitchEvent.typeStr = TENEListUtils.getString("alarmType" + msspSwitchEvent.eventType,
                    TENEListUtils.ALARM_SOURCE_FILE);
            
            // One event is added per Output, so an operation with three Outputs adds three events
            // under the same neID, and an empty Output array adds none.
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, msspSwitchEvent);
        }
    }
    
    /**
     * 事件中内容解释为字符串
     * 
     * @param oper 事件内容
     */
    private void eventinterpretEventEXTREQUNEXE2(int cmdKey, int neID, Operation oper)
    {
        //MSSP保护组ID
        int groupID = 0;
        //MSSP保护组倒换方向
        int swdir = 0;
        //外部请求类型
        int swreq = 0;
        
        StringBuffer des = new StringBuffer(50);
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            des.setLength(0);
            // Parts 0, 1 and 2 hold the group ID, the switch direction and the request type, all
            // parsed as int.
            groupID = Integer.parseInt(outputArr[i].getPart(0).getValue());
            swdir = Integer.parseInt(outputArr[i].getPart(1).getValue());
            swreq = Integer.parseInt(outputArr[i].getPart(2).getValue());
            
            //新建一个MSSP外部请求事件
            TEAbNormalEvent msspSwitchEvent = new TEAbNormalEvent();
            msspSwitchEvent.eventID = cmdKey;
            String DOT_FLAG = TENEListUtils.getString("DOT_FLAG");
            des.append(TENEListUtils.getString("mssp_group_id"));
            des.append(groupID).append(DOT_FLAG);
            des.append(TENEListUtils.getString("mssp_extreq_dir"));
            // Direction and request codes pick resource keys, e.g. swdir 0 and swreq 3 give
            // "mssp_extreq_dir_0" and "mssp_extreq_3". The request type is the last field, so it
            // gets no trailing separator.
            des.append(TENEListUtils.getString("mssp_extreq_dir_"+swdir)).append(DOT_FLAG);
            des.append(TENEListUtils.getString("mssp_extreq_type"));
            des.append(TENEListUtils.getString("mssp_extreq_"+swreq));
            msspSwitchEvent.comment = des.toString();
            
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            msspSwitchEvent.timeStr = startTime;
            msspSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            msspSwitchEvent.objStr = ne.getNEName();
            msspSwitchEvent.nodeType = ne.getNEType();
            
            // Only the event name key differs from the switch-complete path; severity, type, time
            // and NE fields are filled the same way.
            msspSwitchEvent.eventName = TENEListUtils.getString("mssp_extreq");
            msspSwitchEvent.severityLevel = 2;
            msspSwitchEvent.severityStr = TENEListUtils.getString(
                    String.valueOf(msspSwitchEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            msspSwitchEvent.eventType = 1;
            msspSwitchEvent.typeStr = TENEListUtils.getString("alarmType" + msspSwitchEvent.eventType,
                    TENEListUtils.ALARM_SOURCE_FILE);
            
            // As in the other path, each Output becomes its own event.
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, msspSwitchEvent);
        }
    }
}
