/*
 * Converts a TL1 notice for a network element into an abnormal-event record and adds it to the
 * event browse cache. handleNotice looks up the element, reads the PORT1 and PORT2 parts of the
 * output messages as the work and protect ports, and fills in the name, severity and type from the
 * event definition stored under DLAGPROSWITCH. It stamps the time from the operation's date, then
 * builds a comment that gives the slot, board type name and port label of each port. If either the
 * element lookup or the definition lookup returns null, the handler returns and no event is
 * recorded.
 */
package com.huawei.nglct.tl1.eventinterpret.dlag;

import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.eventinterpret.TEParseEventDatasXml;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventConstants;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventData;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.HashMap;

/** Handler of the event notice. */
public class TEDLAGEventNoticeHandler implements TL1NoticeHandler {

    /* (non-Javadoc)
     * @see com.huawei.uflight.tl1.TL1NoticeHandler#handleNotice(java.lang.String, long,
     * com.huawei.uflight.tl1.tl1operation.TL1Operation)
     */
    @Override
    public void handleNotice(final String cmdKey, final long neid, final TL1Operation oper) {
        // The long id is narrowed to int because the element list, the configuration manager and
        // the event browse cache are all called here with int ids.
        int neID = (int) neid;
        String workPort = "";
        String protectPort = "";
        StringBuffer comment = new StringBuffer();

        Part tempPart = null;
        OutMsg[] outMsgs = oper.getOutMsg();
        TETL1NE ne = (TETL1NE) (TENEListUtils.getNEObj(neID));

        if (ne == null) {
            return;
        }

        HashMap<String, Part> partMap = null;
        int len = outMsgs.length;
        // Each output message overwrites workPort and protectPort, so only the last message's
        // PORT1 and PORT2 values are kept. With no messages, both ports stay as empty strings.
        for (int i = 0; i < len; i++) {
            partMap = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);

            tempPart = partMap.get("PORT1");
            workPort = tempPart.getValue();

            tempPart = partMap.get("PORT2");
            protectPort = tempPart.getValue();
        }

        TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
        abnormalEvent.eventID = TETL1EventConstants.DLAGPROSWITCH;
        // This is the second silent exit, after the null element check. Without a definition for
        // DLAGPROSWITCH, the notice is dropped and nothing reaches the cache.
        TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(TETL1EventConstants.DLAGPROSWITCH);
        if (eventData == null) {
            return;
        }
        abnormalEvent.eventName = eventData.getEvtName();
        abnormalEvent.location = "-";
        abnormalEvent.direction = "-";
        /* 填充索引 */
        if (workPort == null) {
            abnormalEvent.objStr = "";
        } else {
            abnormalEvent.objStr = ne.getNEName();
        }
        abnormalEvent.severityStr = TETL1FaultUtil.convertAlarmLevel(eventData.getEvtSeverity());
        abnormalEvent.severityLevel = eventData.getEvtSeverity();
        abnormalEvent.nodeType = ne.getNEType();
        abnormalEvent.evtType = eventData.getEvtType();

        /* 获取当前发生时间 */
        Calendar calendar = Calendar.getInstance();
        // The event time is taken from the operation's own date, not from the moment this handler
        // runs.
        calendar.setTimeInMillis(oper.getDate().getTime());
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        /* work port: slot, board name and port */
        int slotID = TETL1CommonUtil.getNMSlotStr(workPort, neID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        comment.append("Work Port: " + slotID + "-" + boardName + "-");
        String[] aid = TETL1CommonUtil.parseAID(workPort, neID);
        String portName = "UNKNOWN";
        // The first AID field chooses the label: FAC gives PORT, ACC gives VCTRUNCK, and any other
        // value gives UNKNOWN. The fourth field is appended to it as the port number.
        if (aid[0].equals("FAC")) {
            portName = "PORT";
        } else if (aid[0].equals("ACC")) {
            portName = "VCTRUNCK";
        }
        comment.append(portName).append(aid[3]);

        comment.append(" , ");
        // The protect port goes through the same slot, board and label steps, and " , " separates
        // it from the work port text.
        slotID = TETL1CommonUtil.getNMSlotStr(protectPort, neID);
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        comment.append("Protect Port: " + slotID + "-" + boardName + "-");

        aid = TETL1CommonUtil.parseAID(protectPort, neID);
        portName = "UNKNOWN";
        if (aid[0].equals("FAC")) {
            portName = "PORT";
        } else if (aid[0].equals("ACC")) {
            portName = "VCTRUNCK";
        }
        comment.append(portName).append(aid[3]);

        abnormalEvent.comment = comment.toString();

        /* 把事件加入事件浏览缓存 */
        TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
    }
}
