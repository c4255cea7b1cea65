/*
 * Holds one protection group by ID, protection type and two string attributes, and bases equality
 * and hashing on all four, so it can be a HashSet member inside TENEMIMOPGContainerMOPO. The
 * fields are mutable, so changing any of them after the object is stored in a hash set leaves it
 * filed under an outdated hash.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.mimo;

public class TENEMIMOPGMOPO {
    private int PgID;
    
    private int ProtectType;
    
    private String PortResStr;
    
    private String ExtAttr;
    
    public int getPgID() {
        return PgID;
    }
    
    public void setPgID(int pgID) {
        PgID = pgID;
    }
    
    public int getProtectType() {
        return ProtectType;
    }
    
    public void setProtectType(int protectType) {
        ProtectType = protectType;
    }
    
    public String getExtAttr() {
        return ExtAttr;
    }
    
    public void setExtAttr(String extAttr) {
        ExtAttr = extAttr;
    }
    
    public String getPortResStr() {
        return PortResStr;
    }
    
    public void setPortResStr(String portResStr) {
        PortResStr = portResStr;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the fields in the order ExtAttr, PgID, PortResStr, ProtectType with multiplier 31,
        // and int overflow wraps. For PgID 1, ProtectType 2 and both strings null the result runs
        // 31, 962, 29822, 924484.
        result = prime * result + ((ExtAttr == null) ? 0 : ExtAttr.hashCode());
        result = prime * result + PgID;
        result = prime * result + ((PortResStr == null) ? 0 : PortResStr.hashCode());
        result = prime * result + ProtectType;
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        TENEMIMOPGMOPO other = (TENEMIMOPGMOPO)obj;
        if (PgID != other.PgID) {
            return false;
        }
        // A null string equals only null, and a non-null one is compared with String.equals, which
        // keeps equals in line with hashCode's null-as-0 rule.
        if (PortResStr == null) {
            if (other.PortResStr != null) {
                return false;
            }
        }
        else if (!PortResStr.equals(other.PortResStr)) {
            return false;
        }
        if (ProtectType != other.ProtectType) {
            return false;
        }
        if (ExtAttr == null) {
            if (other.ExtAttr != null) {
                return false;
            }
        }
        else if (!ExtAttr.equals(other.ExtAttr)) {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString() {
        return "TENEMIMOPGMOPO [PgID=" + PgID + ", ProtectType=" + ProtectType + ", PortResStr=" + PortResStr
            + ", ExtAttr=" + ExtAttr + "]";
    }
}
