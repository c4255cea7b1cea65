/*
 * Holds one TL1 abnormal event as public fields and turns it into a RowParams row of named string
 * values for a given network element. toRowParam reads these fields in a fixed order. It takes the
 * node type from the event, or from the NE object when the event has none. It converts the
 * raise-time string into network-manager time for that NE and looks up an event-type label in a
 * language-specific ini file. equals treats two events as the same when their ID, mod2, raise
 * time, comment, location and direction match.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class TETL1AbNormalEvent
{
    // 异常事件的序号
    public int eventID = 0;

    // 事件名称
    public String eventName = "";

    /**
     * Takes part in equals, where it must match exactly together with eventID, location and
     * direction.
     */
    public String mod2 = "";

    // 告警级别，'1'、'2'、'3'、'4'
    public int severityLevel = 0;

    // 告警级别，"危急"、"主要"、"次要"、"警告"
    public String severityStr = "";

    // 告警产生位置

    public String location = "";

    // 告警方向
    public String direction = "";

    // 异常对象
    public String objStr = "";

    // 事件发生的时间
    public Calendar timeStr = null;

    // 告警时间
    public Date risedDate = null;

    // 告警时间（时间字符串）
    public String timeRiseStr = "";

    // 异常事件的描述信息
    public String comment = "";

    // 告警的nodetype信息，用于确定告警的devtype信息
    public int nodeType = 0;

    // 域的类型
    public int domainType = 0;

    // 事件类型，默认值-1
    public int evtType = -1;

    // 设备类型信息
    private static final HashMap<Integer, String> devTypeMap = new HashMap<Integer, String>();

    /**
     * Built once at class load from the current language, giving a relative path of the form
     * res/alarmsource_<language>.ini under the platform separator.
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator
        + "alarmsource_" + TENEListUtils.getLanguage() + ".ini";

    /**
     * Only these five node types have printable names, so getNodeType with isPrint true returns
     * null for any other type.
     */
    static
    {
        devTypeMap.put(66, "Optix OSN 1800(NA)");
        devTypeMap.put(70, "Optix OSN 3800A");
        devTypeMap.put(71, "Optix OSN 6800A");
        devTypeMap.put(73, "OptiX OSN 8800 T32(NA)");
        devTypeMap.put(75, "OptiX OSN 8800 T64(NA)");
    }

    /**
     * 对象转rowparam
     * <br>
     * 
     * @param neID 网元ID
     * @param isPrint 是否输出设备类型名称
     * @return RowParams 行数据
     * @see com.huawei.nglct.common.datainterface.RowParams
     */
    public RowParams toRowParam(int neID, boolean isPrint)
    {
        RowParams rtnRowParams = new RowParams();

        Param param = new Param();
        param.setName("eventID");
        param.setValue(String.valueOf(this.eventID));
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("eventName");
        param.setValue(this.eventName);
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("eventLocation");
        param.setValue(this.location);
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("eventDirection");
        param.setValue(this.direction);
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("severityLevel");
        param.setValue(String.valueOf(this.severityLevel));
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("eventLevel");
        param.setValue(this.severityStr);
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("monObj");
        param.setValue(this.objStr);
        rtnRowParams.addParam(param);

        // The node type param has no value yet; it gets one from the steps below, and an empty
        // string when no name is found.
        param = new Param();
        param.setName("nodeType");

        String nodeTypeStr;

        // The cast requires neID to name a TL1 NE object, and ne is dereferenced only when the
        // event carries no node type of its own.
        TENE ne = (TETL1NE) TENEListUtils.getNEObj(neID);

        // Both 0 and -1 count as no node type, so the NE's own type is used instead; for example,
        // nodeType 0 with NE type 70 and isPrint true gives "Optix OSN 3800A".
        if (-1 == nodeType || 0 == nodeType)
        {
            nodeTypeStr = getNodeType(isPrint, ne.getNEType());
        }
        else
        {
            nodeTypeStr = getNodeType(isPrint, nodeType);
        }

        // Null only comes from the name lookup, for example isPrint true with type 99, which is
        // not in devTypeMap, and is sent as an empty string.
        if (nodeTypeStr == null)
        {
            param.setValue("");
        }
        else
        {
            param.setValue(nodeTypeStr);
        }

        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("risedTime");

        // timeRiseStr must parse with the pattern yyyy-MM-dd HH:mm:ss; the parsed time is shifted
        // from NE time to NM time for this neID and sent as epoch milliseconds.
        long time = TEDateUtils.strToCalendar(this.timeRiseStr, "yyyy-MM-dd HH:mm:ss").getTimeInMillis();
        time = TEDateUtils.getTL1NMTimeFromNETime(neID, time).getTimeInMillis();
        param.setValue(String.valueOf(time));
        rtnRowParams.addParam(param);

        param = new Param();
        // The param name is matched as spelled here, so it must not be changed independently of
        // whatever reads it.
        param.setName("desciption");
        param.setValue(this.comment.trim());
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("domainType");
        param.setValue(String.valueOf(this.domainType));
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("evtType");
        // The label key is "alarmType_" followed by the number, so the default evtType of -1 looks
        // up "alarmType_-1".
        param.setValue(convertAlarmTypeToStr(this.evtType));
        rtnRowParams.addParam(param);

        return rtnRowParams;
    }

    /**
     * nodeType转字符串 <br>
     * 
     * @param nodetype nodeType值
     * @return String nodeType对应的字符串
     */
    private String getNodeType(boolean isPrint, int nodetype)
    {
        // With isPrint the name comes from devTypeMap or is null; without it the decimal type is
        // returned, for example 73 becomes "73".
        if (isPrint)
        {
            return devTypeMap.get(nodetype);
        }
        else
        {
            return String.valueOf(nodetype);
        }
    }

    /**
     * evttype转字符串 <br>
     * 
     * @param aeType 事件类型
     * @return String 事件类型对应的字符串
     */
    private String convertAlarmTypeToStr(int aeType)
    {
        return TENEListUtils.getString("alarmType_" + aeType, ALARM_SOURCE_FILE);
    }

    /**
     * 判断两个异常事件是否相同<br>
     * 
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        // An event matches when eventID, mod2, location and direction are equal exactly and
        // timeRiseStr and comment are equal ignoring case; the string fields of the argument are
        // dereferenced, so they must not be null.
        if (obj == null)
        {
            return false;
        }

        if (obj.getClass() != getClass())
        {
            return false;
        }
        TETL1AbNormalEvent Event = (TETL1AbNormalEvent) obj;
        if (Event.eventID == this.eventID)
        {
            if (Event.mod2.equals(this.mod2)
              && Event.timeRiseStr.equalsIgnoreCase(this.timeRiseStr)
              && Event.comment.equalsIgnoreCase(this.comment)
              && Event.location.equals(this.location)
              && Event.direction.equals(this.direction))
            {
                return true;
            }
            return false;
        }
        return false;
    }
}
