/*
 * Serializable bean tying one indicator of a monitoring template, identified by template ID and
 * name, to its alarm thresholds: a high and a low value for 15-minute periods and one 24-hour
 * value. The thresholds are Integer, so null can stand for unset, and they are excluded from
 * equals and hashCode. Entries for different indicators of one template therefore stay distinct,
 * while two entries for the same template and indicator are equal even if their thresholds differ.
 * templateName must be non-null before hashing or comparing.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.po;

import java.io.Serializable;

/**
 * PTN门限模板信息
 */
public class  TEPfmThresholdTemplate implements Serializable
{
	private static final long serialVersionUID = 4036467028697108724L;

/*---------------------Member Attribute----------------------------*/

    
    //监控模板ID
    private int               templateID;
    public static final String TEMPLATEID_STR = "templateID";
    
    //监控模板名称
    private String            templateName;
    public static final String TEMPLATENAME_STR = "templateName";
    
    //指标类型ID
    private int               indicatorId;
    public static final String INDICATORID_STR = "indicatorId";
    
    //15分钟门限告警高
    private Integer               thr15mHig;
    public static final String THR15MHIG_STR = "thr15mHig";
    
    //15分钟门限告警低
    private Integer               thr15mLow;
    public static final String THR15MLOW_STR = "thr15mLow";
    
    //24小时门限告警阀值
    private Integer               thr24h;
    public static final String THR24H_STR = "thr24h";
    
 
    /*---------------------Other method----------------------------*/
    //进行bean类比较,原则上要覆盖hashcode方法
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Example: templateID 5 and indicatorId 7 give 5, then 31*5+7=162, then 31*162=5022 plus
        // the name's hash.
        int result = this.templateID;
        result = prime * result + this.indicatorId;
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
        if (!(obj instanceof TEPfmThresholdTemplate))
        {
            return false;
        }
        TEPfmThresholdTemplate tempObj = (TEPfmThresholdTemplate)obj;
        // Threshold values play no part in this comparison, matching hashCode so equal objects
        // hash alike.
        if(this.templateID == tempObj.getTemplateID()
                 && this.templateName.equals(tempObj.getTemplateName())
                 && this.indicatorId == tempObj.getIndicatorId())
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
	
    
    public int getIndicatorId()
    {
        return indicatorId;
	}
	

    /**
     * The three threshold getters may return null; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getThr15mHig()
    {
        return thr15mHig;
    }
    
     public Integer getThr15mLow()
    {
        return thr15mLow;
    }
     
     public Integer getThr24h()
    {
        return thr24h;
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
    
     public void setIndicatorId(int indicatorId)
    {
        this.indicatorId = indicatorId;
    }

    public void setThr15mHig(Integer thr15mHig)
    {
        this.thr15mHig = thr15mHig;
    }
    
    public void setThr15mLow(Integer thr15mLow)
    {
        this.thr15mLow = thr15mLow;
    }
    
    public void setThr24h(Integer thr24h)
    {
        this.thr24h = thr24h;
    }



}
