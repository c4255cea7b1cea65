/*
 * Describes one leaf of a point-to-multipoint protection entry by three long parameters and a leaf
 * type. equals and hashCode use only the three parameters, so leaves that differ only in LeafType
 * are equal. In the HashSet held by TEPTNPTMLPTMOPO such leaves collapse to a single entry.
 */
package com.huawei.nglct.po.embeddednemgrmo.lpt;

public class TEPTNPTMLPTLeafMOPO {
    private long Leafpara1;
    private long Leafpara2;
    private long Leafpara3;
    /**
     * The explicit 0 matches the int default; LeafType takes no part in equals, hashCode or
     * toString.
     */
    private int LeafType = 0;


    public int getLeafType() {
        return LeafType;
    }

    public void setLeafType(int leafType) {
        this.LeafType = leafType;
    }

    public long getLeafpara1() {
        return Leafpara1;
    }

    public void setLeafpara1(long leafpara1) {
        this.Leafpara1 = leafpara1;
    }

    public long getLeafpara2() {
        return Leafpara2;
    }

    public void setLeafpara2(long leafpara2) {
        this.Leafpara2 = leafpara2;
    }

    public long getLeafpara3() {
        return Leafpara3;
    }

    public void setLeafpara3(long leafpara3) {
        this.Leafpara3 = leafpara3;
    }


    @Override
    public String toString() {
        // The printed label is "TEPTNPTMLPTLeaf" and LeafType is left out, so the text shows only
        // the three parameters.
        return "TEPTNPTMLPTLeaf [Leafpara1=" + Leafpara1 + ", Leafpara2="
                + Leafpara2 + ", Leafpara3=" + Leafpara3 + "]";
    }

    /**
     * Each long parameter is folded by XORing its upper word into its lower word before mixing;
     * with all three parameters zero the running result goes 31, then 961, then 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (Leafpara1 ^ (Leafpara1 >>> 32));
        result = prime * result + (int) (Leafpara2 ^ (Leafpara2 >>> 32));
        result = prime * result + (int) (Leafpara3 ^ (Leafpara3 >>> 32));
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
        TEPTNPTMLPTLeafMOPO other = (TEPTNPTMLPTLeafMOPO) obj;
        if (Leafpara1 != other.Leafpara1) {
            return false;
        }
        if (Leafpara2 != other.Leafpara2) {
            return false;
        }
        if (Leafpara3 != other.Leafpara3) {
            return false;
        }
        return true;
    }



}
