/*
 * Mutable bean for one customized alarm attribute row, the type getCusAlmTemplateByFields both
 * takes as a condition and returns. It holds one String field and ten int fields, each with a
 * plain getter and setter and a constant holding its name. It has no constructor of its own, no
 * toString and no clone override, so a new instance starts with flag null and every int at 0.
 */
package com.huawei.trans.alarm.db.po;

import java.io.Serializable;

public class TECustomizeAttrObject implements Serializable,Cloneable//NOSONAR
{
    private static final long serialVersionUID = 2931686618200108643L;
    
    /**
     * 拟制类型
     */
    private String flag;
    /**
     * Each constant equals its field's exact name, for use in the field-name list passed with
     * condition objects to getCusAlmTemplateByFields.
     */
    public static final String FLAG = "flag";
    
    /**
     * 配置ID
     */
    private int pid;
    /**
     * Only this field and cId have names shared with TEAlmTemplateAttr's PID and CID constants.
     */
    public static final String PID = "pid";
    
    /**
     * 是否程控告警上报
     */
    private int autoRep;
    public static final String AUTOREP = "autoRep";
    
    /**
     * 是否生效
     */
    private int effect;
    public static final String EFFECT = "effect";
    
    /**
     * 设备类型
     */
    private int eqType;
    public static final String EQTYPE = "eqType";
    
    /**
     * 事件ID
     */
    private int eventID;
    public static final String EVENTID = "eventID";
    
    /**
     * 类型ID
     */
    private int cId;
    public static final String CID = "cId";
    
    /**
     * 告警上报类型
     */
    private int reportType;
    public static final String REPORTTYPE = "reportType";
    
    /**
     * 告警等级
     */
    private int severity;
    public static final String SEVERITY = "severity";
    
    /**
     * 是否抑制
     */
    private int suppress;
    public static final String SUPPRESS = "suppress";
    
    /**
     * 抑制时间
     */
    private int value0;
    public static final String VALUE0 = "value0";
    
    /**
     * 恢复时间
     */
    private int value1;
    public static final String VALUE1 = "value1";
    
    /**
     * Accessors do nothing beyond reading or writing the field; setters apply no range checks, so
     * any int is stored.
     */
    public void setcId(int cId)
    {
        this.cId = cId;
    }
    
    public int getcId()
    {
        return cId;
    }

    /**
     * The only reference-typed field, so it is the only getter here that can return null.
     */
    public String getFlag()
    {
        return flag;
    }
    
    public void setFlag(String flag)
    {
        this.flag = flag;
    }
    
    public int getPid()
    {
        return pid;
    }
    
    public void setPid(int pid)
    {
        this.pid = pid;
    }
    
    public int getAutoRep()
    {
        return autoRep;
    }
    
    public void setAutoRep(int autoRep)
    {
        this.autoRep = autoRep;
    }
    
    public int getEffect()
    {
        return effect;
    }
    
    public void setEffect(int effect)
    {
        this.effect = effect;
    }
    
    public int getEqType()
    {
        return eqType;
    }
    
    public void setEqType(int eqType)
    {
        this.eqType = eqType;
    }
    
    public int getEventID()
    {
        return eventID;
    }
    
    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }
    
    public int getReportType()
    {
        return reportType;
    }
    
    public void setReportType(int reportType)
    {
        this.reportType = reportType;
    }
    
    public int getSeverity()
    {
        return severity;
    }
    
    public void setSeverity(int severity)
    {
        this.severity = severity;
    }
    
    public int getSuppress()
    {
        return suppress;
    }
    
    public void setSuppress(int suppress)
    {
        this.suppress = suppress;
    }
    
    /**
     * value0 and value1 are stored and returned as given; no code in this class relates them to
     * each other.
     */
    public int getValue0()
    {
        return value0;
    }
    
    public void setValue0(int value0)
    {
        this.value0 = value0;
    }
    
    public int getValue1()
    {
        return value1;
    }
    
    public void setValue1(int value1)
    {
        this.value1 = value1;
    }
  
}
