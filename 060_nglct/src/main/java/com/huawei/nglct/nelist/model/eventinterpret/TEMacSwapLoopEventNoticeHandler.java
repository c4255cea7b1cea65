/*
 * Converts MAC swap-loop auto-clear notices into abnormal events for the event browse manager.
 * handleNotice acts only on command key 0x488D. For each Output it reads named parts, maps the two
 * port IDs to display names with convertPortIDtoPortName, and joins localized labels and values
 * with commas. It then adds one event stamped with the current time and the NE's name and type.
 * The synchronized handleNotice means one handler instance interprets one notice at a time.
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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEMacSwapLoopEventNoticeHandler implements NoticeHandler
{
    /** MacSwapLoop 告警监听*/
    public static final int NSEVT_ETHN_MACSWAPLOOP_AUTOCLEAR = 0x488D;
    /**
     * 实现handleNotice方法
     * 
     * @param cmdKey 命令码
     * @param neID 网元ID
     * @param oper 事件内容
     * @see NoticeHandler
     */
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    { 
        if (cmdKey == NSEVT_ETHN_MACSWAPLOOP_AUTOCLEAR)
        {
            eventinterpretEvent(cmdKey,neID, oper);
        }
    }
    /**
     * 
     * 事件中内容解释为字符串
     * 
     * @param oper 事件内容
     */
    private void eventinterpretEvent(int cmdKey,int neID, Operation oper)
    {
        StringBuffer des = new StringBuffer(50);
        
        /**MACSWAPLOOP 告警监听*/
        
        //板卡槽位
        int slotId = 0;
        //入端口
        int importPortId = 0;
        String importPort = null;
        //源MAC地址
        String srcMacAddr = null;
        //目的MAC地址
        String desMacAddr=null;
        
        //VLAN ID
        int vlanId = 0;
        //环回端口
        int loopPortId = 0;
        String loopPort = null;
        
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            // Clears the shared buffer so each Output's comment starts empty.
            des.setLength(0);
      
            // Parts are fetched by name, not position. Slot, ports and VLAN are parsed as int and
            // throw NumberFormatException on non-numeric text, while both MAC addresses are copied
            // as raw strings.
            slotId = Integer.parseInt(outputArr[i].getPart("slotid").getValue());
            importPortId = Integer.parseInt(outputArr[i].getPart("importPortId").getValue());
            srcMacAddr = outputArr[i].getPart("srcMacAddr").getValue();
            desMacAddr= outputArr[i].getPart("desMacAddr").getValue();
            vlanId = Integer.parseInt(outputArr[i].getPart("vlanid").getValue());
            loopPortId = Integer.parseInt(outputArr[i].getPart("loopPortId").getValue());
            
            // Both port IDs go through the same mapping, so the input port and the loop port are
            // labelled alike.
            importPort=convertPortIDtoPortName(importPortId);
            loopPort=convertPortIDtoPortName(loopPortId);
            
            //新建一个环回事件
            TEAbNormalEvent macSwapLoopEvent = new TEAbNormalEvent();
            macSwapLoopEvent.eventID = cmdKey;
            // Fields are joined by a literal comma whatever the locale, e.g. slot 3 and input port
            // 5 begin the text as the slot label, "3", a comma, the input port label, then
            // "PORT5".
            des.append(TENEListUtils.getString("MACSWAPLOOP_SLOT"));
            des.append(slotId);
            des.append(',').append(TENEListUtils.getString("MACSWAPLOOP_INPORT"));
            des.append(importPort);
            des.append(',').append(TENEListUtils.getString("MACSWAPLOOP_SRC_MAC"));
            des.append(srcMacAddr);
            des.append(',').append(TENEListUtils.getString("MACSWAPLOOP_DES_MAC"));
            des.append(desMacAddr);
            des.append(',').append(TENEListUtils.getString("MACSWAPLOOP_VLAN_ID"));
            des.append(vlanId);
            des.append(',').append(TENEListUtils.getString("MACSWAPLOOP_LOOPPORT"));
            des.append(loopPort);
            macSwapLoopEvent.comment = des.toString();
             // The time stamp is taken when the notice is interpreted, in the default time zone
             // and locale.
             Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale
                    .getDefault());
            macSwapLoopEvent.timeStr = startTime;
            macSwapLoopEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            macSwapLoopEvent.objStr = ne.getNEName();
            macSwapLoopEvent.nodeType = ne.getNEType();
            
            macSwapLoopEvent.eventName = TENEListUtils.getString("macswaploop");
            // Severity 3 selects key "3" in ALARM_SOURCE_FILE, and type 1 selects "alarmType1".
            macSwapLoopEvent.severityLevel = 3;
            macSwapLoopEvent.severityStr = TENEListUtils.getString(String
                    .valueOf(macSwapLoopEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            macSwapLoopEvent.eventType = 1;
            macSwapLoopEvent.typeStr = TENEListUtils.getString("alarmType"
                    + macSwapLoopEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            // One event per Output, all under the same neID.
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, macSwapLoopEvent);
                
            }
    }
    
    
    /**
     * IDs below 32768 become plain ports, and IDs at or above it become VCTRUNK numbers counted
     * from 32768. For example, 5 gives "PORT5", 32768 gives "VCTRUNK0" and 32769 gives "VCTRUNK1";
     * a negative ID takes the first branch, so -1 gives "PORT-1".
     */
    private String convertPortIDtoPortName(int portId)
    {
        int VCTRUNK = 32768;
        String portName = "";
        if (portId < VCTRUNK)
        {
            portName = "PORT" + portId;
        }
        else
        {
            portName = "VCTRUNK" + (portId - VCTRUNK);
        }
        return portName;
    }
}
