/*
 * Holds one VLAN range, VlanBegin to VlanEnd, tied to a DbpsID, plus three extension strings. One
 * constructor sets the three ints, and a no-argument one keeps the -1 and empty-string defaults.
 * equals and hashCode cover all six fields, so instances behave as set members or map keys as long
 * as they are not changed while stored.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

public class TEEtherDBPSVlanGrpMOPO
{
    // DBPS ID(关联其他表的ID)
    private int DbpsID=-1;
    

    /**
     * No check is made, here or in the setters, that VlanBegin is at most VlanEnd or lies in any
     * range; the values are stored exactly as given.
     */
    private int VlanBegin=-1;
    private int VlanEnd=-1;
    private String ExtendPara1="";
    private String ExtendPara2="";
    private String ExtendPara3="";

    

    public String getExtendPara1() {
        return ExtendPara1;
    }



    public void setExtendPara1(String extendPara1) {
        ExtendPara1 = extendPara1;
    }



    public String getExtendPara2() {
        return ExtendPara2;
    }



    public void setExtendPara2(String extendPara2) {
        ExtendPara2 = extendPara2;
    }



    public String getExtendPara3() {
        return ExtendPara3;
    }



    public void setExtendPara3(String extendPara3) {
        ExtendPara3 = extendPara3;
    }



    public int getDbpsID() {
        return DbpsID;
    }



    public void setDbpsID(int dbpsID) {
        DbpsID = dbpsID;
    }



    public int getVlanBegin() {
        return VlanBegin;
    }



    public void setVlanBegin(int vlanBegin) {
        VlanBegin = vlanBegin;
    }



    public int getVlanEnd() {
        return VlanEnd;
    }



    public void setVlanEnd(int vlanEnd) {
        VlanEnd = vlanEnd;
    }



    /**
     * Sets only the three ints; the extension strings stay empty. For example, (5, 100, 200) gives
     * DbpsID 5 with the range 100 to 200.
     */
    public TEEtherDBPSVlanGrpMOPO(int dbpsID, int vlanBegin, int vlanEnd)
    {
        super();
        DbpsID = dbpsID;
        VlanBegin = vlanBegin;
        VlanEnd = vlanEnd;
    }



    /**
     * Leaves every int at -1, so an unset group reads DbpsID -1 with the range -1 to -1.
     */
    public TEEtherDBPSVlanGrpMOPO()
    {
        super();
    }



    @Override
    public String toString() {
        return "TEEtherDBPSVlanGrpMOPO [DbpsID=" + DbpsID + ", ExtendPara1="
                + ExtendPara1 + ", ExtendPara2=" + ExtendPara2
                + ", ExtendPara3=" + ExtendPara3 + ", VlanBegin=" + VlanBegin
                + ", VlanEnd=" + VlanEnd + "]";
    }



    
    /**
     * Folds the fields in with the multiplier 31, starting from 1. DbpsID 5 gives 31*1+5=36 after
     * the first step, and a null string adds 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + DbpsID;
        result = prime * result
                + ((ExtendPara1 == null) ? 0 : ExtendPara1.hashCode());
        result = prime * result
                + ((ExtendPara2 == null) ? 0 : ExtendPara2.hashCode());
        result = prime * result
                + ((ExtendPara3 == null) ? 0 : ExtendPara3.hashCode());
        result = prime * result + VlanBegin;
        result = prime * result + VlanEnd;
        return result;
    }



    /**
     * instanceof lets a subclass instance equal a plain one when all six fields match, unlike the
     * getClass test in TEEtherDBPSMOPO.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEEtherDBPSVlanGrpMOPO))
            return false;
        TEEtherDBPSVlanGrpMOPO other = (TEEtherDBPSVlanGrpMOPO) obj;
        if (DbpsID != other.DbpsID)
            return false;
        if (ExtendPara1 == null)
        {
            if (other.ExtendPara1 != null)
                return false;
        }
        else if (!ExtendPara1.equals(other.ExtendPara1))
            return false;
        if (ExtendPara2 == null)
        {
            if (other.ExtendPara2 != null)
                return false;
        }
        else if (!ExtendPara2.equals(other.ExtendPara2))
            return false;
        if (ExtendPara3 == null)
        {
            if (other.ExtendPara3 != null)
                return false;
        }
        else if (!ExtendPara3.equals(other.ExtendPara3))
            return false;
        if (VlanBegin != other.VlanBegin)
            return false;
        if (VlanEnd != other.VlanEnd)
            return false;
        return true;
    }
}
