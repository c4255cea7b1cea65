/*
 * Turns scan-result notices from a network element into abnormal events in the event browser.
 * handleNotice accepts only one command key and hands the operation to eventinterpretEvent. That
 * method builds one event per output row, reading slot, port, path and result by part position. It
 * then adds each event under the notifying NE ID.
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

public class TETDCScanEventNoticeHandler implements NoticeHandler
{
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Every other command key returns without doing anything.
        if (cmdKey == 16441)
        {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }
    
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int slotid = 0, portid = 0, pathid = 0, scanresult = 0;
        TEAbNormalEvent scanEvent = null;
        StringBuffer des = new StringBuffer(50);
        Output[] outputArr = oper.getOutput();
        final int len = outputArr.length;
        // An empty output array adds no events. Parts are read by index 0 to 3, so each row must
        // carry at least four numeric parts. A non-numeric value throws NumberFormatException and
        // ends the loop, and rows already handled stay added.
        for (int i = 0; i < len; i++)
        {
            slotid = Integer.parseInt(outputArr[i].getPart(0).getValue());
            portid = Integer.parseInt(outputArr[i].getPart(1).getValue());
            pathid = Integer.parseInt(outputArr[i].getPart(2).getValue());
            scanresult = Integer.parseInt(outputArr[i].getPart(3).getValue());
            
            scanEvent = new TEAbNormalEvent();
            scanEvent.eventID =  0x4011;
            // The buffer is reused across rows, so it is emptied before each description. The
            // comment keeps its own text from toString.
            des.setLength(0);
            des.append(TENEListUtils.getString("SLOTID")).append(':');
            des.append(slotid);
            des.append(',').append(TENEListUtils.getString("PORTID")).append(':');
            des.append(portid);
            des.append(',').append(TENEListUtils.getString("PATHID")).append(':');
            des.append(pathid);
            des.append(',').append(TENEListUtils.getString("SCANRESULT")).append(':');
            // The result code forms a resource key, so result 1 reads "SCANRESULT_1". The other
            // three values are appended as plain numbers after their translated labels.
            des.append(TENEListUtils.getString("SCANRESULT_" + scanresult));
            scanEvent.comment = des.toString();
            // The event time is the moment of handling, in the default time zone and locale. It is
            // not a time carried by the notice.
            final Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
            scanEvent.timeStr = startTime;
            scanEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // The NE is looked up again for every row, and its name and type label the event.
            final TENE ne = TENEListMgr.getInstance().getNE(neID);
            scanEvent.objStr = ne.getNEName();
            scanEvent.nodeType = ne.getNEType();
            scanEvent.eventName = TENEListUtils.getString("SCAN_EVENT_" + cmdKey);
            // Severity 2 and type 3 are the same for every scan event. Both numbers also serve as
            // keys into the alarm resource file.
            scanEvent.severityLevel = 2;
            scanEvent.severityStr = TENEListUtils.getString(String.valueOf(scanEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
            scanEvent.eventType = 3;
            scanEvent.typeStr = TENEListUtils.getString("alarmType" + scanEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, scanEvent);
        }
        
    }
}
