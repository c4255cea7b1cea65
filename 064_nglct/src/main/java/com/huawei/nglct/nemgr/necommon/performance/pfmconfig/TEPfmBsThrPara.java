/*
 * Holds one threshold setting, identified by element id, statistic type and period, along with its
 * name, its threshold strings, a unit and monitored objects. Equality and hashing use only the
 * three identifying ints, so settings that differ only in thresholds or name count as the same
 * entry. toRowParams flattens every field into a RowParams of named string values through
 * addParams, and clone gives a field-for-field copy.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEPfmBsThrPara implements Cloneable {

    public int peid = -1;
    public String peName = "";
    public int period = -1;
    public int usType = -1;
    public String t15mLow = "";
    public String t15mHigh = "";
    public String t15m = "";
    public String t24h = "";
    public String tcses = "";
    public double m_dUnit = 0;
    public String monObjs = "";

 

    /**
     * Mixes peid, usType and period with multiplier 37 from seed 17. For peid 1, usType 2 and
     * period 3 the steps are 630, then 23312, then 862547.
     */
    @Override
    public int hashCode() {
        int hashCode = 17;
        hashCode = 37*hashCode + peid;
        hashCode = 37*hashCode + usType;
        hashCode = 37*hashCode + period;

        return hashCode;
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TEPfmBsThrPara)) {
        	return false;
        }
        
        TEPfmBsThrPara tEPfmBsThrPara = (TEPfmBsThrPara) obj;

        // Thresholds, name, unit and monObjs are ignored here. This matches hashCode, so equal
        // objects always hash alike.
        if ((tEPfmBsThrPara.peid == this.peid)&&(tEPfmBsThrPara.usType == this.usType)&&(tEPfmBsThrPara.period == this.period)) {
            return true;
        }

        return false;

    }
    
    /**
     * Each field becomes a Param named after the field. Ints and the double are turned into their
     * decimal strings, so unset ints show as "-1".
     */
    public RowParams toRowParams(){
    	RowParams returnValue = new RowParams();
    	this.addParams(returnValue, "peid", String.valueOf(this.peid));
    	this.addParams(returnValue, "peName", this.peName);
    	this.addParams(returnValue, "period", String.valueOf(this.period));
    	this.addParams(returnValue, "usType", String.valueOf(this.usType));
    	this.addParams(returnValue, "t15mLow", this.t15mLow);
    	this.addParams(returnValue, "t15mHigh", this.t15mHigh);
    	this.addParams(returnValue, "t15m", this.t15m);
    	this.addParams(returnValue, "t24h", this.t24h);
    	this.addParams(returnValue, "tcses", this.tcses);
    	this.addParams(returnValue, "m_dUnit", String.valueOf(this.m_dUnit));
    	this.addParams(returnValue, "monObjs", String.valueOf(this.monObjs));
    	
    	return returnValue;
    	
    }
    
    private void addParams(RowParams _rowParams, String strName, String strValue){
    	Param newParam = new Param();
    	newParam.setName(strName);
    	newParam.setValue(strValue);
    	_rowParams.addParam(newParam);
    }
    
    /**
     * super.clone already copies every field, usType and tcses included. The assignments after it
     * only repeat that, and the copy shares the same String references.
     */
    protected Object clone() {
        try {
            TEPfmBsThrPara para = (TEPfmBsThrPara)super.clone();
            para.peid = peid;
            para.peName = peName;
            para.period = period;
            para.t15mHigh =t15mHigh;
            para.t15mLow = t15mLow;
            para.t15m = t15m;
            para.t24h = t24h;
            para.m_dUnit = m_dUnit;
            para.monObjs = monObjs;
            return para;
        } catch (CloneNotSupportedException cpe) {
            // The class implements Cloneable, so super.clone is not expected to throw here.
            throw new InternalError();
        }
    }
}
