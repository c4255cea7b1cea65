/*
 * Records configuration data for a templet, identified by the templet name and a feature name or
 * sequence string. Equality and hashing cover all three fields, configData included, so the same
 * name and feature with different data count as different objects. toString shows only the name
 * and the feature part.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.io.Serializable;

public class TempletConfigInfo implements Serializable {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1741241574845125115L;
    
    private String templetName;
    
    private String featureNameOrSeq;
    
    private String configData;
    
    /**
     * A static accessor that returns the class constant and does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    
    /**
     * Compares configData, then featureNameOrSeq, then templetName, and returns false at the first
     * mismatch; a null field equals only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TempletConfigInfo other = (TempletConfigInfo)obj;
        if (configData == null) {
            if (other.configData != null)
                return false;
        } else if (!configData.equals(other.configData))
            return false;
        if (featureNameOrSeq == null) {
            if (other.featureNameOrSeq != null)
                return false;
        } else if (!featureNameOrSeq.equals(other.featureNameOrSeq))
            return false;
        if (templetName == null) {
            if (other.templetName != null)
                return false;
        } else if (!templetName.equals(other.templetName))
            return false;
        return true;
    }
    
    /**
     * Uses the same three fields as equals, so equal objects hash alike; all-null fields step
     * through 31 and 961 to 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (configData == null ? 0 : configData.hashCode());
        result = prime * result + (featureNameOrSeq == null ? 0 : featureNameOrSeq.hashCode());
        result = prime * result + (templetName == null ? 0 : templetName.hashCode());
        return result;
    }
    
    /**
     * configData is left out, and a null field prints as null: name "t1" with a null feature
     * prints t1 null.
     */
    @Override
    public String toString() {
        StringBuffer strBuff = new StringBuffer();
        strBuff.append(templetName);
        strBuff.append(" ");
        strBuff.append(featureNameOrSeq);
        
        return strBuff.toString();
    }
    
    /**
     * Leaves configData null, and that null still takes part in equals and hashCode.
     */
    public TempletConfigInfo(String templetName, String featureNameOrSeq) {
        this.featureNameOrSeq = featureNameOrSeq;
        this.templetName = templetName;
    }
    
    /**
     * Sets all three fields; the super() call only runs Object's constructor.
     */
    public TempletConfigInfo(String templetName, String featureNameOrSeq, String configData) {
        super();
        this.templetName = templetName;
        this.featureNameOrSeq = featureNameOrSeq;
        this.configData = configData;
    }
    
    public TempletConfigInfo() {
        
    }
    
    public String getConfigData() {
        return configData;
    }
    
    public String getFeatureNameOrSeq() {
        return featureNameOrSeq;
    }
    
    public String getTempletName() {
        return templetName;
    }
    
    public void setConfigData(String configData) {
        this.configData = configData;
    }
    
    public void setFeatureNameOrSeq(String featureNameOrSeq) {
        this.featureNameOrSeq = featureNameOrSeq;
    }
    
    public void setTempletName(String templetName) {
        this.templetName = templetName;
    }
    
}
