/*
 * Value object identifying a dangerous operation by feature xpath, operation type and an optional
 * action xpath. equals and hashCode cover all three fields, so instances can be used as keys in
 * hash-based maps and sets.
 */
package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;

import org.apache.commons.lang3.StringUtils;

public class ExtendedDangerousOperInfo {
    
    String featureXpath;
    
    DangerousOperType dangerousOperType;
    
    String actionXpath;
    
    public ExtendedDangerousOperInfo(String featureXpath, DangerousOperType dangerousOperType){
        this.featureXpath = featureXpath;
        this.dangerousOperType = dangerousOperType;
        // The two-argument form leaves actionXpath null. It is then equal only to instances whose
        // action xpath is also null.
        this.actionXpath = null;
    }
    
    public ExtendedDangerousOperInfo(String xpath, DangerousOperType operType, String actionXpath){
        this.featureXpath = xpath;
        this.dangerousOperType = operType;
        this.actionXpath = actionXpath;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash in which null fields count as 0. This agrees with equals,
        // which treats two null strings as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((featureXpath == null) ? 0 : featureXpath.hashCode());
        result = prime * result
                + ((dangerousOperType == null) ? 0 : dangerousOperType.hashCode());
        result = prime * result
                + ((actionXpath == null) ? 0 : actionXpath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        if (getClass() != obj.getClass()){
            return false;
        }
        ExtendedDangerousOperInfo other = (ExtendedDangerousOperInfo) obj;
        // StringUtils.equals treats two null strings as equal. dangerousOperType is compared with
        // its own equals, so it must be non-null on this instance.
        return StringUtils.equals(featureXpath, other.featureXpath) 
                && dangerousOperType.equals(other.dangerousOperType) 
                && StringUtils.equals(actionXpath, other.actionXpath);
    }
    
    @Override
    public String toString(){
        StringBuffer buf = new StringBuffer();
        buf.append("featureXpath is ");
        buf.append(featureXpath);
        buf.append(", dangerousOperType is ");
        buf.append(dangerousOperType);
        buf.append(", actionXpath is ");
        buf.append(actionXpath);
        return buf.toString();
    }

}
