/*
 * Turns switch-state notices into event-browser entries. handleNotice maps command key 16677 to
 * the text-key prefix "PWAPS" and 0x4044 to "APS". eventinterpretEvent then builds one abnormal
 * event per output by reading five parts by name. It adds the event under the NE id with the local
 * handling time, the NE's name and type, and a fixed severity and type.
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

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEPwApsSwitchEventNoticeHandler implements NoticeHandler
{
    
    /**
     * Not synchronized, unlike the other handlers here; the work below uses only local state, and
     * any other key is ignored.
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        if (cmdKey==16677)
        {
            eventinterpretEvent(cmdKey,neID,oper,"PWAPS");
        }else if(cmdKey==0x4044){
            eventinterpretEvent(cmdKey,neID,oper,"APS");
        }
        
    }

    /**
     * The prefix selects every resource key, so both kinds of notice share one layout and differ
     * only in their texts.
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper,String eventName)
    {
        
        TEAbNormalEvent pwApsEvent = null;
        Output output = null;
        
        StringBuilder des = new StringBuilder();
        

        Output[] outputArr = oper.getOutput();

        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            output = outputArr[i];

            pwApsEvent = new TEAbNormalEvent();

            pwApsEvent.eventID = cmdKey;

            des.setLength(0);
            des.append(TENEListUtils.getString(eventName+"apsid") + ":");// id

            // The group id is appended as its raw text and never parsed, so no number check is
            // done on it.
            des.append(output.getPartValue("groupid") + ",");

            des.append(TENEListUtils.getString(eventName+"switchmode") + ":");// 倒换模式
            // With prefix "APS" and switchstate 1 the key is "APSswitchmode_1"; the other fields
            // follow the same pattern.
            des.append(TENEListUtils.getString(eventName+"switchmode_" + output.getPartValue("switchstate")) + ",");

            des.append(TENEListUtils.getString(eventName+"protocolstatus") + ":");// 协议状态
            des.append(TENEListUtils.getString(eventName+"protocolstatus_" + output.getPartValue("protocolstate")) + ",");

            des.append(TENEListUtils.getString(eventName+"workstatus") + ":");// 工作通道状态
            // Work and protect states both use the "status_" keys, so the same value gives the
            // same text for both.
            des.append(TENEListUtils.getString(eventName+"status_" + output.getPartValue("workstate")) + ",");

            des.append(TENEListUtils.getString(eventName+"protectstatus") + ":");// 保护通道状态
            des.append(TENEListUtils.getString(eventName+"status_" + output.getPartValue("protectstate")));

            pwApsEvent.comment = des.toString();

            pwApsEvent.timeStr = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());


            pwApsEvent.timeRiseStr = TEDateUtils.calendarToStr(pwApsEvent.timeStr);

            TENE ne = TENEListMgr.getInstance().getNE(neID);

            pwApsEvent.objStr = ne.getNEName();

            pwApsEvent.nodeType = ne.getNEType();

            // The name comes from key "PWAPS_EVT_STATE" or "APS_EVT_STATE". Severity 2 and type 1
            // give the keys "2" and "alarmType1".
            pwApsEvent.eventName = TENEListUtils.getString(eventName+"_EVT_STATE");

            pwApsEvent.severityLevel = 2;

            pwApsEvent.severityStr = TENEListUtils.getString(String.valueOf(pwApsEvent.severityLevel),TENEListUtils.ALARM_SOURCE_FILE);

            pwApsEvent.eventType = 1;
            pwApsEvent.typeStr = TENEListUtils.getString("alarmType" + pwApsEvent.eventType,TENEListUtils.ALARM_SOURCE_FILE);
            
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, pwApsEvent);
        }
    }

}
