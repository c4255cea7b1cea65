/*
 * Holds a pair of strings, a templet type and its templet info, with value equality over both.
 * Both fields start null and are filled by the two-argument constructor or the setters.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.io.Serializable;

/**
 * 缓存数据类
 */
public class DBTempletInfo implements Serializable {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2194157533044241628L;
    
    private String templetType = null;
    
    private String templetInfo = null;
    
    /**
     * Folds in templetInfo first and then templetType, with each null counting as 0; both null
     * gives 31*31 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (templetInfo == null ? 0 : templetInfo.hashCode());
        result = prime * result + (templetType == null ? 0 : templetType.hashCode());
        return result;
    }
    
    /**
     * Two instances are equal only when both strings match, and a null field matches only another
     * null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DBTempletInfo other = (DBTempletInfo)obj;
        if (templetInfo == null) {
            if (other.templetInfo != null)
                return false;
        } else if (!templetInfo.equals(other.templetInfo))
            return false;
        if (templetType == null) {
            if (other.templetType != null)
                return false;
        } else if (!templetType.equals(other.templetType))
            return false;
        return true;
    }
    
    public DBTempletInfo() {
        
    }
    
    /**
     * The super() call only runs Object's constructor; both fields are taken as given, null
     * included.
     */
    public DBTempletInfo(String templetType, String templetInfo) {
        super();
        this.templetType = templetType;
        this.templetInfo = templetInfo;
    }
    
    public String getTempletType() {
        return templetType;
    }
    
    public String getTempletInfo() {
        return templetInfo;
    }
    
    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }
    
    public void setTempletInfo(String templetInfo) {
        this.templetInfo = templetInfo;
    }
    
}
