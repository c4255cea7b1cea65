/*
 * Turns each BPS state notice into events in the network element's event list. handleNotice passes
 * only command key 16392 to eventinterpretEvent. That method reads each output row of the
 * operation and parses five integer fields by position. It builds a localized description and
 * timestamps the event with the current local time. It fills in the network element's name and
 * type, then adds the event through TEEventBrowseMgr. handleNotice is synchronized, so notices
 * sent to this handler are processed one at a time.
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

/**
 * The BPS Event Notice Handler.<br/>
 * This handler implements the actions to perform on the related notifications event.<br/>
 * Such as:<br/>
 * create an event object for each reported BPS state and add it to the event list of the ne.<br/>
 */
public class TEBPSEventNoticeHandler implements NoticeHandler
{
    /**
     * handle Notice
     * 
     * @param cmdKey cmdKey
     * @param neID neID
     * @param oper Operation
     */
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Any other command key returns without creating an event.
        if (cmdKey == 16392)
        {
            this.eventinterpretEvent(cmdKey, neID, oper);
        }
    }
    
    /**
     * Creates one event per output row, so an operation with three rows adds three events and an
     * empty output array adds none.
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        // These locals are overwritten for every row, so nothing carries over from one row to the
        // next.
        int bpsid = 0;
        int currwboard = 0;
        int wboardstate = 0;
        int pboardstate = 0;
        int switchstate = 0;

        TEAbNormalEvent bpsEvent = null;
        
        // The buffer is shared by all rows of one call and cleared at the start of each pass.
        StringBuffer des = new StringBuffer(50);
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            // Clearing first keeps the previous row's text out of this row's description.
            des.setLength(0);
            // Parts are read by index 0 to 4 and parsed with Integer.parseInt, so a non-numeric
            // value throws NumberFormatException and stops the loop; events already added for
            // earlier rows stay in the list.
            bpsid = Integer.parseInt(outputArr[i].getPart(0).getValue());
            currwboard = Integer.parseInt(outputArr[i].getPart(1).getValue());
            wboardstate = Integer.parseInt(outputArr[i].getPart(2).getValue());
            pboardstate = Integer.parseInt(outputArr[i].getPart(3).getValue());
            switchstate = Integer.parseInt(outputArr[i].getPart(4).getValue());
            
            // create event
            bpsEvent = new TEAbNormalEvent();
            // Every BPS event gets the same fixed event ID, whatever the row values are.
            bpsEvent.eventID = 170;
            
            // create description string
            des.append(TENEListUtils.getString("BPSID")).append(':');
            des.append(bpsid);
            des.append(',').append(TENEListUtils.getString("WORK")).append(',');
            // State text comes from a resource key made by appending the raw number, so currwboard
            // 1 looks up "WORK_1".
            des.append(TENEListUtils.getString("WORK_" + currwboard));
            des.append(',').append(TENEListUtils.getString("MBSTATE")).append(':');
            des.append(TENEListUtils.getString("MBSTATE_" + wboardstate));
            des.append(',').append(TENEListUtils.getString("BBSTATE")).append(':');
            des.append(TENEListUtils.getString("BBSTATE_" + pboardstate));
            des.append(',').append(TENEListUtils.getString("SWITCHSTATE")).append(':');
            des.append(TENEListUtils.getString("SWITCHSTATE_" + switchstate));
            
            // The description is copied out as a String before the buffer is cleared for the next
            // row.
            bpsEvent.comment = des.toString();
            
            // get occur time
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            // The event time is when the notice is handled here, not a time carried in the notice.
            bpsEvent.timeStr = startTime;
            bpsEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            
            // get Base info of the ne
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The network element is looked up by the neID of the notice and supplies the object
            // name and node type.
            bpsEvent.objStr = ne.getNEName(); 
            bpsEvent.nodeType = ne.getNEType();
            // cmdKey can only be 16392 here, so the key is always "BPS_EVENT_16392".
            bpsEvent.eventName = TENEListUtils.getString("BPS_EVENT_" + cmdKey);
            // Severity level 1 is looked up in the alarm resource file as the key "1" to get its
            // display text.
            bpsEvent.severityLevel = 1;
            bpsEvent.severityStr =
                TENEListUtils.getString(String.valueOf(bpsEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            // Event type 1 gives the type text key "alarmType1".
            bpsEvent.eventType = 1;
            bpsEvent.typeStr =
                TENEListUtils.getString("alarmType" + bpsEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            
            // add this event to alarm list
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, bpsEvent);
        }
    }
}
