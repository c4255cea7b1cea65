/*
 * Turns performance-threshold (RMON) failure notices from a network element into abnormal events
 * for the event browser. handleNotice sends two pairs of command keys to one of two parsers. One
 * parser reads the event ID and values from encoded parts and decodes slot, port and path from the
 * monitored object; the other reads the same fields as decimal text. Both pass the fields to
 * setRMONFailEvent, which picks the event ID and threshold label from the command key, builds a
 * localized description, sets the time and NE identity, and adds the event under the NE ID.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEROMNAbNormalEventNoticeHandler implements NoticeHandler {

    /**
     * Synchronized, so notices that arrive on several threads are interpreted one at a time; any
     * key other than the four listed is ignored.
     */
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation) {
        switch (cmdKey) {
            case 20882:
            case 20883:
                interpretLPRMONFailEvent(cmdKey, neID, operation);
                break;
            case 28657:
            case 28658:
                interpretRMONFailEvent(cmdKey, neID, operation);
                break;
            default:
                break;
        }
    }

    /**
     * Parts are matched by name as they come, so a later part with the same name overwrites an
     * earlier one; a missing part leaves the default of zero or an empty time.
     */
    private void interpretLPRMONFailEvent(int cmdKey, int neID, Operation operation) {
        int slotID = 0;
        int portNo = 0;
        int pathNo = 0;
        int perfID = 0;
        String peTime = "";
        double curPerfValue = 0.0;
        double defaultValue = 0.0;
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        final TEAlmObjTypeMgr almObjTypeMgr = new TEAlmObjTypeMgr(neID);
        final Output[] outputArr = operation.getOutput();
        for (final Output output : outputArr) {
            final Part[] partArr = output.getPart();
            for (final Part part : partArr) {
                final String name = part.getName();
                if (part.getName().equals("peid")) {
                    // peid is matched case-sensitively, unlike the equalsIgnoreCase checks around
                    // it, and is mapped with slotID still 0, because the slot is only taken from
                    // the decoded object after the loop.
                    perfID = TEPfmUtility.qx5Eid2PfmEid(neID, slotID, Integer.parseInt(part.getValue()));
                } else if (name.equalsIgnoreCase("peValue")) {
                    // The string value is turned into bytes, read as a long from offset 0, then
                    // widened to double.
                    curPerfValue = IOStreamConvertor.readLong(IOStreamConvertor.getByteArrayFromString(part
                            .getValue()), 0);
                } else if (name.equalsIgnoreCase("lowValue")) {
                    // Lower and upper thresholds share defaultValue, so the last one present wins;
                    // setRMONFailEvent labels it by command key.
                    defaultValue = IOStreamConvertor.readLong(IOStreamConvertor.getByteArrayFromString(part
                            .getValue()), 0);
                } else if (name.equalsIgnoreCase("upValue")) {
                    defaultValue = IOStreamConvertor.readLong(IOStreamConvertor.getByteArrayFromString(part
                            .getValue()), 0);
                } else if (name.equalsIgnoreCase("peTime")) {
                    peTime = part.getValue();
                } else if (TEPfmUtility.validatePart(part, "objtype")) {
                    // Looks up the object-type data that a following objpara part needs for
                    // decoding.
                    almObjTypeObj = almObjTypeMgr.getAlmObjTypeData(Integer
                            .valueOf(part.getValue()));
                } else if (TEPfmUtility.validatePart(part, "objpara")) {
                    final byte[] objByte = part.getValue().getBytes();
                    // objpara is only decoded if an objtype part came before it in the notice.
                    if (almObjTypeObj != null) {
                        monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte,
                            almObjTypeObj);
                    }
                }
            }
        }
        // With no decoded object, slot, port and path stay 0, and setRMONFailEvent then leaves the
        // location out of the description.
        if (monObj != null) {
            slotID = monObj.getSlotID();
            portNo = monObj.getPortID();
            pathNo = monObj.getPathID();
        }
        setRMONFailEvent(cmdKey, neID, slotID, portNo, pathNo, perfID, curPerfValue, defaultValue, peTime);
    }

    /**
     * Same name-based matching as the parser above, but every field arrives as decimal text; a
     * non-numeric value throws NumberFormatException out of handleNotice, and no event is added.
     */
    private void interpretRMONFailEvent(int cmdKey, int neID, Operation operation) {
        int slotID = 0;
        int portNo = 0;
        int pathNo = 0;
        int perfID = 0;
        long curPerfValue = 0;
        long defaultValue = 0;
        String peTime = "";
        final Output[] outputArr = operation.getOutput();
        for (final Output output : outputArr) {
            final Part[] partArr = output.getPart();
            for (final Part part : partArr) {
                final String name = part.getName();
                final String value = part.getValue();
                if (name.equalsIgnoreCase("slotID")) {
                    slotID = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("portNo")) {
                    portNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("pathID")) {
                    pathNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("perfID")) {
                    perfID = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("curPerfValue")) {
                    curPerfValue = Long.parseLong(value);
                } else if (name.equalsIgnoreCase("upPerfValue")) {
                    // upPerfValue and dwPerfValue both land in defaultValue; whichever comes last
                    // is the value shown.
                    defaultValue = Long.parseLong(value);
                } else if (name.equalsIgnoreCase("dwPerfValue")) {
                    defaultValue = Long.parseLong(value);
                } else if (name.equalsIgnoreCase("peTime")) {
                    peTime = part.getValue();
                }
            }
        }
        setRMONFailEvent(cmdKey, neID, slotID, portNo, pathNo, perfID, curPerfValue, defaultValue, peTime);
    }

    /**
     * Object parameters accept both the double values of the first parser and the long values of
     * the second; append prints a double with a fraction, e.g. 1500.0, and a long as 1500.
     */
    private void setRMONFailEvent(int cmdKey, int neID, int slotID, int portNo, int pathNo, int perfID,
        Object curPerfValue, Object defaultValue, String peTime) {
        final TEAbNormalEvent adjustFailEvent = new TEAbNormalEvent();
        // Keys 20882 and 28657 give event 101 and, below, the lower-threshold label; 20883 and
        // 28658 give event 102 and the upper-threshold label.
        if (cmdKey == 20882 || cmdKey == 28657) {
            adjustFailEvent.eventID = 101;
        } else {
            adjustFailEvent.eventID = 102;
        }
        adjustFailEvent.eventName = TENEListUtils.getString(String.valueOf(adjustFailEvent.eventID));

        final StringBuilder description = new StringBuilder();
        // Slot 0 or -1 means no location, so the text then starts with the performance-event
        // string.
        if (slotID != 0 && slotID != -1) {
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            if (!"".equals(subrackName)) {
                // For example, subrack name S1 and slot 5 give "S1-5-", while an empty subrack
                // name gives "5-".
                description.append(subrackName + "-" + slotID).append("-");
            } else {
                description.append(slotID).append("-");
            }
            final int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            final String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
            description.append(boardName);
            description.append("-");
            String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotID, boardType, portNo);
            description.append(portName);
            description.append("-");
            // On board type 1067, path numbers from 32768 up are shown as VCTRUNK minus that
            // offset, e.g. 32770 becomes VCTRUNK2.
            if (boardType == 1067 && pathNo >= 32768) {
                description.append("VCTRUNK");
                description.append(pathNo - 32768);
            } else {
                // A path of -1 is shown as 1.
                if (pathNo == -1) {
                    pathNo = 1;
                }
                description.append(pathNo);
            }
            description.append(TENEListUtils.getString("DOT_FLAG"));
        }
        // The performance-event text is looked up under "event" plus perfID, e.g. event12, in the
        // rmon resource file for the current language.
        final String file = "nemgr" + File.separator + "necommon" + File.separator + "res" + File.separator + "rmon"
                + File.separator + "rmonres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
        final TEResourceUtil res = TEResourceUtil.getInstance(file);
        description.append(res.getString("event" + perfID));
        description.append(TENEListUtils.getString("DOT_FLAG"));

        description.append(TENEListUtils.getString("RMON_CUR_PERFORM_VALUE"));
        description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        description.append(curPerfValue);
        description.append(TENEListUtils.getString("DOT_FLAG"));

        if (cmdKey == 20882 || cmdKey == 28657) {
            description.append(TENEListUtils.getString("RMON_PERFORM_DOWN_THRESHOLD"));
            description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
            description.append(defaultValue);
        } else {
            description.append(TENEListUtils.getString("RMON_PERFORM_UP_THRESHOLD"));
            description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
            description.append(defaultValue);
        }
        adjustFailEvent.comment = description.toString();
        // When the notice carried no peTime, the current time in the default zone is used;
        // otherwise the notice's time is parsed.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        if (!peTime.equals("")) {
            startTime = TEDateUtils.byteStrToCalendar(peTime);
        }
        TimeZoneDateBean timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        adjustFailEvent.timeStr = (startTime);
        // The shown time is converted with the NE's time-zone settings, and a clone is passed so
        // that the converter cannot change the calendar stored in timeStr.
        adjustFailEvent.timeRiseStr = timeTool.calendarToTime((Calendar)startTime.clone());
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        adjustFailEvent.objStr = ne.getNEName();
        adjustFailEvent.nodeType = ne.getNEType();

        // Severity 4 and type 1 are fixed for these events; their labels come from the alarm
        // resource file.
        adjustFailEvent.severityLevel = 4;
        adjustFailEvent.severityStr = TENEListUtils.getString(String.valueOf(adjustFailEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);

        adjustFailEvent.eventType = 1;
        adjustFailEvent.typeStr = TENEListUtils.getString("alarmType" + adjustFailEvent.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);

        // The event is stored under the NE ID, so it is listed with that NE's abnormal events.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, adjustFailEvent);
    }
}
