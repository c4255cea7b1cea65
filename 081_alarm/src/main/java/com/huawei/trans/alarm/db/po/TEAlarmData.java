/*
 * Plain data record describing one alarm event definition, with public fields plus getters and
 * setters, each field paired with a String constant that holds its name. TEAlmMoSvr.getAlarmsDatas
 * loads instances through queryAll. The copy constructor and clone both produce a separate object
 * carrying the same sixteen values; the String fields point at the same immutable String objects.
 * toString prints only aeID and eqType.
 */
package com.huawei.trans.alarm.db.po;

import java.io.Serializable;

public class TEAlarmData implements Serializable, Cloneable //NOSONAR
{
    private static final long serialVersionUID = 8321206589061525365L;
    
    /**
     * 设备类型
     */
    public int eqType;
    
    /**
     * Each such constant equals the name of the field above it, the form used in field-name lists
     * for queries.
     */
    public static final String EQTYPE = "eqType";
    
    /**
     * 事件ID
     */
    public int aeID;
    
    public static final String AEID = "aeID";
    
    /**
     * 识别类型
     */
    public int idType;
    
    public static final String IDTYPE = "idType";
    
    /**
     * 事件类型
     */
    public int aeType;
    
    public static final String AETYPE = "aeType";
    
    /**
     * 告警位置
     */
    public int location;
    
    public static final String LOCATION = "location";
    
    /**
     * 告警方向
     */
    public int direction;
    
    public static final String DIRECTION = "direction";
    
    /**
     * 事件等级
     */
    public int aeSeverity;
    
    public static final String AESEVERITY = "aeSeverity";
    
    /**
     * 上报状态
     */
    public int autoReportState;
    
    public static final String AUTOREPORTSTATE = "autoReportState";
    
    /**
     * 抑制状态
     */
    public int suppressState;
    
    public static final String SUPPRESSSTATE = "suppressState";
    
    /**
     * 生效状态
     */
    public int effectState;
    
    public static final String EFFECTSTATE = "effectState";
    
    /**
     * 是否缺省上报
     */
    public int isPath;
    
    public static final String ISPATH = "isPath";
    
    /**
     * 事件名
     */
    public String aeName;
    
    public static final String AENAME = "aeName";
    
    /**
     * 事件描述
     */
    public String aeDetailName;
    
    public static final String AEDETAILNAME = "aeDetailName";
    
    /**
     * 事件产生的原因
     */
    public String aeReason;
    
    public static final String AEREASON = "aeReason";
    
    /**
     * 可能的原因
     */
    public String probableCause;
    
    public static final String PROBABLECAUSE = "probableCause";
    
    /**
     * 信号类型
     */
    public int objectType;
    public static final String OBJECTTYPE = "objectType";
    
    /**
     * Copies all sixteen fields from data; data must not be null, or the first field access throws
     * NullPointerException.
     */
    public TEAlarmData(TEAlarmData data)
    {
        super();
        this.aeDetailName = data.aeDetailName;
        this.aeID = data.aeID;
        this.aeName = data.aeName;
        this.aeReason = data.aeReason;
        this.aeSeverity = data.aeSeverity;
        this.aeType = data.aeType;
        this.autoReportState = data.autoReportState;
        this.direction = data.direction;
        this.effectState = data.effectState;
        this.eqType = data.eqType;
        this.idType = data.idType;
        this.isPath = data.isPath;
        this.location = data.location;
        this.objectType = data.objectType;
        this.probableCause = data.probableCause;
        this.suppressState = data.suppressState;
    }
    
