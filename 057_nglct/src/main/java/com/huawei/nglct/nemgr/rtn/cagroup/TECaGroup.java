/*
 * Holds one CA group as seen from a local NE: its group ID, CA type, and the local and adjoining
 * NE IDs and names. Both constructors read the local NE's name from TEConfigurationDataMgr, so the
 * NE ID must be known there. Equality and hash code use only the CA type and group ID, so entries
 * that differ only in NE fields count as the same group in sets and maps.
 */
package com.huawei.nglct.nemgr.rtn.cagroup;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TECaGroup {
    //ca组ID
    private String groupid;
    //ca类型
    private String catype;
    //本端网元ID
    private String localNeId;
    //本端网元名字
    private String localNeName;
    //对端网元ID
    private String adjoinNeId;
    //对端网元名字
    private String adjoinNeName = "-";
    
    /**
     * Used when there is no adjoining NE: adjoinNeId stays null and adjoinNeName keeps its "-"
     * default.
     */
    public TECaGroup(int neid, String groupid, String catype){
        this.localNeId = String.valueOf(neid);
        this.localNeName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        this.groupid = groupid;
        this.catype = catype;
    }
    
    /**
     * Adjoining values are stored as given, so a null adjoinNeName replaces the "-" default.
     */
    public TECaGroup(int neid, String groupid, String catype, String adjoinNeId, String adjoinNeName) {
        this.groupid = groupid;
        this.catype = catype;
        this.localNeId = String.valueOf(neid);
        this.localNeName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        this.adjoinNeId = adjoinNeId;
        this.adjoinNeName = adjoinNeName;
    }
    public String getGroupid() {
        return groupid;
    }
    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
    public String getCatype() {
        return catype;
    }
    public void setCatype(String catype) {
        this.catype = catype;
    }
    public String getLocalNeId() {
        return localNeId;
    }
    public void setLocalNeId(String localNeId) {
        this.localNeId = localNeId;
    }
    public String getLocalNeName() {
        return localNeName;
    }
    public void setLocalNeName(String localNeName) {
        this.localNeName = localNeName;
    }
    public String getAdjoinNeId() {
        return adjoinNeId;
    }
    public void setAdjoinNeId(String adjoinNeId) {
        this.adjoinNeId = adjoinNeId;
    }
    public String getAdjoinNeName() {
        return adjoinNeName;
    }
    public void setAdjoinNeName(String adjoinNeName) {
        this.adjoinNeName = adjoinNeName;
    }

    public void setPosition(String position) {
    }
    
    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, which keeps equal groups at equal
        // hash codes, and a null field adds 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((catype == null) ? 0 : catype.hashCode());
        result = prime * result + ((groupid == null) ? 0 : groupid.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class comparison, so an instance of a subclass is never equal to a
        // TECaGroup.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TECaGroup other = (TECaGroup) obj;
        if (catype == null) {
            if (other.catype != null) {
                return false;
            }
        } else if (!catype.equals(other.catype)) {
            return false;
        }
        if (groupid == null) {
            if (other.groupid != null) {
                return false;
            }
        } else if (!groupid.equals(other.groupid)) {
            return false;
        }
        return true;
    }
}
