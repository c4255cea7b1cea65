/*
 * Pairs a templet name with its instance info text, but identity rests on the name alone. equals
 * and hashCode ignore templetInstanceInfo, so two objects with the same name and different info
 * are equal. The name is read and written through getTempletType and setTempletType, and the info
 * is written through setTempletInfo.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.io.Serializable;

public class DBTempletInstanceInfo implements Serializable {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3499167931143897203L;
    
    private String templetName = null;
    
    private String templetInstanceInfo = null;
    
    /**
     * Leaves templetInstanceInfo null until setTempletInfo or the two-argument constructor
     * supplies it.
     */
    public DBTempletInstanceInfo(String templetName) {
        this.templetName = templetName;
    }
    
    public String getTempletType() {
        return templetName;
    }
    
    public void setTempletType(String templetName) {
        this.templetName = templetName;
    }
    
    public void setTempletInfo(String templetInstanceInfo) {
        this.templetInstanceInfo = templetInstanceInfo;
    }
    
    /**
     * Only templetName feeds the hash; a null name gives 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((templetName == null) ? 0 : templetName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DBTempletInstanceInfo other = (DBTempletInstanceInfo)obj;
        if (templetName == null) {
            if (other.templetName != null)
                return false;
        } else if (!templetName.equals(other.templetName))
            return false;
        return true;
    }
    
    public DBTempletInstanceInfo() {
        
    }
    
    /**
     * Sets both fields at once.
     */
    public DBTempletInstanceInfo(String templetName, String templetInstanceInfo) {
        super();
        this.templetName = templetName;
        this.templetInstanceInfo = templetInstanceInfo;
    }
    
    public String getTempletInstanceInfo() {
        return templetInstanceInfo;
    }
    
}
