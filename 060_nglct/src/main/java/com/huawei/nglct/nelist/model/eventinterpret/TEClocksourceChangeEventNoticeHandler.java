/*
 * Handles the clock source change notice with command key 16475. It reads the current source,
 * switch mode and priority table number from the notice parts and adds a TEAbNormalEvent with
 * event ID 48, severity 4 and type 3 for the sending NE. Part names match case-insensitively;
 * missing parts leave an empty source and a zero mode and table number. The event time is the
 * local time when the notice is handled, not a time carried in the notice.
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

/**
 * Clock Switch NoticeHandler
 * 
 */
public class TEClocksourceChangeEventNoticeHandler implements NoticeHandler {

    @Override
    public void handleNotice(final int cmdKey, final int neID, final Operation oper) {

        // Any other command key is ignored.
        if (cmdKey == 16475) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * Clock change(1)current clock source(2)switch mode of the new clock source(3)priority table number
     * 
     * @param cmdKey
     * @param neID
     * @param oper
     */
    private void eventinterpretEvent(final int cmdKey, final int neID, final Operation oper) {

        String cursource = ""; // Current Source
        int switchmode = 0; // Switch Mode
        int prioritytableno = 0; // priority table number
        StringBuffer des = new StringBuffer(50); // description

        Output[] outputArr = oper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Part[] partArry = outputArr[i].getPart();

            // All outputs and parts are scanned, and a repeated name overwrites the earlier value,
            // so the last occurrence wins. A non-numeric switchmode or prioritytableno throws
            // NumberFormatException, and then no event is recorded.
            for (int j = 0, size = partArry.length; j < size; j++) {
                Part part = partArry[j]; // A parameter in the parameter list: name and value
                String name = part.getName();
                String value = part.getValue();

                if (name.equalsIgnoreCase("cursource")) {
                    cursource = value; // Current Source
                }
                else if (name.equalsIgnoreCase("switchmode")) {
                    switchmode = Integer.valueOf(value); // Switch Mode
                }
                else if (name.equalsIgnoreCase("prioritytableno")) {
                    prioritytableno = Integer.valueOf(value); // Priority Table No
                }
            }
        }

        TEAbNormalEvent Event = new TEAbNormalEvent();
        Event.eventID = 48; // Event ID
        Event.eventName = TENEListUtils.getString(String.valueOf(Event.eventID)); // Event name

        // The NE must be known to TENEListMgr. Its name alone is the managed-object string, with
        // no slot or port.
        TENE ne = TENEListMgr.getInstance().getNE(neID); // NE
        Event.objStr = ne.getNEName(); // Managed object
        Event.nodeType = ne.getNEType(); // Node type

        Event.severityLevel = 4;
        Event.severityStr = TENEListUtils.getString(String.valueOf(Event.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);

        Event.eventType = 3;
        Event.typeStr = TENEListUtils.getString("alarmType" + Event.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);

        // The start time comes from the local clock in the default time zone and locale.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        Event.timeStr = startTime;
        Event.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        // Mode and table number select resource keys by suffix; for example, mode 2 and table 1
        // give <text of 48>:<cursource text>-<source>,<text of switchmode2>,<text of
        // prioritytableno1>.
        des.append(TENEListUtils.getString("48")); // Description
        des.append(':');
        des.append(TENEListUtils.getString("cursource")).append('-');
        des.append(cursource).append(',');
        des.append(TENEListUtils.getString("switchmode" + switchmode)).append(',');
        des.append(TENEListUtils.getString("prioritytableno" + prioritytableno));
        Event.comment = des.toString();

        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, Event);
    }
}
