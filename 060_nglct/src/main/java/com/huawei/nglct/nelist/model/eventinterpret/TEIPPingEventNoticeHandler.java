/*
 * Turns an unsolicited device notice about a ping or ARP packet into an abnormal event in the
 * event browser. handleNotice reads the port, MAC and VLAN fields from the first output of the
 * operation. It picks a localized template by the operation's command id and fills it with the IP
 * or ARP fields of that branch. The finished record gets the NE name and type, the handling time,
 * and fixed severity and type codes, and is then passed to TEEventBrowseMgr under the same NE id.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEIPPingEventNoticeHandler implements NoticeHandler
{
    /**
     *  事件主动上报回调函数
     */
    public void handleNotice(final int cmdKey, final int neID,final Operation oper)
    {

        //取出事件数据
        int eventID = cmdKey;
        // Only the first output entry is read; any further entries in the notice are ignored.
        Output output = oper.getOutput()[0];
        // Integer.valueOf throws NumberFormatException if a part is missing or not numeric, which
        // ends the notice before any event is added.
        int slotID = Integer.valueOf(output.getPartValue("slotid"));
        int port = Integer.valueOf(output.getPartValue("port"));
        //描述文件拼装
        StringBuffer portStr = new StringBuffer();
        // Builds the location text as slot, board name and port name joined by hyphens; for
        // example, slot 3 with board name B and port name P gives "3-B-P".
        portStr.append(slotID).append("-")
            .append(TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardName()).append("-")
            .append(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID,slotID, port));
        String snkMac = TEConvertUtil.strToMAC(output.getPartValue("snkmac"));
        String srcmac = TEConvertUtil.strToMAC(output.getPartValue("srcmac"));
        int vlanid = Integer.valueOf(output.getPartValue("vlanid"));
        int vlanpri = Integer.valueOf(output.getPartValue("vlanpri"));

        // The key is the command id plus "_Content", for example "18510_Content"; the returned
        // text serves as a String.format template, and for any command id other than the two
        // handled below it is kept unformatted.
        String comment = TENEListUtils.getString(oper.getCmdid() + "_Content");
        if(oper.getCmdid() == 18510)
        {
            // The IP branch fills nine placeholders; iptype and pingtype pick further resource
            // keys, such as "18510_type_1" and "18510_packettype_2".
            int type = Integer.valueOf(output.getPartValue("iptype"));
            long srcip = Long.valueOf(output.getPartValue("srcip"));
            long snkip = Long.valueOf(output.getPartValue("snkip"));
            int pingtype = Integer.valueOf(output.getPartValue("pingtype"));
            comment = String.format(comment, portStr.toString(), snkMac, srcmac, String.valueOf(vlanid),
                String.valueOf(vlanpri),TENEListUtils.getString(oper.getCmdid() + "_type_" + type),
                IPAddressUtil.convertIPLongToStr(srcip),IPAddressUtil.convertIPLongToStr(snkip),
                TENEListUtils.getString(oper.getCmdid() + "_packettype_" + pingtype));
        }
        else if(oper.getCmdid() == 18509)
        {

            // The ARP branch fills ten placeholders, adding the ARP sender and target MAC and IP
            // after the shared port, MAC, VLAN and type values.
            int type = Integer.valueOf(output.getPartValue("arptype"));
            String arpsrcmac = TEConvertUtil.strToMAC(output.getPartValue("arpsrcmac"));
            long arpsrcip = Long.valueOf(output.getPartValue("arpsrcip"));
            String arpsnkmac = TEConvertUtil.strToMAC(output.getPartValue("arpsnkmac"));
            long arpsnkip = Long.valueOf(output.getPartValue("arpsnkip"));
            comment = String.format(comment, portStr.toString(), snkMac, srcmac, String.valueOf(vlanid),
                String.valueOf(vlanpri),TENEListUtils.getString(oper.getCmdid() + "_type_" + type), arpsrcmac,
                IPAddressUtil.convertIPLongToStr(arpsrcip), arpsnkmac, IPAddressUtil.convertIPLongToStr(arpsnkip));
        }

        //数据呈现至告警平台
        TEAbNormalEvent ipPingEvent = new TEAbNormalEvent();
        ipPingEvent.eventID = eventID;
        ipPingEvent.eventName = TENEListUtils.getString(String.valueOf(eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ipPingEvent.objStr = ne.getNEName();
        ipPingEvent.nodeType = ne.getNEType();
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),Locale.getDefault());
        ipPingEvent.timeStr = startTime;
        ipPingEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // Severity 4 and event type 1 also act as lookup keys, "4" and "alarmType1", in the alarm
        // resource file.
        ipPingEvent.severityLevel = 4;
        ipPingEvent.severityStr = TENEListUtils.getString(String.valueOf(ipPingEvent.severityLevel),TENEListUtils.ALARM_SOURCE_FILE);
        ipPingEvent.eventType = 1;
        ipPingEvent.typeStr = TENEListUtils.getString(("alarmType"+ipPingEvent.eventType),TENEListUtils.ALARM_SOURCE_FILE);
        ipPingEvent.comment = comment;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, ipPingEvent);
    }
}
