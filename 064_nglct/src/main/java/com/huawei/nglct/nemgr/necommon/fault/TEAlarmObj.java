/*
 * Builds one alarm row for display from a forwarded fault report structure, and orders such rows
 * by a chosen column. The constructor copies the raw identifiers, times and texts. It resolves the
 * alarm name, reason, advice and meaning through TEAlarmUtil, and it looks up localized type,
 * level and status labels in the language-specific alarm source ini file through TENEListUtils.
 * Sorting reads only the receiver's colSort and sortby, so every object in a list should get the
 * same setcolSort and setSortBy values before the list is sorted. Until setcolSort is called,
 * colSort stays -1, and every pair of alarms then compares as equal.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.network.intf.plat.AsnAddiInfo;
import com.huawei.network.intf.plat.AsnForwardFaultRptStrc;
import com.huawei.nglct.nelist.TENEListUtils;

import java.io.File;
import java.math.BigInteger;
import java.util.Calendar;

/**
 * TE告警对象
 */
public class TEAlarmObj implements Comparable<TEAlarmObj> {
    /**
     * 父节点ID
     */
    int groupID = -1;
    /**
     * 告警索引，供函数用。
     */
    int serialNo = -1;
    /**
     * 告警标识，供函数用。
     */
    int alarmID = -1;
    /**
     * 告警级别
     */
    int level = -1;
    /**
     * 告警名称
     */
    String alarmName = "";
    /**
     * 定位信息
     */
    String location = "";
    /**
     * 告警类型
     */
    String alarmType = "";
    /**
     * 告警级别的显示文本
     */
    String alarmLevel = "";
    /**
     * 告警所在的监控对象信息
     */
    private String monObject = "";
    /**
     * meName
     */
    String meName = "";
    /**
     * 告警开始时间
     */
    Calendar startTime = null;
    /**
     * 告警确认时间
     */
    Calendar ackTime = null;
    /**
     * 告警清除时间
     */
    Calendar endTime = null;
    /**
     * 确认用户
     */
    String ackUserName = "";
    /**
     * 清除用户
     */
    String endUserName = "";
    /**
     * 确认状态（无确认用户时为空）
     */
    String ackStatus = "";
    /**
     * 清除状态（无清除用户时为空）
     */
    String endStatus = "";
    /**
     * 告警详细信息
     */
    String alarmDetail = "";
    /**
     * 告警原因
     */
    String alarmReason = "";
    /**
     * 修复建议
     */
    String advice = "";
    /**
     * 告警含义
     */
    String meaning = "";
    /**
     * 告警附加信息描述
     */
    String remark = "";
    /**
     * 排序
     */
    String sortby = "asc";
    /**
     * fdn
     */
    String fdn = "";

    /**
     * 告警源所在文件
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_" + TENEListUtils.getLanguage()
            + ".ini";

    /**
     * 告警对象的备注信息名字
     */
    private static final String REMARKNAME = "shortComment";

    /**
     * 告警信息中字段类型为 7 ，即strext类型的字符串
     */
    private static final String ALARM_FIELD_TYPE_STREXT = "7";

    /**
     * 默认按照对应字段升序排序
     */
    private static final String SORT_BY_ASC = "asc";

    /**
     * 告警级别的排序列
     */
    private static final int ALARMLEVEL_COL = 1;

    /**
     * 告警名称的排序列
     */
    private static final int ALARMNAME_COL = 2;

    /**
     * 告警开始事件的排序列
     */
    private static final int STARTTIME_COL = 4;

    /**
     * 告警类型的排序列
     */
    private static final int ALARMTYPE_COL = 6;

    /**
     * 位置信息的排序列
     */
    private static final int LOCATION_COL = 7;

    /**
     * 确认时间的排序列
     */
    private static final int ACKTIME_COL = 8;

    /**
     * 清除时间的排序列
     */
    private static final int ENDTIME_COL = 9;

    /**
     * 确认用户名的排序列
     */
    private static final int ACKUSERNAME_COL = 10;

    /**
     * 清除用户名的排序列
     */
    private static final int ENDUSERNAME_COL = 11;

    /**
     * 确认状态的排序列
     */
    private static final int ACKSTATUS = 12;

