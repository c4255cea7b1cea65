/*
 * Records an ERPS switching report from a TL1 notice as an abnormal event in the event browse
 * cache. handleNotice finds the element and takes the AID, REQUEST and STATE parts of the output
 * messages. It reads severity and type from the event definition stored under ETHEROAMSERVICE but
 * sets a fixed event name, then stamps the time from the operation's date. The three raw values
 * are written into the comment unchanged. If the element or the definition is missing, no event is
 * added.
 */
package com.huawei.nglct.tl1.eventinterpret.erps;

import com.huawei.nglct.nelist.TENEListUtils;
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
public class TEERPSEventNoticeHandler implements TL1NoticeHandler {

    /* (non-Javadoc)
     * @see com.huawei.uflight.tl1.TL1NoticeHandler#handleNotice(java.lang.String, long,
     * com.huawei.uflight.tl1.tl1operation.TL1Operation)
     */
    @Override
    public void handleNotice(final String cmdKey, final long neid, final TL1Operation oper) {
        int neID = (int) neid;
        String slotAid = "";
        String port = "";
        String direction = "";
        StringBuffer comment = new StringBuffer();

        Part tempPart = null;
        OutMsg[] outMsgs = oper.getOutMsg();
        TETL1NE ne = (TETL1NE) (TENEListUtils.getNEObj(neID));

        if (ne == null) {
            return;
        }

        HashMap<String, Part> partMap = null;
        int len = outMsgs.length;
        // Later messages overwrite earlier ones, so the last message's values are used. REQUEST is
        // optional and keeps its previous value, "" at first, when the part or its value is null.
        // AID and STATE are read without that check.
        for (int i = 0; i < len; i++) {
            partMap = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);

            tempPart = partMap.get("AID");
            slotAid = tempPart.getValue();

            tempPart = partMap.get("REQUEST");
            if ((tempPart != null) && (tempPart.getValue() != null)) {
                direction = tempPart.getValue();
            }

            tempPart = partMap.get("STATE");
            port = tempPart.getValue();
        }

        TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
        abnormalEvent.eventID = TETL1EventConstants.ETHEROAMSERVICE;

        // The definition is looked up under ETHEROAMSERVICE, the same id the OAM handler uses, so
        // both events take the same severity and type.
        TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(TETL1EventConstants.ETHEROAMSERVICE);

        if (eventData == null) {
            return;
        }

        // This fixed name replaces the definition's name, which is the only difference from what
        // the OAM handler takes from that definition.
        abnormalEvent.eventName = "Report the switching state of ERPS";

        abnormalEvent.location = "-";
        abnormalEvent.direction = "-";
        /* 填充索引 */
        if (slotAid == null) {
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
        // The event time comes from the operation's date, not from the time of handling.
        calendar.setTimeInMillis(oper.getDate().getTime());
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        /* 获取附加信息 */
        comment.append("AID: ").append(slotAid);

        // With AID "A", REQUEST "R" and STATE "S", the comment reads "AID: A , REQUEST: R , STATE:
        // S".
        comment.append(" , ");
        comment.append("REQUEST: ").append(direction);
        comment.append(" , ");
        comment.append("STATE: ").append(port);
        abnormalEvent.comment = comment.toString();

        /* 把事件加入事件浏览缓存 */
        TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
    }
}
