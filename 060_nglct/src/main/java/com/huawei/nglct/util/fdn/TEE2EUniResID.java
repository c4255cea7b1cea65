/*
 * Holds a resource key across devices and gives it value equality. equals compares neID and the
 * three strings, treating two nulls as equal. hashCode uses only neID and strFDN, and because
 * equals also compares both of them, equal objects always hash alike.
 */
package com.huawei.nglct.util.fdn;

/**
 * TE E2E之间的唯一资源ID,不同于ResID，由FDN、MOC以及NEID组成，用于跨设备定位资源
 */
public class TEE2EUniResID {
    private String strFDN;

    private String strMOC;

    private int neID;
    /**
     * 板件序列号
     */
    private String poSerialNum;

    public String getStrFDN() {
        return strFDN;
    }

    public void setStrFDN(String strFDN) {
        this.strFDN = strFDN;
    }

    public String getStrMOC() {
        return strMOC;
    }

    public void setStrMOC(String strMOC) {
        this.strMOC = strMOC;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public String getPoSerialNum() {
        return poSerialNum;
    }

    public void setPoSerialNum(String poSerialNum) {
        this.poSerialNum = poSerialNum;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // strMOC and poSerialNum are left out of the hash, so keys that differ only in them share
        // a hash bucket but are still told apart by equals.
        result = prime * result + neID;
        result = prime * result + ((strFDN == null) ? 0 : strFDN.hashCode());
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
        // Requiring the exact same class means a subclass instance never equals an instance of
        // this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEE2EUniResID other = (TEE2EUniResID) obj;
        if (neID != other.neID) {
            return false;
        }

        if (poSerialNum == null) {
            if (other.poSerialNum != null) {
                return false;
            }
        } else if (!poSerialNum.equals(other.poSerialNum)) {
            return false;
        }
        if (strFDN == null) {
            if (other.strFDN != null) {
                return false;
            }
        } else if (!strFDN.equals(other.strFDN)) {
            return false;
        }
        if (strMOC == null) {
            if (other.strMOC != null) {
                return false;
            }
        } else if (!strMOC.equals(other.strMOC)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TEE2EUniResID [strFDN=" + strFDN + ", strMOC=" + strMOC + ", neID=" + neID + ", poSerialNum="
                + poSerialNum + "]";
    }

}
