/*
 * Turns port-online notices into event-browser entries. handleNotice accepts command keys 28605
 * and 16634. eventinterpretEvent builds one abnormal event per output from four parts read by
 * position, adds the local handling time, the NE's name and type, and a fixed severity and type,
 * then adds the event under the NE id.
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

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEPortOnlineEventNoticeHandler implements NoticeHandler
{

    /**
     * Synchronized, so notices to the one shared handler are processed one at a time; other keys
     * are dropped.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        if(cmdKey==28605||cmdKey==16634)
        {
            eventinterpretEvent(cmdKey,neID, oper);
        }
    }

    
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int slotid = 0;
        int port = 0;
        int porttype = 0;
        int speedlevel = 0;

        TEAbNormalEvent portoOnlineEvent = null;

        Output output = null;

        StringBuffer des = new StringBuffer(100);

        Output[] outputArr = oper.getOutput();

        int loop = 0;
        int len = outputArr.length;
        while (loop < len)
        {

            output = outputArr[loop];

            // Parts are taken by index, not by name, so the output must carry slot, port, port
            // type and speed level in that order. A non-numeric value makes parseInt throw, which
            // stops the loop.
            slotid = Integer.parseInt(output.getPart(0).getValue());

            port = Integer.parseInt(output.getPart(1).getValue());
            porttype = Integer.parseInt(output.getPart(2).getValue());
            speedlevel = Integer.parseInt(output.getPart(3).getValue());

            portoOnlineEvent = new TEAbNormalEvent();

            // The id is 28605 for both accepted keys, while eventName below uses the actual
            // cmdKey.
            portoOnlineEvent.eventID = 28605;

            des.setLength(0);
            des.append(TENEListUtils.getString("PORTONLINESLOTID") + ':');
            des.append(slotid);
            des.append(',').append(TENEListUtils.getString("PORTONLINEPORTID") + ':');
            des.append(port);
            des.append(',').append(TENEListUtils.getString("PORTTYPE") + ':');
            // Port type and speed are shown as looked-up texts. Port type 1 and speed level 2 use
            // keys "PORTTYPE_1" and "SPEEDLEVEL2"; the second key has no underscore.
            des.append(TENEListUtils.getString("PORTTYPE_" + porttype));
            des.append(',').append(TENEListUtils.getString("SPEEDLEVEL") + ':');
            des.append(TENEListUtils.getString("SPEEDLEVEL" + speedlevel));

            portoOnlineEvent.comment = des.toString();
            
            portoOnlineEvent.timeStr = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());

            portoOnlineEvent.timeRiseStr = TEDateUtils.calendarToStr(portoOnlineEvent.timeStr);

            TENE ne = TENEListMgr.getInstance().getNE(neID);

            portoOnlineEvent.objStr = ne.getNEName();

            portoOnlineEvent.nodeType = ne.getNEType();

            portoOnlineEvent.eventName = TENEListUtils.getString("PORTONLINE_EVENT_" + cmdKey);

            // Severity 4 and type 3 give the display-text keys "4" and "alarmType3" in the alarm
            // resource.
            portoOnlineEvent.severityLevel = 4;

            portoOnlineEvent.severityStr = TENEListUtils.getString(String.valueOf(portoOnlineEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

            portoOnlineEvent.eventType = 3;
            portoOnlineEvent.typeStr = TENEListUtils.getString("alarmType" + portoOnlineEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, portoOnlineEvent);

            loop++;
        }
    }

}