    /**
     * 清除状态的排序列
     */
    private static final int ENDSTATUS = 13;

    /**
     * colSort 排序
     */
    private int colSort = -1;

    /**
     * Leaves every field at its declared default: ints at -1, strings empty, and all three times
     * null. Calling compareTo on the start-time column then needs setStartTime first, because that
     * column dereferences startTime without a null check.
     */
    public TEAlarmObj() {
    }

    /**
     * 根据入参封装TE网元告警对象
     *
     * @param faultStrc 告警信息的数据结构体
     */
    public TEAlarmObj(AsnForwardFaultRptStrc faultStrc) {
        // Every numeric field read with intValue here, and later cTypeAck, cTypeEnd and sReasonID,
        // must be non-null in faultStrc. The fields that are null-checked (lAckTime, lEndTime,
        // both user names and addiInfoList) may be absent.
        groupID = faultStrc.cDevType.intValue(); // 父节点ID，字段cDevType
        serialNo = faultStrc.lSerialNo.intValue(); // 告警索引
        alarmID = faultStrc.sFaultID.intValue(); // 告警标识
        // A device type of 0 has no group of its own for the name lookup, so group 100000 is used
        // instead; for example, alarmID 12 is looked up as (100000, 12), while groupID 3 looks up
        // (3, 12).
        if (groupID == 0) {
            // groupID为0时按组100000查询告警名称
            alarmName = TEAlarmUtil.getAlarmNameByAlarmID(100000, alarmID); // 告警名称
        } else {
            alarmName = TEAlarmUtil.getAlarmNameByAlarmID(groupID, alarmID); // 告警名称
        }
        location = new String(faultStrc.strPara); // 定位信息
        fdn = new String(faultStrc.strFdn);// fdn
        // The ini key is the prefix joined with the fault class's string form; a class value of 2
        // reads the key "inter_alarmType2" from ALARM_SOURCE_FILE.
        alarmType = TENEListUtils.getString("inter_alarmType" + faultStrc.cFaultClass, ALARM_SOURCE_FILE); // 告警类型
        level = faultStrc.cFaultLevel.intValue(); // 告警级别
        // The level label key is built the same way from the numeric level, so level 3 reads
        // "alarmLevel3"; the numeric level itself is kept in level for sorting.
        alarmLevel = TENEListUtils.getString("alarmLevel" + level, ALARM_SOURCE_FILE); // 告警级别

        // Calendar months are zero-based, so the report's 1-based month is reduced by one; a
        // report month of 5 becomes Calendar month 4, which is May.
        Calendar cal = Calendar.getInstance();
        cal.set(faultStrc.faultDateTm.sYear.intValue(), faultStrc.faultDateTm.cMonth.intValue() - 1,
                faultStrc.faultDateTm.cDay.intValue(), faultStrc.faultDateTm.cHour.intValue(),
                faultStrc.faultDateTm.cMinute.intValue(), faultStrc.faultDateTm.cSecond.intValue());
        startTime = cal; // 告警开始时间

        // The acknowledge and clear times arrive as epoch seconds and are left null when absent. A
        // null ackTime or endTime is what the sort on those columns treats as not yet acknowledged
        // or not yet cleared.
        if (faultStrc.lAckTime != null) {
            cal = Calendar.getInstance();
            // Seconds are scaled to the milliseconds Calendar expects; 1,700,000,000 s becomes
            // 1,700,000,000,000 ms, computed in long so it does not overflow.
            cal.setTimeInMillis(faultStrc.lAckTime.longValue() * 1000);
            ackTime = cal; // 告警确认时间
        }
        if (faultStrc.lEndTime != null) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(faultStrc.lEndTime.longValue() * 1000);
            endTime = cal; // 告警清除时间
        }
        if (faultStrc.strAckUserName != null) {
            ackUserName = new String(faultStrc.strAckUserName); // 确认用户
        }
        if (faultStrc.strEndUserName != null) {
            endUserName = new String(faultStrc.strEndUserName); // 清除用户
        }
        // The acknowledge label depends on both the flag and the user name. A flag above 0 with a
        // user gives "acked", and a flag of 0 with a user gives "unacked". A missing user name, or
        // a negative flag, leaves the status empty, so flag 1 with a null user still shows "".
        if (faultStrc.cTypeAck.intValue() > 0 && faultStrc.strAckUserName != null) {
            ackStatus = TENEListUtils.getString("acked", ALARM_SOURCE_FILE);
        } else if (faultStrc.cTypeAck.intValue() == 0 && faultStrc.strAckUserName != null){
            ackStatus = TENEListUtils.getString("unacked", ALARM_SOURCE_FILE);
        } else {
            ackStatus = "";
        }

