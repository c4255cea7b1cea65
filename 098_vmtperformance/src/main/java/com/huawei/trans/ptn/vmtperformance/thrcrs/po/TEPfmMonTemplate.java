/*
 * Serializable value bean for a performance monitoring template: four identity fields (template
 * ID, name, main type, sub type) plus three status ints and three spare int parameters, all set
 * through plain setters with no checks. Equality and hashing look only at the identity fields, so
 * two templates that differ only in their statuses or extParams compare equal and land in the same
 * hash bucket. Both methods dereference templateName, so it must hold a non-null value before
 * either is called.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.po;

import java.io.Serializable;

/**
 * PTN监控模板信息
 */
public class  TEPfmMonTemplate implements Serializable
{
    /**
     * Fixes the version of the serialized form; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -2313664225445848542L;
    
/*---------------------Member Attribute----------------------------*/
    //模板 ID
    private int               templateID;
    /**
     * Each *_STR constant holds its field's name as text; renaming a field does not update the
     * matching constant.
     */
    public static final String TEMPLATEID_STR = "templateID";
    
    //模板 名称
    private String            templateName;
    public static final String TEMPLATENAME_STR = "templateName";
    
    //模板 对象类型
    private int               mainType;
    public static final String MAINTYPE_STR = "mainType";
    
    //模板 对象子类型
    private int               subType;
    public static final String SUBTYPE_STR = "subType";
    
    //模板 实时监视状态
    private int               monitorStatus;
    /**
     * monitorStatus and every field declared below it are left out of equals and hashCode.
     */
    public static final String MONITORSTATUS_STR = "monitorStatus";
    
    //模板 15 分钟监视状态
    private int               rptStatus_15m;
    public static final String RPTSTATUS_15M_STR = "rptStatus_15m";
    
    //模板24小时监视状态
    private int               rptStatus_24h;
    public static final String RPTSTATUS_24H_STR = "rptStatus_24h";
    
    //模板参数 0
    private int               extParam0;
    public static final String EXTPARAM0_STR = "extParam0";
    
   //模板参数 1
    private int               extParam1;
    public static final String EXTPARAM1_STR = "extParam1";
    
    //模板参数 2
    private int               extParam2;
    public static final String EXTPARAM2_STR = "extParam2";
    


 
    /*---------------------Other method----------------------------*/
    //进行bean类比较,原则上要覆盖hashcode方法
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Seeds with templateID, then folds in mainType, subType and the name's hash with the
        // multiplier 31; int overflow wraps silently. Example: ID 1, mainType 2, subType 3 gives
        // 1, then 31*1+2=33, then 31*33+3=1026, then 31*1026=31806 plus the name's hash.
        int result = this.templateID;
        result = prime * result + this.mainType;
        result = prime * result + this.subType;
        result = prime * result +  this.templateName.hashCode();
        return result;
    }
    
    //进行bean类比较,原则上要覆盖equal方法
    @Override
    public boolean equals(Object obj)
    {
        // The same reference counts as equal without reading any field.
        if (this == obj)
        {
            return true;
        }
        // instanceof also rejects null, and lets subclass instances through to the field
        // comparison.
        if (!(obj instanceof TEPfmMonTemplate))
        {
            return false;
        }
        TEPfmMonTemplate tempObj = (TEPfmMonTemplate)obj;
        // A null templateName on this object throws NullPointerException here, while a null name
        // only on the other object just yields false.
        if(this.templateID == tempObj.getTemplateID()
                 && this.templateName.equals(tempObj.getTemplateName())
                 && this.mainType == tempObj.getMainType()
                 &&this.subType == tempObj.getSubType())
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
	
    public int getMainType()
    {
        return mainType;
    }

    public int getSubType()
    {
        return subType;
    }

    public int getMonitorStatus()
    {
        return monitorStatus;
    }

    public int getRptStatus_15m()
    {
        return rptStatus_15m;
    }

    public int getRptStatus_24h()
    {
        return rptStatus_24h;
    }
    
    public int getExtParam0()
    {
        return extParam0;
    }

    public int getExtParam1()
    {
        return extParam1;
    }
    
    public int getExtParam2()
    {
        return extParam2;
    }

/*---------------------setter----------------------------*/
    public void setTemplateID(int templateID)
    {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName)
    {
        // No null check: a null name stored here makes hashCode and equals on this object throw.
        this.templateName = templateName;
	}
	
    public void setMainType(int mainType)
    {
        this.mainType = mainType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }

    public void setMonitorStatus(int monitorStatus)
    {
        this.monitorStatus = monitorStatus;
    }

    public void setRptStatus_15m(int rptStatus_15m)
    {
        this.rptStatus_15m = rptStatus_15m;
    }

    public void setRptStatus_24h(int rptStatus_24h)
    {
        this.rptStatus_24h = rptStatus_24h;
    }
    
    public void setExtParam0(int extParam0)
    {
        this.extParam0 = extParam0;
    }

    public void setExtParam1(int extParam1)
    {
        this.extParam1 = extParam1;
    }
    
    public void setExtParam2(int extParam2)
    {
        this.extParam2 = extParam2;
    }

}
