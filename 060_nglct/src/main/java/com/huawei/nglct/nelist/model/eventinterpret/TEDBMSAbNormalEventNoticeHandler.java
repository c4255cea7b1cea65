/*
 * Turns three kinds of database notices from a network element into abnormal-event records for the
 * event browser. handleNotice picks one of three builders by command key and ignores any other
 * key. Each builder fills a fresh TEAbNormalEvent with a fixed event id, a localized name and
 * description, the element's name, the current local time, severity 1 and type 1. It then hands
 * the event to the TEEventBrowseMgr singleton under the same element id. The operation payload is
 * never read, so each handled notice yields exactly one event.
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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Notice handler whose three builders differ only in event id and description key; a change to the
 * shared fields must be made in all three.
 */
public class TEDBMSAbNormalEventNoticeHandler implements NoticeHandler
{
    /**
     * Each builder assigns this before reading it, so no value left from an earlier notice is
     * used.
     */
    private TENE ne = null;
    
    @Override
    public void handleNotice(int cmdKey, int neID, Operation operation)
    {
        // 28449 goes to the protect builder (event 37), 28450 to the fail builder (event 36) and
        // 28451 to the delete builder (event 38); other keys produce no event.
        switch (cmdKey)
        {
            case 28449:
                interpretDBProtectEvent(cmdKey, neID, operation);
                break;
            case 28450:
                interpretDBFailEvent(cmdKey, neID, operation);
                break;
            case 28451:
                interpretDBDelEvent(cmdKey, neID, operation);
                break;
            default:
                break;
        }
    }
    
    /**
     * 告警备份文件被删除事件处理
     * 
     * @param neID
     * @param operation
     */
    private void interpretDBDelEvent(int cmdKey, int neID, Operation operation)
    {
        // The event name is found by using this id as a resource key, so 38 resolves through key
        // "38".
        int eventID = 38;
        StringBuffer descriptionStr = new StringBuffer();
        
        String dbDelStr = TENEListUtils.getString("DB_DEL_DESCRIPTION");
        descriptionStr.append(dbDelStr);
        
        TEAbNormalEvent dbDelEvent = new TEAbNormalEvent();
        dbDelEvent.eventID = eventID;
        dbDelEvent.eventName = TENEListUtils.getString(String.valueOf(dbDelEvent.eventID));
        // The element is looked up on every notice, so the event carries the name the element has
        // when the notice arrives.
        ne = TENEListMgr.getInstance().getNE(neID);
        dbDelEvent.objStr = ne.getNEName();
        
        // The handling moment, in the default time zone and locale, is stored twice: as the
        // Calendar and as formatted text.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        dbDelEvent.timeStr = startTime;
        dbDelEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        // Severity 1 becomes display text by looking up key "1" in the alarm resource file.
        dbDelEvent.severityLevel = 1;
        dbDelEvent.severityStr = TENEListUtils.getString(String.valueOf(dbDelEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        
        // Type 1 becomes display text through key "alarmType1" in the same file.
        dbDelEvent.eventType = 1;
        dbDelEvent.typeStr = TENEListUtils.getString("alarmType" + dbDelEvent.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);
        
        dbDelEvent.comment = descriptionStr.toString();
        // The event is filed under the notice's element id, not under the looked-up element
        // object.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, dbDelEvent);
    }
    
    /**
     * 数据库保护事件处理
     * 
     * @param neID
     * @param operation
     */
    private void interpretDBProtectEvent(int cmdKey, int neID, Operation operation)
    {
        // Event 37 gets its name from resource key "37"; the rest of the record matches the other
        // two builders.
        int eventID = 37;
        StringBuffer descriptionStr = new StringBuffer();
        
        String dbProtectStr = TENEListUtils.getString("DB_PROTECT_DESCRIPTION");
        descriptionStr.append(dbProtectStr);
        
        TEAbNormalEvent dbProtectEvent = new TEAbNormalEvent();
        dbProtectEvent.eventID = eventID;
        dbProtectEvent.eventName = TENEListUtils.getString(String.valueOf(dbProtectEvent.eventID));
        ne = TENEListMgr.getInstance().getNE(neID);
        dbProtectEvent.objStr = ne.getNEName();
        
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        dbProtectEvent.timeStr = startTime;
        dbProtectEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        dbProtectEvent.severityLevel = 1;
        dbProtectEvent.severityStr = TENEListUtils.getString(String.valueOf(dbProtectEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        
        dbProtectEvent.eventType = 1;
        dbProtectEvent.typeStr = TENEListUtils.getString("alarmType" + dbProtectEvent.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);
        
        dbProtectEvent.comment = descriptionStr.toString();
        
        // Filed under the same element id that the notice carried.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, dbProtectEvent);
    }
    
    /**
     * Alarm & Log备份文件生成失败事件处理
     * 
     * @param neID
     * @param operation
     */
    private void interpretDBFailEvent(int cmdKey, int neID, Operation operation)
    {
        // Event 36 gets its name from resource key "36"; only the id and the DB_FAIL_DESCRIPTION
        // text differ from the other builders.
        int eventID = 36;
        StringBuffer descriptionStr = new StringBuffer();
        
        String dbFailStr = TENEListUtils.getString("DB_FAIL_DESCRIPTION");
        descriptionStr.append(dbFailStr);
        
        TEAbNormalEvent dbFailEvent = new TEAbNormalEvent();
        dbFailEvent.eventID = eventID;
        dbFailEvent.eventName = TENEListUtils.getString(String.valueOf(dbFailEvent.eventID));
        ne = TENEListMgr.getInstance().getNE(neID);
        dbFailEvent.objStr = ne.getNEName();
        
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        dbFailEvent.timeStr = startTime;
        dbFailEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        dbFailEvent.severityLevel = 1;
        dbFailEvent.severityStr = TENEListUtils.getString(String.valueOf(dbFailEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        
        dbFailEvent.eventType = 1;
        dbFailEvent.typeStr = TENEListUtils.getString("alarmType" + dbFailEvent.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);
        
        dbFailEvent.comment = descriptionStr.toString();
        // One event per notice, filed under the notice's element id.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, dbFailEvent);
    }
}
