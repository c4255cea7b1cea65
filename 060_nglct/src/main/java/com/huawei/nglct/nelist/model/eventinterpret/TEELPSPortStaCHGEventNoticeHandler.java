/*
 * Converts ELPS port state change notices into abnormal events for the event browser. handleNotice
 * accepts two command keys and passes the notice to eventinterpretEvent, which builds one
 * localized description per output record. appendEventToList then wraps each description in an
 * event stamped with the current local time, the NE's name and type and fixed severity and type
 * codes. Both keys produce events with the same name key but keep their own key as the event id.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEELPSPortStaCHGEventNoticeHandler implements NoticeHandler
{
    public void handleNotice(int cmdKey,int neID,Operation oper)
    {
        // Both keys are handled the same way, and any other key is ignored.
        if((cmdKey==18523) ||
           (cmdKey==39732))
        {
            eventinterpretEvent(cmdKey,neID,oper);
        }
    }
    
    private void eventinterpretEvent(int cmdKey,int neID,Operation oper)
    {
        StringBuffer des = new StringBuffer(100);
        
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for(int i=0; i<len; i++)
        {
            // each event gets its own description
            des.setLength(0);
            // The four status codes are not parsed but appended to resource key prefixes, so a
            // groupstatus of 1 looks up ELPS_GROUP_STATUS_1, and work and protect status share the
            // ELPS_UNIT_STATUS_ prefix.
            String groupstatus = outputArr[i].getPartValue("groupstatus");
            String switchstatus = outputArr[i].getPartValue("switchstatus");
            String wstatus = outputArr[i].getPartValue("wstatus");
            String pstatus = outputArr[i].getPartValue("pstatus");
            
            // The slot segment is optional and is added only when the record carries a slotid
            // part, whose value must then be a decimal integer or parseInt throws.
            if(null != outputArr[i].getPart("slotid"))
            {
                des.append(TENEListUtils.getString("solt")).append(':');  

                int slotid = Integer.parseInt(outputArr[i].getPartValue("slotid"));
                // The board utility splits the raw slot id into subrack name and slot number,
                // giving text such as <subrack>-<slot>-<board name>.
                des.append(TEBoardUtil.getSubrackNameFromSlot(neID, slotid)).append("-");
                des.append(TEBoardUtil.getSlotIDFromSlot(neID, slotid)).append("-");
                des.append(TEConfigurationDataMgr.getInstance().getBoardName(neID, slotid));
                des.append(',');
            }
            
            des.append(TENEListUtils.getString("ELPS_ID")).append(':');  
            des.append(outputArr[i].getPartValue("groupid")).append(',');
            des.append(TENEListUtils.getString("ELPS_GROUP_STATUS")).append(':');  
            des.append(TENEListUtils.getString("ELPS_GROUP_STATUS_" + groupstatus)).append(',');
            des.append(TENEListUtils.getString("ELPS_SWITCH_STATUS")).append(':');  
            des.append(TENEListUtils.getString("ELPS_SWITCH_STATUS_" + switchstatus)).append(',');
            des.append(TENEListUtils.getString("WORK_STATUS")).append(':');  
            des.append(TENEListUtils.getString("ELPS_UNIT_STATUS_" + wstatus)).append(',');
            des.append(TENEListUtils.getString("PROTECT_STATUS")).append(':');
            des.append(TENEListUtils.getString("ELPS_UNIT_STATUS_" + pstatus)).append(',');

            // The description is copied out as a string before the builder is cleared for the next
            // record, so each event keeps its own text.
            appendEventToList(cmdKey,neID,des.toString());
        }
    }
    
    /**
     * Builds and stores one event per description, with the NE looked up again for each record.
     */
    private void appendEventToList(int cmdKey,int neID,String comment)
    {
        TEAbNormalEvent elpsStateChangeEvent = new TEAbNormalEvent();

        // The incoming command key becomes the event id, so events from the two accepted keys stay
        // distinguishable.
        elpsStateChangeEvent.eventID = (cmdKey);
        elpsStateChangeEvent.comment = (comment);

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        elpsStateChangeEvent.timeStr = startTime;
        elpsStateChangeEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        elpsStateChangeEvent.objStr = ne.getNEName();
        elpsStateChangeEvent.nodeType = ne.getNEType();
        elpsStateChangeEvent.eventName = TENEListUtils.getString("EVENT_18523");
        // Severity 2 and type 3 also serve as keys into the alarm resource file for their display
        // strings.
        elpsStateChangeEvent.severityLevel = 2;
        elpsStateChangeEvent.severityStr = TENEListUtils.getString(String.valueOf(elpsStateChangeEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        elpsStateChangeEvent.eventType = 3;
        elpsStateChangeEvent.typeStr = TENEListUtils.getString("alarmType" + elpsStateChangeEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, elpsStateChangeEvent);
    }
}
