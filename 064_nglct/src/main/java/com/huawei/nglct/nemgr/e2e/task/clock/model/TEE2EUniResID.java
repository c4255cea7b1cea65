/*
 * Identifies one managed resource by an FDN string, a MOC string, an element ID and a serial
 * number. All four fields take part in both equals and hashCode, and the class serves as the
 * identity key for ports and port clock source groups elsewhere in this model. Changing any field
 * while an instance is a key in a hash-based collection moves it to a different bucket.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.model;

/**
 * 唯一标识一个资源
 */
public class TEE2EUniResID {

    /**
     * 网管的实例名
     */
    private String strFDN;

    /**
     * 资源的MOC
     */
    private String strMOC;

    /**
     * 网元ID
     */
    private int neID;

    /**
     * 序列号
     */
    private String poSerialNum;

    /**
     * 计算对象的hash函数
     * 
     * @return hash值
     */
    @Override
    public int hashCode() {
        // Fields are folded in the order neID, poSerialNum, strFDN, strMOC, with null strings
        // adding 0. Example: neID 7 with all strings null gives ((31 + 7) * 31 * 31) * 31 =
        // 1132058.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + ((poSerialNum == null) ? 0 : poSerialNum.hashCode());
        result = prime * result + ((strFDN == null) ? 0 : strFDN.hashCode());
        result = prime * result + ((strMOC == null) ? 0 : strMOC.hashCode());
        return result;
    }

    /**
     * 对比对象是否相等
     * 
     * @param obj：待对比的对象
     * @return true：对象一致，false：对象不一致
     */
    @Override
    public boolean equals(Object obj) {
        // The int neID is compared before the three strings; each string must match exactly by
        // String.equals or both be null.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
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
        // Prints through the getters, so null strings appear as the text null.
        return "TEE2EUniResID(" + "strFDN=" + getStrFDN() + ", strMOC=" + getStrMOC() + ", neID="
            + getNeID() + ", poSerialNum=" + getPoSerialNum() + ")";
    }

    public String getStrFDN() {
        return strFDN;
    }

    public String getStrMOC() {
        return strMOC;
    }

    public int getNeID() {
        return neID;
    }

    public String getPoSerialNum() {
        return poSerialNum;
    } 
    
    public void setStrFDN(String strFDN) {
        this.strFDN = strFDN;
    } 
    
    public void setStrMOC(String strMOC) {
        this.strMOC = strMOC;
    } 
    
    public void setNeID(int neID) {
        this.neID = neID;
    } 
    
    public void setPoSerialNum(String poSerialNum) {
        this.poSerialNum = poSerialNum;
    } 
}
