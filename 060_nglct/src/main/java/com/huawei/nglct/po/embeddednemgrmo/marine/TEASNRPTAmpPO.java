package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * An amplifier of a repeater. Identity is RptAmpID only.
 */
public class TEASNRPTAmpPO extends TEASNAbstractAmpPO {
    public int RptAmpID;

    public int getRptAmpID() {
        return RptAmpID;
    }
    public void setRptAmpID(int rptAmpID) {
        RptAmpID = rptAmpID;
    }

    @Override
    public int hashCode() {
        // Only RptAmpID counts, matching equals. Name and memo never affect set or map lookups.
        return 31 + RptAmpID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass keeps other amplifier kinds with an equal ID apart. The ID is public, so do not
        // change it inside a hash set.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return RptAmpID == ((TEASNRPTAmpPO) obj).RptAmpID;
    }

    /**
     * RptAmpID serves as the device ID.
     */
    @Override
    public int getDevID() {
        return RptAmpID;
    }
}
