/*
 * Holds one performance parameter's threshold settings: its identity, 15-minute limits, current
 * 15-minute and 24-hour values, and unit. Two instances are equal exactly when peid, usType and
 * period all match, and hashCode uses the same three fields. toRowParams turns every field into a
 * named string parameter.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * Pfm 基本阈值参数
 */
public class TETL1PfmBsThrPara implements Cloneable
{
    /* 性能参数标识*/
    int peid = -1;
    /* 参数名称*/
    String peName = "";
    /* 15min or 24h */
    int period = -1;
    /*服务类型*/
    int usType = -1;
    /* 15min 阈值下限*/
    String t15mLow = "";
    /* 15min 阈值上限*/
    String t15mHigh = "";
    /* 15min 当前阈值 */
    String t15m = "";
    /* 24h 当前阈值 */
    String t24h = "";
    /** 单位*/
    double m_dUnit = 0;        
    
    /**
     * Example: peid 1, usType 0 and period 1 give ((17*37+1)*37+0)*37+1 = 862471.
     */
    @Override
    public int hashCode ()
    {
        int hashCode = 17;

        hashCode = 37 * hashCode + peid;
        hashCode = 37 * hashCode + usType;
        hashCode = 37 * hashCode + period;

        return hashCode;
    }

    /**
     * Names, thresholds and unit are ignored, so records differing only in values count as
     * duplicates in hash-based collections.
     */
    @Override
    public boolean equals (Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (! (obj instanceof TETL1PfmBsThrPara))
        {
            return false;
        }

        TETL1PfmBsThrPara tEPfmBsThrPara = (TETL1PfmBsThrPara) obj;
        if (tEPfmBsThrPara.peid == peid && tEPfmBsThrPara.usType == usType && tEPfmBsThrPara.period == period)
        {
            return true;
        }
        return false;
    }

    /**
     * Emits nine parameters, each value as a string, so m_dUnit 0 appears as "0.0".
     */
    RowParams toRowParams ()
    {
        RowParams rowParams = new RowParams();
        addParams(rowParams, "peid", String.valueOf(peid));
        addParams(rowParams, "peName", peName);
        addParams(rowParams, "period", String.valueOf(period));
        addParams(rowParams, "usType", String.valueOf(usType));
        
        addParams(rowParams, "t15mLow", t15mLow);
        addParams(rowParams, "t15mHigh", t15mHigh);
        addParams(rowParams, "t15m", t15m);
        addParams(rowParams, "t24h", t24h);
        addParams(rowParams, "m_dUnit", String.valueOf(m_dUnit));
        
        return rowParams;
    }
    
    private void addParams(RowParams rowParams, String strName, String strValue)
    {
        Param newParam = new Param();
        newParam.setName(strName);
        newParam.setValue(strValue);
        rowParams.addParam (newParam);
    }

  /**
   * super.clone already copies every field, usType included; the String fields end up shared with
   * the original copy.
   */
  @Override
  protected Object clone() throws java.lang.CloneNotSupportedException
  {
      TETL1PfmBsThrPara para = (TETL1PfmBsThrPara)super.clone();
      
      para.peid = peid;
      para.peName = peName;
      para.period = period;
      para.t15mHigh = t15mHigh;
      para.t15mLow = t15mLow;
      para.t15m = t15m;
      para.t24h = t24h;
      para.m_dUnit = m_dUnit;
      return para;
  }
}
