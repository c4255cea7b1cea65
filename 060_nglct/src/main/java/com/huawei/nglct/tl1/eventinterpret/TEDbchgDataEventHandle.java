/*
 * Turns TL1 database-change (DBCHG) records about NE user accounts into entries in the event
 * browser. Each static method looks up the NE by ID and maps the DBCHG command code to an event
 * ID. It then fetches that event's definition from TEParseEventDatasXml and fills a
 * TETL1AbNormalEvent from the NE's name and type, the definition's name, type and severity, and
 * the record's timestamp. The event goes to TEEventBrowseMgr, and a method returns without adding
 * anything when the NE or the event definition is not found.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1DBCHGData;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.Calendar;

/**
 * <dl>
 * <dt>文件名称: TEDbchgDataEventHandle.java</dt>
 * <dt>内容摘要:用于处理DBCHG数据</dt>
 * <dt>其他说明: </dt>
 * </dl>
 */
public class TEDbchgDataEventHandle {
    public TEDbchgDataEventHandle () {
    }
    
    /**
    * 处理DBCHG数据中的NE用户信息变更(用户信息添加、信息修改、信息删除)事件
    * @param dbchgData 数据
    * @param neID 网元ID
    */
    public static void handleNEUserEvent(TETL1DBCHGData dbchgData, int neID) {
        // The cast requires the looked-up object to be a TETL1NE; a null lookup passes the cast
        // and is caught by the check below.
        final TENE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
        if (ne == null) {
            return;
        }
        // Stays -1 when the command code matches none of the three; getEventData then searches for
        // ID -1 and, unless such a definition exists, returns null so the method exits.
        int eventID = -1;
        // The comparison ignores case, so "ENT-USER-SECU" also selects the add event.
        if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("ent-user-secu")) {
            eventID = TETL1EventConstants.NEUSERADD;
        } else if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("ed-user-secu")) {
            eventID = TETL1EventConstants.NEUSERINFORMATIONMODIFY;
        } else if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("dlt-user-secu")) {
            eventID = TETL1EventConstants.NEUSERDELETE;
        }
        final TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(eventID);
        if (eventData == null) {
            return;
        }
        int evtSeverity = eventData.getEvtSeverity();
        
        final TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
        abnormalEvent.eventID = eventID;
        abnormalEvent.eventName = eventData.getEvtName();
        abnormalEvent.location = "-";
        abnormalEvent.direction = "-";
        abnormalEvent.objStr = ne.getNEName();
        // The severity text is fixed for these events, while the numeric level comes from the
        // event definition.
        abnormalEvent.severityStr = "Not Alarmed";
        abnormalEvent.severityLevel = evtSeverity;
        abnormalEvent.nodeType = ne.getNEType();
        abnormalEvent.evtType = eventData.getEvtType();
        // The record's time and date strings are combined into a Calendar and re-formatted as the
        // event's rise time.
        final Calendar calendar = TETL1FaultUtil.strToCalendarDateTime(dbchgData.getDbchgTimeStr(),
                dbchgData.getDbchgDateStr());
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
        // For an AID of "op1" the comment reads "User:op1".
        abnormalEvent.comment = "User:" + dbchgData.getDbchgAID();
        
        TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
    }
    
    /**
     * 处理DBCHG数据中的NE用户锁定/解锁事件
     * @param dbchgData 数据
     * @param neID 网元ID
     */
     public static void lockUnlcokNEUserEvent(TETL1DBCHGData dbchgData, int neID) {
         final TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
         if (ne == null) {
             return;
         }
         // Stays -1 unless the code is the inhibit or allow command; as above, a missing
         // definition for the ID ends the method.
         int eventID = -1;
         if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("INH-USER-SECU")) {
             eventID = TETL1EventConstants.NEUSERLOCK;
         } else if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("ALW-USER-SECU")) {
             eventID = TETL1EventConstants.NEUSERUNLOCK;
         }
         final TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(eventID);
         if (eventData == null) {
             return;
         }
         int evtSeverity = eventData.getEvtSeverity();
         
         final TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
         abnormalEvent.eventID = eventID;
         abnormalEvent.eventName = eventData.getEvtName();
         abnormalEvent.location = "-";
         abnormalEvent.direction = "-";
         abnormalEvent.objStr = ne.getNEName();
         abnormalEvent.severityStr = "Not Alarmed";
         abnormalEvent.severityLevel = evtSeverity;
         abnormalEvent.nodeType = ne.getNEType();
         abnormalEvent.evtType = eventData.getEvtType();
         final Calendar calendar = TETL1FaultUtil.strToCalendarDateTime(dbchgData.getDbchgTimeStr(),
                 dbchgData.getDbchgDateStr());
         abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
         // The same two codes choose the text, which uses the record's parameter rather than its
         // AID: parameter "op1" with INH-USER-SECU gives Inhibit "op1" to log in the NE. If
         // neither code matched, comment is left unset.
         if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("INH-USER-SECU")) {
             abnormalEvent.comment = "Inhibit \"" + dbchgData.getDbchgParam() + "\" to log in the NE";
         } else if (dbchgData.getDbchgCMDCode().equalsIgnoreCase("ALW-USER-SECU")) {
             abnormalEvent.comment = "Allow \"" + dbchgData.getDbchgParam() + "\" to log in the NE";
         }
         
         TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
     }
}
