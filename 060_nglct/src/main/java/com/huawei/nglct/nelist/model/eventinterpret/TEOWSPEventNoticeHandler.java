/*
 * Turns each output of an OWSP switch notice into a separate abnormal event. handleNotice does not
 * filter on cmdKey and forwards every call to eventinterpretEvent. That method reads ten integer
 * parts by position and builds a dash-separated description of label:text pairs. Each text comes
 * from a key formed from a prefix and the numeric code. It then sets time, NE, name, severity and
 * type, and adds the event to the browse manager under the NE id.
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

public class TEOWSPEventNoticeHandler implements NoticeHandler
{
    
    /**
     * Synchronized on the handler instance, so notices delivered to it are interpreted one at a
     * time.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation)
    {
        eventinterpretEvent(cmdKey, neID, operation);
    }
    
    /**
     * 处理OWSP切换事件
     * 
     * @param cmdKey
     * @param neID
     * @param operation
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation operation)
    {
        // 事件信息1——复窜保护切换信息编号
        int owspid = 0;
        // 事件信息2——西线路工作通道号
        int westchannel = 0;
        // 事件信息3——西线路保护通道号
        int westprotectchannel = 0;
        // 事件信息4——东线路工作通道号
        int eastchannel = 0;
        // 事件信息5——东线路保护通道号
        int eastprotectchannel = 0;
        // 事件信息6——西向切换请求
        int westrequest = 0;
        // 事件信息7——东向切换请求
        int eastrequest = 0;
        // 事件信息8——当前业务状态
        int currstate = 0;
        // 事件信息9——业务西向状态
        int westdirect = 0;
        // 事件信息10——业务东向状态
        int eastdirect = 0;
        
        TEAbNormalEvent owspEvent = null;
        // 描述信息(表单注释)
        StringBuffer des = new StringBuffer(150);
        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            des.setLength(0);
            // Parts are read by position 0 to 9, not by name, so the order of parts in each output
            // decides the meaning of each value. A non-numeric value makes parseInt throw, which
            // stops the loop; events already added for earlier outputs remain.
            owspid = Integer.parseInt(outputArr[i].getPart(0).getValue());
            westchannel = Integer.parseInt(outputArr[i].getPart(1).getValue());
            westprotectchannel = Integer.parseInt(outputArr[i].getPart(2).getValue());
            eastchannel = Integer.parseInt(outputArr[i].getPart(3).getValue());
            eastprotectchannel = Integer.parseInt(outputArr[i].getPart(4).getValue());
            westrequest = Integer.parseInt(outputArr[i].getPart(5).getValue());
            eastrequest = Integer.parseInt(outputArr[i].getPart(6).getValue());
            currstate = Integer.parseInt(outputArr[i].getPart(7).getValue());
            westdirect = Integer.parseInt(outputArr[i].getPart(8).getValue());
            eastdirect = Integer.parseInt(outputArr[i].getPart(9).getValue());
            owspEvent = new TEAbNormalEvent();
            // 类型
            owspEvent.eventID = cmdKey;
            // 1.创建告警详细原因描述
            des.append(TENEListUtils.getString("owspid")).append(':');
            des.append(owspid).append('-');
            des.append(TENEListUtils.getString("westchannel")).append(':');
            // The value text comes from a key made from the field name and the code, e.g.
            // westchannel 3 gives the key "westchannel_3".
            des.append(TENEListUtils.getString("westchannel_" + westchannel)).append('-');
            des.append(TENEListUtils.getString("westprotectchannel")).append(':');
            des.append(TENEListUtils.getString("westprotectchannel_" + westprotectchannel)).append('-');
            des.append(TENEListUtils.getString("eastchannel")).append(':');
            des.append(TENEListUtils.getString("eastchannel_" + eastchannel)).append('-');
            des.append(TENEListUtils.getString("eastprotectchannel")).append(':');
            des.append(TENEListUtils.getString("eastprotectchannel_" + eastprotectchannel)).append('-');
            des.append(TENEListUtils.getString("westrequest")).append(':');
            des.append(TENEListUtils.getString("westrequest_" + westrequest)).append('-');
            des.append(TENEListUtils.getString("eastrequest")).append(':');
            des.append(TENEListUtils.getString("eastrequest_" + eastrequest)).append('-');
            des.append(TENEListUtils.getString("currstate")).append(':');
            des.append(TENEListUtils.getString("currstate_" + currstate)).append('-');
            des.append(TENEListUtils.getString("westdirect")).append(':');
            des.append(TENEListUtils.getString("westdirect_" + westdirect)).append('-');
            des.append(TENEListUtils.getString("eastdirect")).append(':');
            // The last pair takes no trailing dash.
            des.append(TENEListUtils.getString("eastdirect_" + eastdirect));
            owspEvent.comment = des.toString();
            // 2.发现时间
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            owspEvent.timeStr = startTime;
            owspEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // 3.告警对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            owspEvent.objStr = ne.getNEName();
            owspEvent.nodeType = ne.getNEType();
            owspEvent.eventName = TENEListUtils.getString("NSEVT_OWSP_SWITCH_STATE_" + cmdKey);
            // 4.告警级别 Severity
            owspEvent.severityLevel = 2;
            owspEvent.severityStr = TENEListUtils.getString(String.valueOf(owspEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            // 5.告警类型
            owspEvent.eventType = 1;
            // 告警类型描述
            owspEvent.typeStr = TENEListUtils.getString("alarmType" + owspEvent.eventType,
                    TENEListUtils.ALARM_SOURCE_FILE);
            // 6.加入异常事件列表
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, owspEvent);
        }
    }
}
