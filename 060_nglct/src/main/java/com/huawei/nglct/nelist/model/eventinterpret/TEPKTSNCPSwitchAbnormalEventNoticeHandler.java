/*
 * Builds one abnormal event from a packet SNCP protection-pair switch notice. handleNotice passes
 * only command key 18659 to interpretPortSwitchEvent. That method looks up the NE, scans every
 * output part by name for five integers, and builds the description from resource keys formed by
 * appending each numeric code to a prefix. It then sets a fixed event ID, severity and type and
 * adds the event to the browse manager under the NE id.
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
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEPKTSNCPSwitchAbnormalEventNoticeHandler implements NoticeHandler
{
    
    /**
     * Synchronized on the handler, so notices are interpreted one at a time; any command key other
     * than 18659 is ignored.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation)
    {
        switch (cmdKey)
        {
            case 18659:
                
                interpretPortSwitchEvent(cmdKey, neID, operation);
                break;
            default:
                break;
        }
    }
    
    /**
     * NSEVT_PKT_SNCP_PROTPAIR_SWITCH被调用的方法
     * @param cmdKey
     * @param neID
     * @param operation
     */
    private void interpretPortSwitchEvent(int cmdKey, int neID, Operation operation)
    {
        // The NE is looked up first because its name is used twice, as the prefix of the group in
        // the description and as the event's object.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // Fields default to 0, so a missing part still produces a key ending in 0, e.g.
        // "SWITCH_REQUEST0".
        int currentWorkPath = 0;
        int groupId = 0;
        int switchRequest = 0;
        int mainPathStatus = 0;
        int backPathStatus = 0;
        
        StringBuffer description = new StringBuffer(100);
        Output[] outputArry = operation.getOutput();
        int len = outputArry.length;
        for (int i = 0; i < len; i++)
        {
            Part[] partArry = outputArry[i].getPart();
            int size = partArry.length;
            for (int j = 0; j < size; j++)
            {
                Part part = partArry[j];
                String name = part.getName();
                String value = part.getValue();
                // Names are compared ignoring case across all outputs, and a name that appears
                // again later overwrites the earlier value. Integer.parseInt throws on a
                // non-numeric value, and then no event is added.
                if (name.equalsIgnoreCase("groupId"))
                {
                    groupId = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("currentWorkPath"))
                {
                    currentWorkPath = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("switchRequest"))
                {
                    switchRequest = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("mainPathStatus"))
                {
                    mainPathStatus = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("backPathStatus"))
                {
                    backPathStatus = Integer.parseInt(value);
                }
            }
        }
        TEAbNormalEvent pktSNCPSwitchEvent = new TEAbNormalEvent();
        // The event ID is fixed at 4, and its string form is the key for the event name.
        pktSNCPSwitchEvent.eventID = 4;
        
        // 类型描述
        pktSNCPSwitchEvent.eventName = TENEListUtils.getString(String.valueOf(pktSNCPSwitchEvent.eventID));
        
        // 1.创建告警详细原因描述
        description.append(TENEListUtils.getString("PROTECT_GROUP"));
        // The group is written as the NE name, a dash and the group id, e.g. "<NE name>-5".
        description.append(ne.getNEName()).append('-').append(groupId);
        description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        
        // The state texts come from keys built by concatenation, e.g. currentWorkPath 1 gives
        // "CURRENT_WORK_PATH1". The separators come from the TE_LOG_SEMICOLON and DOT_FLAG
        // resource keys, not from literal characters.
        description.append(TENEListUtils.getString("CURRENT_WORK_PATH"
                + currentWorkPath));
        description.append(TENEListUtils.getString("DOT_FLAG"));
        
        description.append(TENEListUtils.getString("SWITCH_REQUEST" + switchRequest));
        description.append(TENEListUtils.getString("DOT_FLAG"));
        
        
        description.append(TENEListUtils.getString("MAIN_PATH_STATE" + mainPathStatus));
        
        description.append(TENEListUtils.getString("DOT_FLAG"));
        
        // The last item takes no trailing separator.
        description.append(TENEListUtils.getString("BackPathSTATE" + backPathStatus));
        
        pktSNCPSwitchEvent.comment = description.toString();
        // 2.发现时间
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
        pktSNCPSwitchEvent.timeStr = startTime;
        pktSNCPSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // 3.告警对象
        pktSNCPSwitchEvent.objStr = ne.getNEName();
        pktSNCPSwitchEvent.nodeType = ne.getNEType();
        // 4.告警级别 Severity
        pktSNCPSwitchEvent.severityLevel = 1;
        // Severity 1 and type 1 are looked up in the alarm resource file; the type key is
        // "alarmType1".
        pktSNCPSwitchEvent.severityStr = TENEListUtils.getString(String.valueOf(pktSNCPSwitchEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        // 5.告警类型
        pktSNCPSwitchEvent.eventType = 1;
        // 告警类型描述
        pktSNCPSwitchEvent.typeStr = TENEListUtils.getString("alarmType"
                + pktSNCPSwitchEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        pktSNCPSwitchEvent.eventName = TENEListUtils.getString(String.valueOf(pktSNCPSwitchEvent.eventID));
        // The finished event is handed to the browse manager under the NE id the notice came with.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, pktSNCPSwitchEvent);
        
    }
    
}
