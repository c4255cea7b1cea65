/*
 * Interprets APR notices, command key 28550, into abnormal events with event ID 55, severity 2 and
 * type 1. It parses named integer fields from every part and fills the five %s placeholders of the
 * APR_PAIR_INFO text in a fixed order. That filled text is both the event object and the start of
 * the description. A state text and an interrupt reason text, looked up by keys built from the
 * parsed numbers, are then appended.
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
 * IPA event handler
 */
public class TEIPAEventNoticeHandler implements NoticeHandler {

    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation) {
        // Only 28550 is interpreted; any other key is ignored.
        switch (cmdKey) {
            case 28550: {
                interpretQx5APREvent(cmdKey, neID, operation);
                break;
            }
            default:
                break;
        }
    }

    /**
     * interpret QX5 APR event
     * 
     * @param cmdKey int.QX5 event command code
     * @param neID int.network element identification code
     * @param operation Operation.QX5 event operation
     */
    private void interpretQx5APREvent(int cmdKey, int neID, Operation operation) {

        // -1 marks a field the notice did not send. It then appears as "-1" in the pair text and
        // in the built keys, such as "APR_STATE-1".
        int aprEventNo = -1;
        int aprIndex = -1;
        int detectionBoardNo = -1;
        int detectionPortNo = -1;
        int implementationBoardNo = -1;
        int implementationPortNo = -1;
        int interruptReasonType = -1;

        Output[] poOutputs = null;
        StringBuffer description = new StringBuffer();
        Part[] parts = null;

        poOutputs = operation.getOutput();
        int len = poOutputs.length;
        // Names match case-insensitively, and a repeated name keeps its last value; a value that
        // is not an integer throws NumberFormatException and no event is added.
        for (int i = 0; i < len; i++) {
            parts = poOutputs[i].getPart();
            int len2 = parts.length;
            for (int j = 0; j < len2; j++) {
                Part part = parts[j];
                String name = part.getName();
                String value = part.getValue();

                if (name.equalsIgnoreCase("aprEventNo")) {
                    aprEventNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("aprIndex")) {
                    aprIndex = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("detectionBoardNo")) {
                    detectionBoardNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("detectionPortNo")) {
                    detectionPortNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("implementationBoardNo")) {
                    implementationBoardNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("implementationPortNo")) {
                    implementationPortNo = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("interruptReasonType")) {
                    interruptReasonType = Integer.parseInt(value);
                }
            }
        }

        // set common attribute
        TEAbNormalEvent ipaPerformEvent = new TEAbNormalEvent();
        ipaPerformEvent.eventID = 55;
        ipaPerformEvent.eventName = TENEListUtils.getString(String.valueOf(ipaPerformEvent.eventID));
        String pairInfo = TENEListUtils.getString("APR_PAIR_INFO");
        // Each replaceFirst fills the leftmost remaining %s, so the call order sets the positions.
        // The order is aprIndex, then the detection board and port, then the implementation board
        // and port. A template with fewer placeholders drops the trailing values, and one with
        // more keeps the extra %s.
        pairInfo = pairInfo.replaceFirst("%s", String.valueOf(aprIndex));
        pairInfo = pairInfo.replaceFirst("%s", String.valueOf(detectionBoardNo));
        pairInfo = pairInfo.replaceFirst("%s", String.valueOf(detectionPortNo));
        pairInfo = pairInfo.replaceFirst("%s", String
                .valueOf(implementationBoardNo));
        pairInfo = pairInfo
                .replaceFirst("%s", String.valueOf(implementationPortNo));
        // Unlike the other handlers, the event object is the filled pair text rather than the NE
        // name; the NE supplies only the node type.
        ipaPerformEvent.objStr = pairInfo;
        // neID must be in the NE list, because getNEType is called on the result directly.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ipaPerformEvent.nodeType = ne.getNEType();
        description.append(pairInfo);
        String aprStateStr = "APR_STATE";
        // For example, aprEventNo 1 yields the key "APR_STATE1".
        aprStateStr = aprStateStr + aprEventNo;
        // aprStateStr is passed through getString here, and the description receives the
        // looked-up text.
        aprStateStr = TENEListUtils.getString(aprStateStr);
        description.append(aprStateStr);
        String reasonStr = "ARP_ABNORMAL";
        // For example, interruptReasonType 3 yields the key "ARP_ABNORMAL3", appended straight
        // after the state text.
        reasonStr = reasonStr + interruptReasonType;
        description.append(TENEListUtils.getString(reasonStr));
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        ipaPerformEvent.timeStr = startTime;
        ipaPerformEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // Severity 2 and type 1 are turned into text through keys "2" and "alarmType1" in the
        // alarm resource file.
        ipaPerformEvent.severityLevel = 2;
        ipaPerformEvent.severityStr = TENEListUtils.getString(String.valueOf(ipaPerformEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        ipaPerformEvent.eventType = 1;
        ipaPerformEvent.typeStr = TENEListUtils.getString("alarmType"
                + ipaPerformEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        ipaPerformEvent.comment = description.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, ipaPerformEvent);
    }
}
