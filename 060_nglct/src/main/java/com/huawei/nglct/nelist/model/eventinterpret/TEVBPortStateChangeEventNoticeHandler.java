/*
 * Converts VB port state change notices into abnormal events in the event browser. handleNotice
 * lets three command keys through to eventinterpretEvent, which builds one event per output row.
 * Each row's slot, VB, port and status are read by part name. The finished event is added under
 * the notifying NE ID.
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

public class TEVBPortStateChangeEventNoticeHandler implements NoticeHandler
{
    /**
     * Offset subtracted from the raw port value to get the port number shown in the description.
     * For example, a reported 28675 becomes port 3.
     */
    private static final int LOGIC_PORT = 28672;
    
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Keys outside the three cases fall to default and produce no event.
        switch (cmdKey)
        {
            case 28584: // 0x6FA8
            case 16561: // 0x40B1
            case 16638: // 0x40FE
                eventinterpretEvent(cmdKey, neID, oper);
                break;
            default:
                break;
        }
    }
    
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int slotid = 0, vbid = 0, port = 0, status = 0;
        TEAbNormalEvent vbPortStateChangeEvent1 = null;
        StringBuffer des1 = new StringBuffer(60);
        
        Output[] outputArr = oper.getOutput();
        final int len = outputArr.length;
        // Each row yields its own event, and an empty output array adds none. A non-numeric part
        // value throws NumberFormatException and ends the loop after the earlier rows were added.
        for (int i = 0; i < len; i++)
        {
            slotid = Integer.parseInt(outputArr[i].getPart("slotid").getValue());
            vbid = Integer.parseInt(outputArr[i].getPart("vbid").getValue());
            port = Integer.parseInt(outputArr[i].getPart("port").getValue()) - LOGIC_PORT;
            status = Integer.parseInt(outputArr[i].getPart("status").getValue());
            
            vbPortStateChangeEvent1 = new TEAbNormalEvent();
            vbPortStateChangeEvent1.eventID = 0x0119;
            // Emptied per row because the buffer is reused. The finished text was already copied
            // into the previous event by toString.
            des1.setLength(0);
            des1.append(TENEListUtils.getString("VBSLOTID")).append(':');
            des1.append(slotid);
            des1.append(',').append(TENEListUtils.getString("VBID")).append(':');
            des1.append(vbid);
            des1.append(',').append(TENEListUtils.getString("VBPORTID")).append(':');
            des1.append(port);
            des1.append(',').append(TENEListUtils.getString("VBPORTSTATUS")).append(':');
            // Status forms a resource key, so status 2 reads "VBPORTSTATUS_2". Slot, VB and port
            // are appended as plain numbers.
            des1.append(TENEListUtils.getString("VBPORTSTATUS_" + status));
            vbPortStateChangeEvent1.comment = des1.toString();
            // Time of handling, in the default time zone and locale, not a time from the notice.
            final Calendar startTime1 = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
            vbPortStateChangeEvent1.timeStr = startTime1;
            vbPortStateChangeEvent1.timeRiseStr = TEDateUtils.calendarToStr(startTime1);
            final TENE ne = TENEListMgr.getInstance().getNE(neID);
            vbPortStateChangeEvent1.objStr = ne.getNEName();
            vbPortStateChangeEvent1.nodeType = ne.getNEType();
            // The event name depends on the command key. For example, key 16561 is looked up as
            // "VBPORTSTATUS_EVENT_16561".
            vbPortStateChangeEvent1.eventName = TENEListUtils.getString("VBPORTSTATUS_EVENT_"
                + cmdKey);
            // Severity 2 and type 1 are the same for all three keys. Both numbers double as keys
            // in the alarm resource file.
            vbPortStateChangeEvent1.severityLevel = 2;
            vbPortStateChangeEvent1.severityStr = TENEListUtils.getString(
                String.valueOf(vbPortStateChangeEvent1.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
            vbPortStateChangeEvent1.eventType = 1;
            vbPortStateChangeEvent1.typeStr = TENEListUtils.getString("alarmType"
                + vbPortStateChangeEvent1.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, vbPortStateChangeEvent1);
        }
    }
}