        // Uses the same rule as the acknowledge status, driven by cTypeEnd and strEndUserName:
        // "cleared" for a positive flag with a user, "uncleared" for 0 with a user, and empty
        // otherwise.
        if (faultStrc.cTypeEnd.intValue() > 0 && faultStrc.strEndUserName != null) {
            endStatus = TENEListUtils.getString("cleared", ALARM_SOURCE_FILE);
        } else if (faultStrc.cTypeEnd.intValue() == 0 && faultStrc.strEndUserName != null) {
            endStatus = TENEListUtils.getString("uncleared", ALARM_SOURCE_FILE);
        } else {
            endStatus = "";
        }

        // 告警详细信息
        alarmDetail = new String(faultStrc.strDetail);

        // 告警原因
        alarmReason = TEAlarmUtil.getStrReasionByReasionID(groupID, alarmID, faultStrc.sReasonID.intValue());

        // 修复建议
        advice = TEAlarmUtil.getAlarmAdvice(groupID, alarmID);

        // 告警含义
        meaning = TEAlarmUtil.getAlarmMeaning(groupID, alarmID);

        // Scans every additional-info entry and skips those that are not AsnAddiInfo. If several
        // entries match, the last one wins; if none match, remark keeps its empty default.
        if (faultStrc.addiInfoList != null) {
            int size = faultStrc.addiInfoList.size();
            for (int i = 0; i < size; i++) {
                if (faultStrc.addiInfoList.get(i) instanceof AsnAddiInfo) {
                    AsnAddiInfo addiInfo = (AsnAddiInfo) faultStrc.addiInfoList.get(i);
                    // An entry matches only if its column name is exactly "shortComment" and its
                    // type equals BigInteger 7. BigInteger.equals returns false for any
                    // non-BigInteger, so a type held as Integer 7 would not match.
                    if (new String(addiInfo.columnName).equals(REMARKNAME)
                            && new BigInteger(ALARM_FIELD_TYPE_STREXT).equals(addiInfo.type)) {
                        // 附加信息描述
                        remark = new String(addiInfo.value);
                    }
                }
            }
        }
    }

    /**
     * Each column compares in ascending order when sortby is exactly "asc", case-sensitive. Any
     * other non-null value reverses the operands and gives descending order.
     */
    @Override
    public int compareTo(TEAlarmObj o) {
        // The switch uses only this object's colSort. Columns 3 and 5, and any other value without
        // a case, fall through to the default and compare as equal.
        switch (colSort) {
            // Levels are compared by subtraction: ascending levels 2 and 5 give -3, and descending
            // gives 3.
            case ALARMLEVEL_COL:
                // 告警级别的比较
                return sortby.equals(SORT_BY_ASC) ? this.level - o.level : o.level - this.level;
            case ALARMNAME_COL:
                return sortby.equals(SORT_BY_ASC) ? this.alarmName.compareTo(o.alarmName) : o.alarmName
                        .compareTo(this.alarmName);
            // Both startTime values must be non-null here, because Calendar.compareTo compares the
            // millisecond instants and throws on null.
            case STARTTIME_COL:
                return sortby.equals(SORT_BY_ASC) ? this.startTime.compareTo(o.startTime) : o.startTime
                        .compareTo(this.startTime);
            case ALARMTYPE_COL:
                return sortby.equals(SORT_BY_ASC) ? this.alarmType.compareTo(o.alarmType) : o.alarmType
                        .compareTo(this.alarmType);
            case LOCATION_COL:
                return sortby.equals(SORT_BY_ASC) ? this.location.compareTo(o.location)
                        : o.location.compareTo(this.location);
            // Alarms without an ackTime come first in both directions. For example, this null and
            // o set returns -1 whether sortby is "asc" or not. Only when both times are set does
            // the direction apply, and when both are null the result is 0.
            case ACKTIME_COL:
                // 未确认的告警始终排在前面，不受排序方向影响
                if (this.ackTime != null && o.ackTime == null) {
                    return 1;
                } else if (this.ackTime == null && o.ackTime != null) {
                    return -1;
                } else if (this.ackTime != null && o.ackTime != null) {
                    return sortby.equals(SORT_BY_ASC) ? this.ackTime.compareTo(o.ackTime)
                            : o.ackTime.compareTo(this.ackTime);
                } else {
                    return 0;
                }
            // Uses the same null-first rule as the acknowledge-time column, applied to endTime, so
            // uncleared alarms precede cleared ones in both directions.
            case ENDTIME_COL:
                // 未清除的告警始终排在前面，不受排序方向影响
                if (this.endTime != null && o.endTime == null) {
                    return 1;
                } else if (this.endTime == null && o.endTime != null) {
                    return -1;
                } else if (this.endTime != null && o.endTime != null) {
                    return sortby.equals(SORT_BY_ASC) ? this.endTime.compareTo(o.endTime) : o.endTime
                            .compareTo(this.endTime);
                } else {
                    return 0;
                }
            // User names, like the other string columns, are compared lexicographically by UTF-16
            // code units, so an empty name sorts before any non-empty one in ascending order. A
            // null set through a setter would throw here.
            case ACKUSERNAME_COL:
                return sortby.equals(SORT_BY_ASC) ? this.ackUserName.compareTo(o.ackUserName) : o.ackUserName
                        .compareTo(this.ackUserName);
            case ENDUSERNAME_COL:
                return sortby.equals(SORT_BY_ASC) ? this.endUserName.compareTo(o.endUserName) : o.endUserName
                        .compareTo(this.endUserName);
            // These are the localized labels from the constructor, so the resulting order follows
            // the label text of the current language, not the numeric acknowledge flag.
            case ACKSTATUS:
                return sortby.equals(SORT_BY_ASC) ? this.ackStatus.compareTo(o.ackStatus) : o.ackStatus
                        .compareTo(this.ackStatus);
            case ENDSTATUS:
                return sortby.equals(SORT_BY_ASC) ? this.endStatus.compareTo(o.endStatus) : o.endStatus
                        .compareTo(this.endStatus);
            // An unknown column reports every pair as equal, so a stable sort such as
            // Collections.sort keeps the list's existing order.
            default:
                return 0;
        }
    }

    /**
     * 设置排序
     * @param sortby sortby
     */
    public void setSortBy(String sortby) {
        // The value is compared only against "asc". A null value throws in compareTo for every
        // handled column, while for unhandled columns compareTo never reads it.
        this.sortby = sortby;
    }

    /**
     * 获取排序
     * @return sortby
     */
    public String getSortBy() {
        return this.sortby;
    }

    /**
     * 设置colSort
     * @param colSort colSort
     */
    public void setcolSort(int colSort) {
        // The meaningful values are the column constants 1, 2, 4 and 6 to 13. Setting it on only
        // some elements of a list makes the comparison depend on which element is the receiver.
        this.colSort = colSort;
    }

    /**
     * 获取父节点id
     * @return groupID
     */
    public int getGroupID() {
        return groupID;
    }

    /**
     * 设置父节点id
     * @param groupID groupID
     */
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    /**
     * 获取的告警索引serialNo
     * @return serialNo
     */
    public int getSerialNo() {
        return serialNo;
    }

    /**
     * 设置告警索引
     * @param serialNo serialNo
     */
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * 获取告警id
     * @return alarmID
     */
    public int getAlarmID() {
        return alarmID;
    }

    /**
     * 设置告警id
     * @param alarmID alarmID
     */
    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    /**
     * 获取告警级别
     * @return level
     */
    public int getLevel() {
        return level;
    }

    /**
     * 设置告警级别
     * @param level level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 获取告警名称
     * @return alarmName
     */
    public String getAlarmName() {
        return alarmName;
    }

    /**
     * 设置告警名称
     * @param alarmName alarmName
     */
    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * 获取定位信息
     *
     * @return  定位信息
     */
    public String getLocation() {
        return location;
    }

    /**
     * 设置定位信息
     *
     * @param location 定位信息
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 获取告警类型
     * @return alarmType
     */
    public String getAlarmType() {
        return alarmType;
    }

    /**
     * 设置告警类型
     * @param alarmType alarmType
     */
    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * 获取告警级别
     * @return alarmLevel
     */
    public String getAlarmLevel() {
        return alarmLevel;
    }

    /**
     * 设置告警级别
     * @param alarmLevel alarmLevel
     */
    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * 获取监控对象
     * @return monObject
     */
    public String getMonObject() {
        return monObject;
    }

    /**
     * 设置监控对象
     * @param monObject 监控对象
     */
    public void setMonObject(String monObject) {
        this.monObject = monObject;
    }

    /**
     * 获取meName
     *
     * @return meName
     */
    public String getMeName() {
        return meName;
    }

    /**
     * 设置meName
     *
     * @param meName meName
     */
    public void setMeName(String meName) {
        this.meName = meName;
    }

    /**
     * 获取告警开始/产生时间
     *
     * @return startTime 告警开始/产生时间
     */
    public Calendar getStartTime() {
        return startTime;
    }

    /**
     * 设置告警开始/产生时间
     *
     * @param startTime 告警开始/产生时间
     */
    public void setStartTime(Calendar startTime) {
        // The Calendar is stored by reference, so a caller that later changes it also changes this
        // alarm's start time and its position under the start-time sort.
        this.startTime = startTime;
    }

    /**
     * 获取确认时间
     * @return ackTime
     */
    public Calendar getAckTime() {
        return ackTime;
    }

    /**
     * 设置确认时间
     * @param ackTime ackTime
     */
    public void setAckTime(Calendar ackTime) {
        this.ackTime = ackTime;
    }

    /**
     * 获取清除时间
     *
     * @return 清除时间 endTime
     */
    public Calendar getEndTime() {
        return endTime;
    }

    /**
     * 设置清除时间
     *
     * @param endTime 清除时间
     */
    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取确认用户
     * @return ackUserName
     */
    public String getAckUserName() {
        return ackUserName;
    }

    /**
     * 设置确认用户
     * @param ackUserName ackUserName
     */
    public void setAckUserName(String ackUserName) {
        this.ackUserName = ackUserName;
    }

    /**
     * 获取确认状态
     *
     * @return ackStatus
     */
    public String getAckStatus() {
        return ackStatus;
    }

    /**
     * 设置确认状态
     *
     * @param ackStatus ackStatus 确认状态
     */
    public void setAckStatus(String ackStatus) {
        this.ackStatus = ackStatus;
    }

    /**
     * 清除状态
     *
     * @return 清除状态
     */
    public String getEndStatus() {
        return endStatus;
    }

    /**
     * 设置清除状态
     *
     * @param endStatus 清除状态
     */
    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

    /**
     * 获取告警详细信息
     * @return alarmDetail
     */
    public String getAlarmDetail() {
        return alarmDetail;
    }

    /**
     * 设置告警详细信息
     *
     * @param alarmDetail 告警详细信息
     */
    public void setAlarmDetail(String alarmDetail) {
        this.alarmDetail = alarmDetail;
    }

    /**
     * 获取告警原因
     *
     * @return 告警原因
     */
    public String getAlarmReason() {
        return alarmReason;
    }

    /**
     * 设置告警原因
     *
     * @param alarmReason 告警原因
     */
    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

    /**
     * 返回告警建议
     * @return advice
     */
    public String getAdvice() {
        return advice;
    }

    /**
     * 设置告警建议
     *
     * @param advice 告警建议
     */
    public void setAdvice(String advice) {
        this.advice = advice;
    }

    /**
     * 获取告警含义
     *
     * @return 告警含义
     */
    public String getMeaning() {
        return meaning;
    }

    /**
     * 设置告警含义
     * @param meaning meaning
     */
    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * 获取附加信息
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置附加信息
     * @param remark remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取fdn
     * @return fdn
     */
    public String getFdn() {
        return fdn;
    }

    /**
     * 设置fdn
     * @param fdn fdn
     */
    public void setFdn(String fdn) {
        this.fdn = fdn;
    }

    /**
     * 获取排序列
     * @return colSort
     */
    public int getColSort() {
        return colSort;
    }
}
