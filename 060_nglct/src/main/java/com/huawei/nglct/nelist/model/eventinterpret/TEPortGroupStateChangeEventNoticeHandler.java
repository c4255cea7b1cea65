/*
 * Turns port-group state-change notices into event-browser entries. handleNotice passes on only
 * command key 16545. eventinterpretEvent then makes one abnormal event per output, builds a
 * readable description from five numeric parts, stamps it with the local handling time and the
 * NE's name and type, and adds it under the NE id.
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

public class TEPortGroupStateChangeEventNoticeHandler implements NoticeHandler
{

    /**
     * Synchronized on the handler, so notices to this one instance are handled one at a time; any
     * other command key is ignored.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        if (cmdKey==16545)
        {
            eventinterpretEvent(cmdKey,neID, oper);
        }
    }

    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int slotid=0;
        int vbid=0;
        int port=0;
        int status=0;
        int mstiid=0;

        TEAbNormalEvent vbPortStateChangeEvent = null;
        Output output = null;
        // One buffer is reused for every output, and setLength(0) below clears it so each
        // description holds only its own output's fields.
        StringBuffer des = new StringBuffer(80);

        Output[] outputArr = oper.getOutput();
        int loop = 0;
        int len = outputArr.length;
        while (loop < len)
        {
            output = outputArr[loop];
            // Integer.parseInt throws NumberFormatException on non-numeric text, which ends the
            // loop; events for earlier outputs were already added.
            slotid=Integer.parseInt(output.getPart("slotid").getValue());
            vbid=Integer.parseInt(output.getPart("groupID").getValue());
            port=Integer.parseInt(output.getPart("port").getValue());
            status=Integer.parseInt(output.getPart("status").getValue());
            mstiid=Integer.parseInt(output.getPart("mstiid").getValue());
            vbPortStateChangeEvent = new TEAbNormalEvent();
            vbPortStateChangeEvent.eventID = cmdKey;
            des.setLength(0);
            des.append(TENEListUtils.getString("VBSLOTID") + ':');
            des.append(slotid);
           
            // For slotid 3, groupID 5, port 2, mstiid 1 and status 0 the text is
            // "<VBSLOTID>:3,<portgroupid>:5,<VBPORTID>:2,<mstiid>:1,<VBPORTSTATUS>:" followed by
            // the text found under key "VBPORTSTATUS_0", not the raw status number.
            des.append(',').append(TENEListUtils.getString("portgroupid") + ':');
            des.append(vbid);
            des.append(',').append(TENEListUtils.getString("VBPORTID") + ':');
            des.append(port);
            des.append(',').append(TENEListUtils.getString("mstiid") + ':');
            des.append(mstiid);
            des.append(',').append(TENEListUtils.getString("VBPORTSTATUS") + ':');
            des.append(TENEListUtils.getString("VBPORTSTATUS_" + status));

            vbPortStateChangeEvent.comment = des.toString();

            // The time is the local clock when the notice is handled, not a time carried in the
            // notice.
            vbPortStateChangeEvent.timeStr = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());

            vbPortStateChangeEvent.timeRiseStr = TEDateUtils.calendarToStr(vbPortStateChangeEvent.timeStr);

            TENE ne = TENEListMgr.getInstance().getNE(neID);

            vbPortStateChangeEvent.objStr = ne.getNEName();

            vbPortStateChangeEvent.nodeType = ne.getNEType();

            // Only key 16545 reaches this point, so this looks up "VBPORTSTATUS_EVENT_16545".
            vbPortStateChangeEvent.eventName = TENEListUtils.getString("VBPORTSTATUS_EVENT_" + cmdKey);

            // Severity 2 and type 1 are fixed, and their display texts come from the alarm
            // resource under keys "2" and "alarmType1".
            vbPortStateChangeEvent.severityLevel = 2;

            vbPortStateChangeEvent.severityStr = TENEListUtils.getString(
                String.valueOf(vbPortStateChangeEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

            vbPortStateChangeEvent.eventType = 1;
            vbPortStateChangeEvent.typeStr = TENEListUtils.getString(
                "alarmType" + vbPortStateChangeEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, vbPortStateChangeEvent);

            loop++;
        }

    }

}
