/*
 * Serializable bean for an RMON monitoring template: template ID and name, a short event ID, and
 * four byte flags for 30-second, 30-minute and two user-defined monitoring periods. Unlike the PTN
 * template beans, equals and hashCode here use every field, so two templates are equal only if all
 * seven values match. Changing any flag on an object already held in a hash-based collection
 * changes its hash, and lookups for it in that collection then miss. templateName must be non-null
 * before hashing or comparing.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.po;

import java.io.Serializable;

/**
 * RMON监控模板信息
 */
public class  TERmonMonTemplate implements Serializable
{

    /*-------SerialNumber------*/
    private static final long serialVersionUID = 4497320763027220139L;
    /*---------------------Member Attribute----------------------------*/
    
    //模板ID
    private int               templateID;
    public static final String TEMPLATEID_STR = "templateID";
    
    //模板名称
    private String               templateName;
    public static final String TEMPLATENAME_STR = "templateName";
    
    //事件ID
    private short               eventID;
    public static final String EVENTID_STR = "eventID";
    
    //30秒周期监控
    private byte               mon30s;
    public static final String MON30S_STR = "mon30s";
    
    //30M周期监控
    private byte               mon30m;
    public static final String MON30M_STR = "mon30m";
    
    //用户自定义监控
    private byte               monUser1;
    public static final String MONUSER1_STR = "MonUser1";
    
    //用户自定义监控
    private byte               monUser2;
    public static final String MONUSER2_STR = "MonUser2";
 
    /*---------------------Other method----------------------------*/
    //进行bean类比较,原则上要覆盖hashcode方法
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Each byte and short is widened with sign extension, so a flag of -1 adds -1. Example: ID
        // 2, mon30s 1, other flags 0, eventID 9 give 63, 1953, 60543, 1876833, then 58181832, and
        // 31*58181832=1803636792 plus the name's hash, a sum that can overflow and wrap negative.
        int result = this.templateID;
        result = prime * result + this.mon30s;
        result = prime * result +  this.mon30m;
        result = prime * result +  this.monUser1;
        result = prime * result +  this.monUser2;
        result = prime * result +  this.eventID;
        result = prime * result +  this.templateName.hashCode();
        return result;
    }
    
    //进行bean类比较,原则上要覆盖equal方法
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TERmonMonTemplate))
        {
            return false;
        }
        TERmonMonTemplate tempObj = (TERmonMonTemplate)obj;
        // Compares exactly the seven fields that hashCode folds in, so equal objects always get
        // equal hashes.
        if(this.templateID == tempObj.getTemplateID()
                 && this.templateName.equals(tempObj.getTemplateName())
                 && this.mon30s == tempObj.getMon30s()
                 && this.mon30m == tempObj.getMon30m()
                 && this.monUser1 == tempObj.getMonUser1()
                 && this.monUser2 == tempObj.getMonUser2()
                 && this.eventID == tempObj.getEventID())
        {
            return true;
        }
        else
        {
            return false;
        }
    }


/*---------------------getter----------------------------*/
    public int getTemplateID()
    {
        return templateID;
    }

    public String getTemplateName()
    {
        return templateName;
    }
    
    public short getEventID()
    {
        return eventID;
    }

    public byte getMon30s()
    {
        return mon30s;
    }

    public byte getMon30m()
    {
        return mon30m;
    }
    
    public byte getMonUser1()
    {
        return monUser1;
    }

    public byte getMonUser2()
    {
        return monUser2;
    }

/*---------------------setter----------------------------*/
    public void setTemplateID(int templateID)
    {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }
    
    /**
     * Takes a short; an int event ID must be cast, which keeps only the low 16 bits of values
     * outside -32768..32767.
     */
    public void setEventID(short eventID)
    {
        this.eventID = eventID;
    }

    public void setMon30s(byte mon30s)
    {
        this.mon30s = mon30s;
    }

    public void setMon30m(byte mon30m)
    {
        this.mon30m = mon30m;
    }
    
    public void setMonUser1(byte monUser1)
    {
        this.monUser1 = monUser1;
    }

    public void setMonUser2(byte monUser2)
    {
        this.monUser2 = monUser2;
    }

   

}
