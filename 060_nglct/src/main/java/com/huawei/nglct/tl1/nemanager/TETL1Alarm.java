/*
 * Holds one TL1 alarm reported by a network element and turns it into the named parameters the
 * client displays or prints. The full constructor converts the element's local date and time
 * strings into a network-management start time. The static parse methods then derive the
 * monitored-object text from the AID and the element's configuration. They must run before
 * toRowParam or toPrintRow, or the monObj value stays empty. Both row builders emit the same
 * eleven parameters, using localized labels looked up in ALARM_SOURCE_FILE. Two alarms are equal
 * when their serial numbers match.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.io.File;
import java.util.Calendar;

public class TETL1Alarm
{
    /**
     * 
     * 告警对象的标识
     */
    private String slotAid = "";
 
    /**
     * 告警对象类型
     */
    private String slotAidType = "";
 
    /**
     * 告警级别
     */
    private String alarmLevel = "";
 
    /**
     * 告警名称
     */
    private String alarmName = "";
 
    /**
     * 告警开始日期
     */
    private String alarmDate = "";
 
    /**
     * 告警开始时间
     */
    private String alarmTime = "";
 
    /**
     * 告警位置
     */
    private String location = "";
 
    /**
     * 告警方向
     */
    private String direction = "";
 
    /**
     * 告警详细信息
     */
    private String almDetail = "";
 
    /**
     * 告警流水号
     */
    private String alarmSN = "";
 
    /**
     * 告警类型
     */
    private int aeType = -1;
 
    private int mod2Type = -1;
 
    private int neID = -1;
 
    private Calendar startDateTime = null;
 
    private Calendar endTime = null;
 
    /**
     * 告警原因
     */
    private String almReason = null;
 
    /**
     * 监控对象
     */
    private String MonObject = "";
 
    /**
     * 无效的单板类型
     */
    private static final int INVALID_BDTYPE = -1;

    /**
     * Language-specific resource file, resolved once at class load. Every label lookup for level,
     * type, location and direction reads it.
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_" + TENEListUtils.getLanguage()
            + ".ini";
 
    /**
     * Shared configuration singleton, captured at class load. It supplies the NE names used by
     * both parse methods.
     */
    private static TEConfigurationDataMgr configDataMgr = TEConfigurationDataMgr.getInstance();
 
    /**
     * Leaves almReason and startDateTime null, so both must be set before getAlmReason, toRowParam
     * or toPrintRow is called.
     */
    public TETL1Alarm()
    {}
 
    /**
     * alarmTime must be "hour-minute-second" and alarmDate "year-month-day", each with at least
     * three dash-separated numbers. Otherwise the parsed Calendar is null and the start-time
     * conversion fails.
     */
    public TETL1Alarm(String slotAid, String slotAidType, String alarmName,
            String alarmLevel, String alarmSRVEFF, String alarmDate,
            String alarmTime, String location, String direction, String alarmSN,
            String almDetail, String almReason, int aeType, int mod2Type,
            int neid)
    {
        super();
        this.neID = neid;
        this.slotAid = slotAid;
        this.slotAidType = slotAidType;
        this.alarmName = alarmName;
        this.alarmLevel = alarmLevel;
        this.alarmDate = alarmDate;
        this.alarmTime = alarmTime;
        this.location = location;
        this.direction = direction;
        this.alarmSN = alarmSN;
        this.almDetail = almDetail;
        this.almReason = almReason;
        this.aeType = aeType;
        // The NE-local wall-clock time is turned into epoch millis, then shifted to
        // network-management time for this neid.
        this.startDateTime = TEDateUtils.getTL1NMTimeFromNETime(neid, strToCalendarDateTime(this.alarmTime, this.alarmDate).getTimeInMillis());
        this.mod2Type = mod2Type;
    }
    /**
     * Returns null for null input or when either string has fewer than three dash-separated
     * fields. Non-numeric fields throw NumberFormatException.
     */
    private Calendar strToCalendarDateTime(String alarmTime2, String alarmDate2)
    {
        if (alarmTime2 == null || alarmDate2 == null)
        {
            return null;
        }
        String[] strTime = alarmTime2.split("-");
        String[] strDate = alarmDate2.split("-");
        if (strTime.length <= 2 || strDate.length <= 2)
        {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = Integer.parseInt(strTime[0]);
        int minuter = Integer.parseInt(strTime[1]);
        int second = Integer.parseInt(strTime[2]);
        int year = Integer.parseInt(strDate[0]);
        int month = Integer.parseInt(strDate[1]);
        int day = Integer.parseInt(strDate[2]);
        // Calendar months are zero-based, so a date whose second field is 3 becomes Calendar month
        // 2.
        calendar.set(year, month - 1, day, hour, minuter, second);
        return calendar;
    }
 
    /**
     * Set the endTime.<br>
     * @param endTime The endTime to set.
     */
 
    public void setEndTime(Calendar endTime)
    {
        this.endTime = endTime;
    }
 
    /**
     * get the endTime. <br>
     * @return Returns the endTime.
     */
 
    public Calendar getEndTime()
    {
        return this.endTime;
    }
 
    public void setAlarmName(String alarmName)
    {
        this.alarmName = alarmName;
    }
 
    public void setAlarmLevel(String alarmLevel)
    {
        this.alarmLevel = alarmLevel;
    }
 
    public void setStartTime(Calendar startDateTime)
    {
        this.startDateTime = startDateTime;
    }
 
    public void setAlmDetail(String almDetail)
    {
        this.almDetail = almDetail;
    }
 
    public void setAlmReason(String almReason)
    {
        this.almReason = almReason;
    }
 
    public String getAlarmName()
    {
        return alarmName;
    }
 
    public String getAlarmLevel()
    {
        return alarmLevel;
    }
 
    public Calendar getStartDateTime()
    {
        return startDateTime;
    }
 
    public String getAlmDetail()
    {
        // Returns the stored detail after TETL1FaultUtil.subStringSpecial processing, not the raw
        // field.
        return TETL1FaultUtil.subStringSpecial(almDetail);
    }
 
    /**
     * Strips the "[WDM]" and "[SONET]" tagged sections and keeps the WDM text. almReason must be
     * non-null.
     */
    public String getAlmReason()
    {
        String reason = "";
        int length = almReason.length();
        int sonet = almReason.indexOf("[SONET]");
        int wdm = almReason.indexOf("[WDM]");
        // The extra 1 skips the single character that follows each tag.
        int wdmLength = wdm + "[WDM]".length() + 1;
        int sonetLength = sonet + "[SONET]".length() + 1;
 
        if (-1 == sonet && wdm != -1)
        {                                       // 有WDM没有SONET
            reason = almReason.substring(wdmLength, length);
        }
        else if (-1 != sonet && wdm == -1)
        {                                   // 有SONET没有WDM
            reason = almReason.substring(sonetLength, length);
        }
        else if (-1 == sonet && -1 == wdm)
        {                                       // 都没有
            reason = almReason;
        }
        else if (sonet != -1 && wdm != -1)
        {                                   // 都存在
            // Example: for "[WDM] abc [SONET] def", wdm is 0, wdmLength is 6 and sonet is 10, so
            // the else branch returns "abc ". If WDM comes after SONET, its text runs to the end.
            if (wdm > sonet)
            {
                reason = almReason.substring(wdmLength, length);
            }
            else
            {
                reason = almReason.substring(wdmLength, sonet);
            }
        }
 
        return reason;
    }
 
    /**
     * @return Returns the slotAid.
     */
 
    public String getSlotAid()
    {
        return slotAid;
    }
 
    /**
     * @return Returns the slotAidType.
     */
 
    public String getSlotAidType()
    {
        return slotAidType;
    }
 
    /**
     * @return Returns the location.
     */
 
    public String getAlarmLocation()
    {
        return location;
    }
 
    /**
     * @return Returns the direction.
     */
 
    public String getAlarmDirection()
    {
        return direction;
    }
 
    /**
     * @return Returns the aeType.
     */
 
    public int getAlarmType()
    {
        return aeType;
    }
 
    @Override
    public boolean equals(Object obj)
    {
 
        if (obj == this)
        {
            return true;
        }
 
        if (!(obj instanceof TETL1Alarm))
        {
            return false;
        }
 
        TETL1Alarm alm = (TETL1Alarm) obj;
        // Identity rests on the serial number alone, which keeps equals consistent with hashCode.
        return alm.getAlarmSN().equals(alarmSN);
    }
 
    @Override
    public int hashCode()
    {
        // alarmSN must be decimal integer text; anything else makes hashCode throw
        // NumberFormatException.
        return Integer.parseInt(this.alarmSN);
    }
 
    @Override
    public String toString()
    {
        return "TEALarm (AID:" + slotAid + ")";
    }
 
    /**
     * 
     * @return Returns the monObject.
     */
 
    public String getMonObject()
    {
        return MonObject;
    }
 
    public void setMonObject(String monObject)
    {
        MonObject = monObject;
    }
 
    /**
     * Sets the monitored object to "neName-aid" with no AID parsing. A null AID leaves it
     * unchanged.
     */
    public static void parseENVAlarmParam(TETL1Alarm alarm, int neID)
    {
        String aid = alarm.getSlotAid();
        StringBuffer sb = new StringBuffer();
 
        if (aid == null)
        {
            return;
        }
 
        String neName = configDataMgr.getNEName(neID);
        sb.append(neName);
        sb.append("-");
        sb.append(aid);
        alarm.setMonObject(sb.toString());
    }
 
    /**
     * Builds "neName-slotName-boardName[-portName][-aidType][:path]" from the parsed AID. AIDs
     * that address only the NE or a shelf get the shorter form instead.
     */
    public static void parseAlarmParam(TETL1Alarm alarm, int neID)
    {
        String aid = alarm.getSlotAid();
        StringBuffer sb = new StringBuffer();
 
        if (aid == null)
        {
            return;
        }
 
        // As used here, the parsed array holds a type at index 0, then shelf, slot, port and path.
        // The value -1 means absent.
        String[] aidarr = TETL1CommonUtil.parseAID(aid, neID);
 
        String neName = configDataMgr.getNEName(neID);
 
        // Shelf-level and NE-level AIDs skip the board lookup entirely. Only "COM" and "SHELF-"
        // AIDs append the raw AID after the NE name.
        if (isValidAid(aidarr))
        {
            sb.append(neName);
            if (aid.equals("COM") || aid.startsWith("SHELF-"))
            {
                sb.append("-");
                sb.append(aid);
            }
            alarm.setMonObject(sb.toString());
            return;
        }
 
        int slotNMID = TETL1CommonUtil.getNMSlotStr(aid, neID);
 
        String newSlotID = TETL1CommonUtil.getShelfSlotName(neID, slotNMID);
 
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neID,
                slotNMID);
        
        // An unknown board is only logged; the name is still built with whatever getBoardTypeName
        // returns for -1.
        if (boardType == TETL1Alarm.INVALID_BDTYPE)
        {
            TELogFactory.getNormalLogger().info(
                    "TETL1Alarm get boardType fail! slotid=" + newSlotID);
        }
 
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
 
        int portID = Integer.parseInt(aidarr[3]);
        int pathID = Integer.parseInt(aidarr[4]);
        sb.append(neName);
        sb.append("-");
        sb.append(newSlotID);
        sb.append("-");
        sb.append(boardName);
 
        if (portID != -1)
        {
            sb.append("-");
            String portName;
            // Equipment alarms carry no facility type of their own, so their port name is resolved
            // as a "FAC" port. Other types use their own AID type.
            if (alarm.getSlotAidType().equals("EQPT"))
            {
               portName=TETL1CommonUtil.getPortNameFromNEPort("FAC", slotNMID, portID, neID);
               sb.append(portName);
            }
            else{
            	portName=TETL1CommonUtil.getPortNameFromNEPort(aidarr[0], slotNMID, portID, neID);
            	sb.append(portName);
            }
        }
        // Example: port 2, slot AID type "OCH" and path 1 give "...-boardName-portName-OCH:1".
        if(!alarm.getSlotAidType().equals("")){
            sb.append("-");
            sb.append(alarm.getSlotAidType());
        }
 
        if (pathID != -1)
        {
            sb.append(":");
            sb.append(pathID);
        }
 
        alarm.setMonObject(sb.toString());
 
    }
 
    /**
     * 判断AID是否只指向网元或子架（除首项外各项均为-1）
     */
 
    private static boolean isValidAid(String[] aid)
    {
        // An AID whose first field is "SHELF" counts as shelf-level, whatever its other fields
        // hold.
        if (aid[0].equalsIgnoreCase("SHELF"))
        {
            return true;
        }
        int len = aid.length;
        for (int i = 1; i < len; i++)
        {
            // Every field after the first must parse as an integer, or a NumberFormatException
            // propagates to parseAlarmParam.
            if (Integer.parseInt(aid[i]) != -1)
            {
                return false;
            }
        }
        return true;
    }
 
    /**
     * 
     * 将当前对象转换为RowParams
     * @return 
     */
 
    public RowParams toRowParam()
    {
        // Row for the alarm table. It shares its parameter names and order with toPrintRow and
        // differs only in how startTime is written.
        RowParams row1 = new RowParams();
        Param param = new Param();
        param.setName("alarmLevel");
        param.setValue(convertAlarmLevel(this.getAlarmLevel()));
        row1.addParam(param);
 
        param = new Param();
        param.setName("level");
        param.setValue(String.valueOf(TETL1FaultUtil.getTL1AlarmLevel(this.getAlarmLevel())));
        row1.addParam(param);
 
        param = new Param();
        param.setName("alarmName");
        param.setValue(getAlarmName());
        row1.addParam(param);
 
        param = new Param();
        param.setName("alarmLocation");
        param.setValue(converAlarmLocation(this.getAlarmLocation()));
        row1.addParam(param);
 
        param = new Param();
        param.setName("alarmDirection");
        param.setValue(convertAlarmDirection(this.getAlarmDirection()));
        row1.addParam(param);
 
        param = new Param();
        param.setName("monObj");
        param.setValue(getMonObject());
        row1.addParam(param);
 
        param = new Param();
        param.setName("startTime");
        // startTime is sent as epoch milliseconds so the receiver can sort and format it;
        // startDateTime must be non-null.
        long date = getStartDateTime().getTimeInMillis();
        param.setValue(String.valueOf(date));
        row1.addParam(param);
 
        param = new Param();
        param.setName("almReason");
        param.setValue(getAlmReason());
        row1.addParam(param);
 
        param = new Param();
        param.setName("alarmDetail");
        param.setValue(this.getAlmDetail());
        row1.addParam(param);
 
        param = new Param();
        param.setName("alarmType");
        param.setValue(convertAlarmTypeToStr(aeType));
        row1.addParam(param);
 
        param = new Param();
        param.setName("evtSerialNum");
        param.setValue(alarmSN);
        row1.addParam(param);
 
        return row1;
    }
 
    private String convertAlarmTypeToStr(int aeType2)
    {
        return TENEListUtils.getString("alarmType_" + aeType2, ALARM_SOURCE_FILE);
    }
 
    /**
     * Any location other than NEND or FEND maps to an empty label.
     */
    private String converAlarmLocation(String alarmLocation)
    {
        if (alarmLocation.equals("NEND"))
        {
            return TENEListUtils.getString("NEND_LOCATION", ALARM_SOURCE_FILE);
        }
        else if (alarmLocation.equals("FEND"))
        {
            return TENEListUtils.getString("FEND_LOCATION", ALARM_SOURCE_FILE);
        }
        return "";
    }
 
    /**
     * Unknown directions map to "-" rather than an empty string.
     */
    private String convertAlarmDirection(String alarmDirection)
    {
        if (alarmDirection.equals("RCV"))
        {
            return TENEListUtils.getString("RCV_DIRECTION", ALARM_SOURCE_FILE);
        }
        else if (alarmDirection.equals("TRMT"))
        {
            return TENEListUtils.getString("TRMT_DIRECTION", ALARM_SOURCE_FILE);
        }
        return "-";
    }
 
    private String convertAlarmLevel(String alarmLevel2)
    {
        return TENEListUtils.getString("alarmLevel_" + alarmLevel2, ALARM_SOURCE_FILE);
    }
 
    /**
     * 
     * 用于打印告警的RowParams
     * @return 
     */
 
    public RowParams toPrintRow()
    {
        // Same eleven parameters as toRowParam, for printing.
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("alarmLevel");
        param.setValue(convertAlarmLevel(this.getAlarmLevel()));
        row.addParam(param);
 
        param = new Param();
        param.setName("level");
        param.setValue(String.valueOf(TETL1FaultUtil.getTL1AlarmLevel(this.getAlarmLevel())));
        row.addParam(param);
 
        param = new Param();
        param.setName("alarmName");
        param.setValue(getAlarmName());
        row.addParam(param);
 
        param = new Param();
        param.setName("alarmLocation");
        param.setValue(converAlarmLocation(this.getAlarmLocation()));
        row.addParam(param);
 
        param = new Param();
        param.setName("alarmDirection");
        param.setValue(convertAlarmDirection(this.getAlarmDirection()));
        row.addParam(param);
 
        param = new Param();
        param.setName("monObj");
        param.setValue(getMonObject());
        row.addParam(param);
 
        param = new Param();
        param.setName("startTime");
        // Unlike toRowParam, the start time here is already formatted text.
        String date =TEDateUtils.calendarToStr(getStartDateTime());
        param.setValue(date);
        row.addParam(param);
 
        param = new Param();
        param.setName("almReason");
        param.setValue(getAlmReason());
        row.addParam(param);
 
        param = new Param();
        param.setName("alarmDetail");
        param.setValue(this.getAlmDetail());
        row.addParam(param);
 
        param = new Param();
        param.setName("alarmType");
        param.setValue(convertAlarmTypeToStr(aeType));
        row.addParam(param);
 
        param = new Param();
        param.setName("evtSerialNum");
        param.setValue(alarmSN);
        row.addParam(param);
        return row;
    }
 
    /**
     * @return 返回 告警流水号。
     */
 
    public String getAlarmSN()
    {
        return alarmSN;
    }
 
    /**
     * 将当前告警的AID,转换为对用的网管Slotid
     * @return -1:转换错误
     */
 
    public int getSlotID()
    {
        // Returns the network-management slot number, or -1 when AID parsing or number conversion
        // throws.
        int slotid = 0;
        try
        {
            String[] slotstr = TETL1CommonUtil.parseAID(this.slotAid,
                    this.getNeID());
            // A shelf field of -1 means the slot number is used directly. Otherwise "shelf-slot"
            // is converted to a network-management slot ID.
            if (Integer.parseInt(slotstr[1]) == -1)
            {
                slotid = Integer.parseInt(slotstr[2]);
            }
            else
            {
                slotid = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(slotstr[1]
                        + "-" + slotstr[2]);
            }
        }
        catch (Exception e)
        {
            slotid = -1;
        }
        return slotid;
    }
 
    /**
     * 获取port
     * @return 小于0:错误
     */
 
    public int getPort()
    {
        int portID = 0;
        try
        {
            String[] slotstr = TETL1CommonUtil.parseAID(this.slotAid,
                    this.getNeID());
            portID = Integer.parseInt(slotstr[3]);
            // An absent port (-1) is reported as 0, so only -1 signals a parse failure.
            if (-1 == portID)
            {
                portID = 0;
            }
        }
        catch (Exception e)
        {
            portID = -1;
        }
        return portID;
    }
 
    /**
     * 获取path
     * @return 小于0:错误
     */
 
    public int getPath()
    {
        int pathID = 0;
        try
        {
            String[] slotstr = TETL1CommonUtil.parseAID(this.slotAid,
                    this.getNeID());
            pathID = Integer.parseInt(slotstr[4]);
            // Same mapping as getPort: an absent path becomes 0 and a parse failure becomes -1.
            if (-1 == pathID)
            {
                pathID = 0;
            }
        }
        catch (Exception e)
        {
            pathID = -1;
        }
        return pathID;
    }
 
    /**
     * @param alarmSn 设置 告警流水号。
     */
 
    public void setAlarmSN(String alarmSn)
    {
        alarmSN = alarmSn;
    }
 
    /**
     * @return 返回 mod2Type。
     */
 
    public int getMod2Type()
    {
        return mod2Type;
    }
 
    /**
     * @param mod2Type 设置 mod2Type。
     */
 
    public void setMod2Type(int mod2Type)
    {
        this.mod2Type = mod2Type;
    }
 
    /**
     * @return 返回 告警当前的网元ID号。
     */
 
    public int getNeID()
    {
        return neID;
    }
 
    /**
     * @param neID 设置 网元ID。
     */
 
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
}
