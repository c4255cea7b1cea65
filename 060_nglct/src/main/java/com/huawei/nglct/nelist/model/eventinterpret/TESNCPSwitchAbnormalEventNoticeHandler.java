/*
 * Turns notices for two command keys into abnormal-event records for the event browser.
 * handleNotice filters by command key and passes the operation to eventinterpretEvent. That method
 * scans every output part for six named integer fields and builds a localized description from
 * them and from the slot's board type. It then stamps the event with the current local time and
 * the network element's name and type, and hands it to TEEventBrowseMgr under that element's ID.
 */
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
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TESNCPSwitchAbnormalEventNoticeHandler implements NoticeHandler {

    /**
     * {@inheritDoc}
     * 
     * @param cmdKey
     *            command key
     * @param neID
     *            network element id
     * @param oper
     *            notified operation data
     */

    @Override
    public synchronized void handleNotice(final int cmdKey, final int neID, final Operation oper) {
        // Only these two command keys are interpreted; any other notice is ignored. Because the
        // method is synchronized, notices reaching this handler instance are processed one at a
        // time.
        if (cmdKey == 16413 || cmdKey == 16560) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * do some parsing to the event due to different event type
     * 
     * @param cmdKey
     *            command key
     * @param neID
     *            network element id
     * @param oper
     *            notified operation data
     */
    private void eventinterpretEvent(final int cmdKey, final int neID, final Operation oper) {
        // Fields absent from the notice keep 0, so the description still shows 0 for them and the
        // state keys built below end in 0, e.g. SNCP_Switch_State0.
        int slotID = 0;
        int portectGroupID = 0;
        int switchState = 0;
        int currentWorkLink = 0;
        int mainLinkState = 0;
        int backLinkState = 0;
        TEAbNormalEvent sncpSwitchEvent = null;
        StringBuffer description = new StringBuffer(70);
        final Output[] outputArry = oper.getOutput();
        // Parts from all outputs are matched by name ignoring case, and a later duplicate
        // overwrites an earlier value. Integer.parseInt throws NumberFormatException on a
        // non-numeric value, which ends the method before any event is added.
        for (Output output : outputArry) {
            final Part[] partArry = output.getPart();
            for (Part part : partArry) {
                final String name = part.getName();
                final String value = part.getValue();
                if (name.equalsIgnoreCase("slotID")) {
                    slotID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("PortectGroupID")) {
                    portectGroupID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("SwitchRequest")) {
                    switchState = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("CurrentWorkLink")) {
                    currentWorkLink = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("MainLinkState")) {
                    mainLinkState = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("BackLinkState")) {
                    backLinkState = Integer.parseInt(value);
                }
            }
        }

        sncpSwitchEvent = new TEAbNormalEvent();
        // The numeric event ID is also the resource key for the event's display name.
        sncpSwitchEvent.eventID = 15;
        sncpSwitchEvent.eventName = TENEListUtils.getString(String
                .valueOf(sncpSwitchEvent.eventID));
        // The description opens with the slot number, a dash and the board type name, e.g. slot 3
        // gives "3-" followed by the name of the board type configured in slot 3 of this element.
        description.append(slotID).append('-');
        // The board type is looked up per element and slot, and its display name is then resolved
        // from that type for the same element.
        final int slotType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, slotType);
        description.append(boardTypeName);
        description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        description.append(TENEListUtils.getString("PROTECT_GROUP"));
        description.append(portectGroupID);
        description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        // Each state value picks its own resource key by appending the number, so switchState 2
        // reads SNCP_Switch_State2. The four state texts are joined by the DOT_FLAG resource
        // string.
        description.append(TENEListUtils.getString("SNCP_Switch_State"
                + switchState));
        description.append(TENEListUtils
                .getString("DOT_FLAG"));
        description.append(TENEListUtils.getString("Current_Work_Link"
                + currentWorkLink));
        description.append(TENEListUtils
                .getString("DOT_FLAG"));
        description.append(TENEListUtils.getString("Main_Link_State"
                + mainLinkState));
        description.append(TENEListUtils
                .getString("DOT_FLAG"));
        description.append(TENEListUtils.getString("Back_Link_State"
                + backLinkState));
        sncpSwitchEvent.comment = description.toString();

        // The event time is the moment the notice is handled, in the default time zone and locale,
        // not a time carried in the notice; timeRiseStr is its string form.
        final Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        sncpSwitchEvent.timeStr = startTime;
        sncpSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // Name and node type come from the element registered under neID in TENEListMgr.
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        sncpSwitchEvent.objStr = ne.getNEName();
        sncpSwitchEvent.nodeType = ne.getNEType();
        sncpSwitchEvent.eventName = TENEListUtils.getString(String
                .valueOf(sncpSwitchEvent.eventID));
        // Severity and type text are read from the alarm resource file rather than the default
        // bundle, and the type key is "alarmType" plus the number, here alarmType1.
        sncpSwitchEvent.severityLevel = 1;
        sncpSwitchEvent.severityStr = TENEListUtils.getString(String
                .valueOf(sncpSwitchEvent.severityLevel),
                 TENEListUtils.ALARM_SOURCE_FILE);
        sncpSwitchEvent.eventType = 1;
        sncpSwitchEvent.typeStr = TENEListUtils.getString(
                "alarmType" + sncpSwitchEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        // Handing the finished event to the browse manager is the method's only output; nothing is
        // returned to the caller.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, sncpSwitchEvent);
    }
}