    /**
     * Prints only the alarm ID and equipment type; for aeID 5 and eqType 3 the result is
     * "alarmID:5 eqType:3".
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("alarmID:")
                .append(aeID)
                .append(" ")
                .append("eqType:")
                .append(eqType);
        return sb.toString();
    }
    
    /**
     * Object.clone already gives a shallow copy of every field, and the setter calls assign the
     * same values again; because the class implements Cloneable, super.clone does not throw here.
     */
    public Object clone() throws CloneNotSupportedException
    {
        TEAlarmData alarmDatas = (TEAlarmData) super.clone();
        
        alarmDatas.setAeDetailName(this.aeDetailName);
        alarmDatas.setAeID(this.aeID);
        alarmDatas.setAeName(this.aeName);
        alarmDatas.setAeReason(this.aeReason);
        alarmDatas.setAeSeverity(this.aeSeverity);
        alarmDatas.setAeType(this.aeType);
        alarmDatas.setAutoReportState(this.autoReportState);
        alarmDatas.setDirection(this.direction);
        alarmDatas.setEffectState(this.effectState);
        alarmDatas.setEqType(this.eqType);
        alarmDatas.setIdType(this.idType);
        alarmDatas.setIsPath(this.isPath);
        alarmDatas.setLocation(this.location);
        alarmDatas.setObjectType(this.objectType);
        alarmDatas.setProbableCause(this.probableCause);
        alarmDatas.setSuppressState(this.suppressState);
        
        return alarmDatas;
    }
    
    /**
     * The setters are final, so the calls made from clone cannot be redirected by a subclass.
     */
    public final void setEqType(int eqType)
    {
        this.eqType = eqType;
    }
    
    public final void setAeID(int aeID)
    {
        this.aeID = aeID;
    }
    
    public final void setIdType(int idType)
    {
        this.idType = idType;
    }
    
    public final void setAeType(int aeType)
    {
        this.aeType = aeType;
    }
    
    public final void setLocation(int location)
    {
        this.location = location;
    }
    
    public final void setDirection(int direction)
    {
        this.direction = direction;
    }
    
    public final void setAeSeverity(int aeSeverity)
    {
        this.aeSeverity = aeSeverity;
    }
    
    public final void setAutoReportState(int autoReportState)
    {
        this.autoReportState = autoReportState;
    }
    
    public final void setSuppressState(int suppressState)
    {
        this.suppressState = suppressState;
    }
    
    public final void setEffectState(int effectState)
    {
        this.effectState = effectState;
    }
    
    public final void setIsPath(int isPath)
    {
        this.isPath = isPath;
    }
    
    public final void setAeName(String aeName)
    {
        this.aeName = aeName;
    }
    
    public final void setAeDetailName(String aeDetailName)
    {
        this.aeDetailName = aeDetailName;
    }
    
    public final void setAeReason(String aeReason)
    {
        this.aeReason = aeReason;
    }
    
    public final void setProbableCause(String probableCause)
    {
        this.probableCause = probableCause;
    }
    
    public final void setObjectType(int objectType)
    {
        this.objectType = objectType;
    }
    
    /**
     * The copy constructor suppresses Java's implicit no-arg constructor, so this one is declared;
     * it leaves int fields at 0 and String fields null.
     */
    public TEAlarmData()
    {
    }
    
    /**
     * Getters return the public fields directly, so reading a field or its getter gives the same
     * value.
     */
    public int getEqType()
    {
        return eqType;
    }
    
    public int getAeID()
    {
        return aeID;
    }
    
    public int getIdType()
    {
        return idType;
    }
    
    public int getAeType()
    {
        return aeType;
    }
    
    public int getLocation()
    {
        return location;
    }
    
    public int getDirection()
    {
        return direction;
    }
    
    public int getAeSeverity()
    {
        return aeSeverity;
    }
    
    public int getAutoReportState()
    {
        return autoReportState;
    }
    
    public int getSuppressState()
    {
        return suppressState;
    }
    
    public int getEffectState()
    {
        return effectState;
    }
    
    public int getIsPath()
    {
        return isPath;
    }
    
    public String getAeName()
    {
        return aeName;
    }
    
    public String getAeDetailName()
    {
        return aeDetailName;
    }
    
    public String getAeReason()
    {
        return aeReason;
    }
    
    public String getProbableCause()
    {
        return probableCause;
    }
    
    /**
     * Last getter; objectType is also covered by the copy constructor and clone.
     */
    public int getObjectType()
    {
        return objectType;
    }
    
}
