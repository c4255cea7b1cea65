/*
 * Turns a QX notice with command key 28524 into a TEAbNormalEvent and hands it to TEEventBrowseMgr
 * for the NE that sent it. handleNotice dispatches on the key. interpretLongParamCSESEvent reads
 * the event ID, start time, duration and an encoded object parameter from the outputs.
 * setCSESEvent then builds the event: its name and description come from the performance event
 * table or from string resources, its times are converted through the NE's time-zone tool, and its
 * object string is made of NE name, slot, board name and port name.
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
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.Calendar;

public class TECSESAbNormalEventNoticeHandler implements NoticeHandler {

    @Override
    public void handleNotice(final int cmdKey, final int neID, final Operation operation) {
        // Only key 28524 is handled; any other key falls to default, and the notice is dropped
        // without creating an event.
        switch (cmdKey) {
            case 28524:
                interpretLongParamCSESEvent(cmdKey, neID, operation);
                break;
            default:
                break;
        }
    }

    private void interpretLongParamCSESEvent(final int cmdKey, final int neID, final Operation operation) {
        // The location values stay 0 unless an object parameter is parsed. slotID is still 0 when
        // it is passed to qx5Eid2PfmEid below, so the event ID is always mapped with slot 0,
        // whatever slot the object parameter later gives.
        int slotID = 0;
        int portNo = 0;
        int pathNo = 0;
        int perfID = 0;
        String peTime = "";
        int duration = 0;

        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEAlmObjTypeMgr almObjTypeMgr = new TEAlmObjTypeMgr(neID);

        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            // Each iteration overwrites perfID, peTime and duration, so with several outputs only
            // the last output's values reach setCSESEvent. A non-numeric eventid, duration or
            // objtype throws NumberFormatException, and then no event is added.
            perfID = TEPfmUtility.qx5Eid2PfmEid(neID, slotID, Integer.parseInt(outputArr[i].getPartValue("eventid")));
            peTime = outputArr[i].getPartValue("starttime");
            duration = Integer.parseInt(outputArr[i].getPartValue("duration"));
            almObjTypeObj =
                almObjTypeMgr.getAlmObjTypeData(Integer.valueOf(outputArr[i].getPartValue("objtype")).intValue());
            // getBytes with no argument encodes the objpara text in the platform default charset;
            // those bytes are then given, with the object type data, to parseObjParam.
            byte[] objByte = outputArr[i].getPartValue("objpara").getBytes();
            // An unknown object type skips parsing and leaves monObj unchanged, so the location
            // may come from an earlier output or stay at 0.
            if (almObjTypeObj != null) {
                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
            }

        }

        // Slot, port and path come only from the parsed object; when nothing was parsed, the event
        // is reported at slot 0, port 0 and path 0.
        if (monObj != null) {
            slotID = monObj.getSlotID();
            portNo = monObj.getPortID();
            pathNo = monObj.getPathID();
        }

        setCSESEvent(cmdKey, neID, slotID, portNo, pathNo, perfID, peTime, duration);
    }

    /**
     * Reads slotid, port, pathid and eventid as plain parts and uses eventid as-is, without the
     * qx5Eid2PfmEid mapping. The inner loop rereads the same named parts once per part, so the
     * result is the last output's values. An output with no parts contributes nothing.
     */
    private void interpretShortParamCSESEvent(final int cmdKey, final int neID, final Operation operation) {
        int slotID = 0;
        int portNo = 0;
        int pathNo = 0;
        int perfID = 0;
        String peTime = "";
        int duration = 0;

        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Part[] partArr = outputArr[i].getPart();
            int len2 = partArr.length;
            for (int j = 0; j < len2; j++) {
                slotID = Integer.parseInt(outputArr[i].getPartValue("slotid"));
                portNo = Integer.parseInt(outputArr[i].getPartValue("port"));
                pathNo = Integer.parseInt(outputArr[i].getPartValue("pathid"));
                perfID = Integer.parseInt(outputArr[i].getPartValue("eventid"));
                peTime = outputArr[i].getPartValue("starttime");
                duration = Integer.parseInt(outputArr[i].getPartValue("duration"));
            }
        }
        setCSESEvent(cmdKey, neID, slotID, portNo, pathNo, perfID, peTime, duration);
    }

    private void setCSESEvent(final int cmdKey, final int neID, final int slotID, final int portNo, final int pathNo,
            final int perfID, final String peTime, final int duration) {
        TEAbNormalEvent csesEvent = new TEAbNormalEvent();

        csesEvent.eventID = perfID;
        // This lookup decides both the event name and the start of the description. With a match,
        // both use its PE name. Without one, the name comes from TENEListUtils and the description
        // from the language resource file, each keyed by the numeric ID.
        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, slotID, perfID);
        if (event == null) {
            csesEvent.eventName = TENEListUtils.getString(String.valueOf(csesEvent.eventID));
        }
        else {
            csesEvent.eventName = event.getPeName();
        }

        StringBuilder description = new StringBuilder();

        // The resource path is rebuilt on every call from the current system language; for
        // example, language value en gives res/stringresource_en.ini where the separator is '/'.
        final String file =
            "res" + File.separator + "stringresource_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini";
        TEResourceUtil res = TEResourceUtil.getInstance(file);
        if (event == null) {
            description.append(res.getString(String.valueOf(perfID)));
        }
        else {
            description.append(event.getPeName());
        }
        description.append(TENEListUtils.getString("DOT_FLAG"));

        // The parsed start time is stored as timeStr. A clone goes to calendarToTime, so any
        // change that call makes to its argument does not reach the stored calendar.
        Calendar startTime = TEDateUtils.byteStrToCalendar(peTime);
        TimeZoneDateBean timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        csesEvent.timeStr = startTime;
        csesEvent.timeRiseStr = timeTool.calendarToTime((Calendar) startTime.clone());

        // The description ends with the duration label, the separator text, the count and the unit
        // text; for example, duration 15 appends <duration text><semicolon text>15<second text>.
        description.append(TENEListUtils.getString("duration"));
        description.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        description.append(duration);
        description.append(TENEListUtils.getString("second"));

        csesEvent.comment = description.toString();

        // getNE's result is dereferenced directly, so the NE must already be in TENEListMgr's list
        // when the notice arrives.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        StringBuilder objstr = new StringBuilder();
        // NE name - slot - board name - port name
        objstr.append(ne.getNEName()).append('-');
        objstr.append(slotID).append("-");
        // The board type is looked up once by slot and then reused both for the board name and for
        // resolving the port name.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        objstr.append(boardName).append("-");
        String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portNo);
        objstr.append(portName);
        csesEvent.objStr = objstr.toString();
        csesEvent.nodeType = ne.getNEType();
        // Severity 4 and event type 1 are fixed; their display texts come from the alarm resource
        // file, and the type text is read under key alarmType1.
        csesEvent.severityLevel = 4;
        csesEvent.severityStr = TENEListUtils.getString(String.valueOf(csesEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        csesEvent.eventType = 1;
        csesEvent.typeStr = TENEListUtils.getString("alarmType" + csesEvent.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);

        // Adding the event to the browse manager is the only result this handler produces.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, csesEvent);
    }

}
