package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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
 * The bw notify Notice Handler.<br/>
 * This handler implements the actions to perform on the related notifications event.<br/>
 * Such as:<br/>
 * create an event object for a port bandwidth notification and add it to the event list of the ne.<br/>
 */
public class TEBWNotifyEventNoticeHandler implements NoticeHandler
{
    /**
     * handle Notice
     * 
     * @param cmdKey cmdKey
     * @param neID neID
     * @param oper Operation
     */
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // EventID
        int eventID = cmdKey;
        
        // <input>
        // <slotid>0<end>
        // <portid>0<end>
        // <curBW>100<end>
        // <stBW>500<end>
        // </input>
        
        Output output = oper.getOutput()[0];
        // Parts are read by name here, not by position; a missing or non-numeric slotid or portid
        // throws and no event is added.
        int slotID = Integer.valueOf(output.getPartValue("slotid"));
        int port = Integer.valueOf(output.getPartValue("portid"));
        // Bandwidth values are kept as the raw strings from the notice and placed into the text
        // unchanged.
        String curBW = output.getPartValue("curBW");
        String stBW = output.getPartValue("stBW");
        StringBuffer portStr = new StringBuffer();
        // Port text has the form slot-board-port, e.g. "3-<board name>-<port name>" for slot 3;
        // the board for that slot must exist in the configuration data.
        portStr.append(slotID).append("-").
                append(TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardName())
                    .append("-").
                append(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotID, port));
        
        String comment = TENEListUtils.getString("bwNotifyContent");
        // The resource text is a format pattern taking three values in this order: port, current
        // bandwidth, set bandwidth.
        comment = String.format(comment, portStr.toString(), curBW, stBW);
        
        TEAbNormalEvent bwNotifyEvent = new TEAbNormalEvent();
        bwNotifyEvent.eventID = eventID;
        // The event name is looked up by the numeric command key itself, e.g. key "16392" style
        // strings.
        bwNotifyEvent.eventName = TENEListUtils.getString(String.valueOf(eventID));
        
        // get Base info of the ne
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        bwNotifyEvent.objStr = ne.getNEName();
        bwNotifyEvent.nodeType = ne.getNEType();
        
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        bwNotifyEvent.timeStr = startTime;
        bwNotifyEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        bwNotifyEvent.severityLevel = 2;
        bwNotifyEvent.severityStr = TENEListUtils.getString(String.valueOf(bwNotifyEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        bwNotifyEvent.eventType = 1;
        bwNotifyEvent.typeStr =
            TENEListUtils.getString("alarmType" + bwNotifyEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        bwNotifyEvent.comment = comment; 
        
        // add this event to alarm list
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, bwNotifyEvent);
    }
}
