/*
 * Turns 1+1 switch notices from network elements into abnormal events for the event browser.
 * handleNotice picks one of two parsers by command key. Each parser reads named integer fields
 * from every Part of every Output, builds a localized description from resource keys formed from
 * those values, and adds the local time, the NE name and type, severity 1 and type 3. Both parsers
 * then pass the event to TEEventBrowseMgr.addAbNormalEvent under neID. handleNotice is
 * synchronized, so one handler instance interprets one notice at a time.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEIF1J1SwitchEventNoticeHandler implements NoticeHandler {
    /**
     * 1+1 interface board switch event
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        // Keys 16411, 16564, 16616 and 16598 share one field layout, parsed by
        // eventinterpretEvent. 18533 uses the equip-prefixed layout parsed by
        // eventFOinterpretEvent. Any other key is ignored and no event is produced.
        switch (cmdKey) {
            case 16411:
            case 16564:
            case 16616:
            case 16598:
                eventinterpretEvent(cmdKey, neID, oper);

                break;
            case 18533:
                eventFOinterpretEvent(cmdKey, neID, oper);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the equip* fields and builds the event; a value that is not an integer makes
     * Integer.parseInt throw NumberFormatException before anything is added to the browser.
     */
    private void eventFOinterpretEvent(int cmdKey, int neID, Operation oper) {
        Output[] poOutputs = null;
        Output output = null;
        Part[] parts = null;
        Part part = null;

        int len = 0;
        int j = 0;
        int size = 0;
        int equipPortId = 0;
        // 255 (0xFF) marks a board state the notice did not send; an absent equipWBoardStateAttr
        // also stays 255 and later falls into the branch that prints both states.
        int equipPBoardState = 255;
        int equipWBoardState = 255;
        int equipWBoardStateAttr = 255;
        int groupID = 0;
        int equipCurrentSlotId = 0;
        String name = "";
        String value = "";
        // Printed in the fallback description when the notice has no equipneid part and no
        // physical NE is found.
        String equipneid = "unknown";
        int equipSwitchRequest = 0;
        StringBuffer des = new StringBuffer(80);

        TENE tene = null;

        poOutputs = oper.getOutput();
        len = poOutputs.length;
        // Stays 0 when no equipneid part arrives, and the physical NE lookup below then uses id 0.
        int phyNeID = 0;
        for (int i = 0; i < len; i++) {
            output = poOutputs[i];
            parts = output.getPart();
            size = parts.length;

            for (j = 0; j < size; j++) {
                part = parts[j];
                name = part.getName();
                value = part.getValue();

                // Names match case-insensitively; if a name occurs more than once, the last value
                // read wins.
                if (name.equalsIgnoreCase("equipneid")) {
                    phyNeID = Integer.parseInt(value);
                    equipneid = TENEUtils.formatNEID(phyNeID);
                } else if (name.equalsIgnoreCase("groupId")) {
                    groupID = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("equipCurrentSlotId")) {
                    equipCurrentSlotId = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("equipPortId")) {
                    equipPortId = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("equipWBoardStateAttr")) {
                    equipWBoardStateAttr = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("equipWBoardState")) {
                    equipWBoardState = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("equipPBoardState")) {
                    equipPBoardState = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("equipSwitchRequest")) {
                    equipSwitchRequest = Integer.parseInt(value);
                }
            }
        }

        TEAbNormalEvent foIF1J1SwitchEvent = new TEAbNormalEvent();
        // The event ID is fixed at 16411 even for cmdKey 18533, so both parsers produce the same
        // event name.
        foIF1J1SwitchEvent.eventID = 16411;
        foIF1J1SwitchEvent.eventName = TENEListUtils.getString(String.valueOf(foIF1J1SwitchEvent.eventID));

        des.append(TENEListUtils.getString("IF_1J1_SWITCH"));
        des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        des.append(TENEListUtils.getString("PROTECT_GROUP"));
        des.append(groupID);
        des.append(",");

        des.append(TENEListUtils.getString("Switch"));
        des.append(TENEListUtils.getString("DOT_FLAG"));
        // The key is built from the raw value; for example, equipSwitchRequest 2 looks up
        // "IF1J1_SwitchRequest2".
        des.append(TENEListUtils.getString("IF1J1_SwitchRequest" + equipSwitchRequest));
        des.append(TENEListUtils.getString("DOT_FLAG"));
        des.append(TENEListUtils.getString("CurrentWorkBoardSlotID"));

        // The physical NE comes from phyNeID in the notice, not from neID. When it is not found,
        // the text shows only numbers; with slot 3 and port 1 it reads "NE(<formatted id>)-3-1".
        tene = TENEListMgr.getInstance().getPhyNE(phyNeID);

        if (null == tene) {
            des.append("NE(").append(equipneid).append(")-");
            des.append(equipCurrentSlotId).append('-');
            des.append(equipPortId);
        } else {
            des.append(tene.getNEName()).append('-');
            des.append(equipCurrentSlotId).append('-');
            // The board and port names are looked up under neID, the NE that sent the notice,
            // while the NE name comes from the physical NE.
            String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neID, equipCurrentSlotId);
            des.append(boardName).append('-');

            des.append(TEConfigurationDataMgr.getInstance().getPortName(neID, equipCurrentSlotId, equipPortId));
        }

        des.append(TENEListUtils.getString("DOT_FLAG"));
        // equipWBoardStateAttr picks which state to show. 0 shows equipWBoardState through a
        // Main_Board_State key, and 1 shows equipPBoardState through a Back_Board_State key. Any
        // other value, including the default 255, shows both keys with suffix 255, that is
        // "Main_Board_State255" and "Back_Board_State255".
        if (0x00 == equipWBoardStateAttr) {
            des.append(TENEListUtils.getString("Main_Board_State" + equipWBoardState));
        } else if (0x01 == equipWBoardStateAttr) {
            des.append(TENEListUtils.getString("Back_Board_State" + equipPBoardState));
        } else {
            des.append(TENEListUtils.getString("Main_Board_State" + 0xFF));
            des.append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("Back_Board_State" + 0xFF));
        }

        foIF1J1SwitchEvent.comment = des.toString();

        // The event time is when the notice is handled, in the default time zone; the notice
        // carries no time field.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        foIF1J1SwitchEvent.timeStr = startTime;
        foIF1J1SwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        // tene now refers to the NE for neID; getNEName is called on it directly, so neID must be
        // in the NE list.
        tene = TENEListMgr.getInstance().getNE(neID);
        foIF1J1SwitchEvent.objStr = tene.getNEName();
        foIF1J1SwitchEvent.nodeType = tene.getNEType();

        // Severity 1 is turned into text by looking up key "1" in the alarm resource file.
        foIF1J1SwitchEvent.severityLevel = 1;
        foIF1J1SwitchEvent.severityStr = TENEListUtils.getString(String.valueOf(foIF1J1SwitchEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);

        // It's abnormal event
        foIF1J1SwitchEvent.eventType = 3;
        // With eventType 3, the type text comes from key "alarmType3" in the alarm resource file.
        foIF1J1SwitchEvent.typeStr = TENEListUtils.getString("alarmType"
                + foIF1J1SwitchEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, foIF1J1SwitchEvent);
    }

    /**
     * Follows the same steps as eventFOinterpretEvent but reads other field names. Every field
     * defaults to 0, so a missing part shows up as 0 in the keys and text.
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        Output[] poOutputs = null;
        Output output = null;
        Part[] parts = null;
        Part part = null;

        int len = 0;
        int j = 0;
        int size = 0;
        int slotID = 0;
        int portID = 0;
        int groupID = 0;
        String name = "";
        String value = "";
        int CurrentWorkBoard = 0;
        int MainBoardState = 0;
        int BackBoardState = 0;
        TEAbNormalEvent IF1J1SwitchEvent;
        TENE tene = null;
        int SwitchRequest = 0;
        StringBuffer des = new StringBuffer(80);
        poOutputs = oper.getOutput();
        len = poOutputs.length;
        for (int i = 0; i < len; i++) {
            output = poOutputs[i];
            parts = output.getPart();
            size = parts.length;

            for (j = 0; j < size; j++) {
                part = parts[j];
                name = part.getName();
                value = part.getValue();

                // This test stands apart from the else-if chain below. Because its name cannot
                // match any of those names, each part still sets at most one field.
                if (name.equalsIgnoreCase("CurrentWorkBoardSoltID")) {
                    slotID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("portid")) {
                    portID = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("PortectGroupID")) {
                    groupID = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("SwitchRequest")) {
                    SwitchRequest = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("CurrentWorkBoard")) {
                    CurrentWorkBoard = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("MainBoardState")) {
                    MainBoardState = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("BackBoardState")) {
                    BackBoardState = Integer.parseInt(value);
                }
            }
        }
        IF1J1SwitchEvent = new TEAbNormalEvent();
        IF1J1SwitchEvent.eventID = 16411;
        IF1J1SwitchEvent.eventName = TENEListUtils.getString(String.valueOf(IF1J1SwitchEvent.eventID));

        des.append(TENEListUtils.getString("IF_1J1_SWITCH"));
        des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        des.append(TENEListUtils.getString("PROTECT_GROUP"));
        des.append(groupID);
        des.append(",");

        des.append(TENEListUtils.getString("Switch"));
        des.append(TENEListUtils.getString("DOT_FLAG"));
        des.append(TENEListUtils.getString("IF1J1_SwitchRequest" + SwitchRequest));
        des.append(TENEListUtils.getString("DOT_FLAG"));
        des.append(TENEListUtils.getString("CurrentWorkBoardSlotID"));
        // Unlike the 18533 path, only the slot number is printed here; no NE name or id is
        // printed.
        des.append(slotID).append('-');

        // The board type comes from the slot, and the type's display name follows the slot; with
        // slot 5 the text so far ends "5-<type name>".
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        des.append(boardName);
        // A port name is appended only when the board in this slot supports the given function and
        // attribute pair; otherwise the board part ends at the type name.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
            des.append('-');
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
            des.append(portName);
        }
        des.append(TENEListUtils.getString("DOT_FLAG"));
        // For example, CurrentWorkBoard 1 looks up "IF1J1_CurrentWorkBoard1".
        des.append(TENEListUtils.getString("IF1J1_CurrentWorkBoard" + CurrentWorkBoard));
        des.append(TENEListUtils.getString("DOT_FLAG"));
        // Both board states are always appended here, unlike the 18533 path, which chooses between
        // them by an attribute field.
        des.append(TENEListUtils.getString("Main_Board_State" + MainBoardState));
        des.append(TENEListUtils.getString("DOT_FLAG"));
        des.append(TENEListUtils.getString("Back_Board_State" + BackBoardState));

        IF1J1SwitchEvent.comment = des.toString();

        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        IF1J1SwitchEvent.timeStr = startTime;
        IF1J1SwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        // The NE for neID must exist, because getNEName is called on the result directly.
        tene = TENEListMgr.getInstance().getNE(neID);
        IF1J1SwitchEvent.objStr = tene.getNEName();
        IF1J1SwitchEvent.nodeType = tene.getNEType();
        IF1J1SwitchEvent.eventName = TENEListUtils.getString(String.valueOf(IF1J1SwitchEvent.eventID));

        IF1J1SwitchEvent.severityLevel = 1;
        IF1J1SwitchEvent.severityStr = TENEListUtils.getString(String.valueOf(IF1J1SwitchEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);

        IF1J1SwitchEvent.eventType = 3;
        IF1J1SwitchEvent.typeStr = TENEListUtils.getString("alarmType"
                + IF1J1SwitchEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

        // The event is filed under neID, the NE that sent the notice.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, IF1J1SwitchEvent);
    }
}
