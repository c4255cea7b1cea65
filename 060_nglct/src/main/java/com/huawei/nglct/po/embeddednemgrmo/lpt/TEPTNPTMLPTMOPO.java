/*
 * Describes a point-to-multipoint protection entry. It has a root given by a type and three long
 * parameters, a leaf type, enable, timer, switch-mode and OAM settings, and a set of
 * TEPTNPTMLPTLeafMOPO leaves. Unlike the point-to-point class, equals and hashCode read every
 * field, including the leaf set. Two entries therefore match only when all settings agree and
 * their leaf sets hold equal leaves. Set membership follows the leaf class's equality, which
 * ignores LeafType, so adding a leaf equal to one already present leaves the set unchanged.
 */
package com.huawei.nglct.po.embeddednemgrmo.lpt;

import java.util.HashSet;
import java.util.Set;

public class TEPTNPTMLPTMOPO {
    private int RootType;
    private long RootPara1;
    private long RootPara2;
    private long RootPara3;
    private int LeafType;
    private int EnableState;
    private int Wtrtime;
    private int Delaytime;
    private int Switchmode;
    private int Oamtype;
    private int Oamperiod;

    /**
     * Starts as an empty HashSet, so getPtmLptLeafList returns a usable set on a fresh instance;
     * only passing null to the setter makes it null, a case equals and hashCode handle.
     */
    private Set<TEPTNPTMLPTLeafMOPO> PtmLptLeafList = new HashSet<TEPTNPTMLPTLeafMOPO>();

    public int getRootType() {
        return RootType;
    }

    public void setRootType(int rootType) {
        this.RootType = rootType;
    }

    public long getRootPara1() {
        return RootPara1;
    }

    public void setRootPara1(long rootPara1) {
        this.RootPara1 = rootPara1;
    }

    public long getRootPara2() {
        return RootPara2;
    }

    public void setRootPara2(long rootPara2) {
        this.RootPara2 = rootPara2;
    }

    public long getRootPara3() {
        return RootPara3;
    }

    public void setRootPara3(long rootPara3) {
        this.RootPara3 = rootPara3;
    }

    public int getLeafType() {
        return LeafType;
    }

    public void setLeafType(int leafType) {
        this.LeafType = leafType;
    }

    public int getEnableState() {
        return EnableState;
    }

    public void setEnableState(int enableState) {
        this.EnableState = enableState;
    }

    public int getWtrtime() {
        return Wtrtime;
    }

    public void setWtrtime(int wtrtime) {
        this.Wtrtime = wtrtime;
    }

    public int getDelaytime() {
        return Delaytime;
    }

    public void setDelaytime(int delaytime) {
        this.Delaytime = delaytime;
    }

    public int getSwitchmode() {
        return Switchmode;
    }

    public void setSwitchmode(int switchmode) {
        this.Switchmode = switchmode;
    }

    public int getOamtype() {
        return Oamtype;
    }

    public void setOamtype(int oamtype) {
        this.Oamtype = oamtype;
    }

    public int getOamperiod() {
        return Oamperiod;
    }

    public void setOamperiod(int oamperiod) {
        this.Oamperiod = oamperiod;
    }

    /**
     * Returns the stored set itself, so adding or removing leaves through it changes this object's
     * hashCode and equality; an instance kept in a hash-based collection must not have its leaves
     * or fields changed while stored, or lookups will miss it.
     */
    public Set<TEPTNPTMLPTLeafMOPO> getPtmLptLeafList() {
        return PtmLptLeafList;
    }

    /**
     * Keeps the caller's set reference, so later changes the caller makes to that set show up
     * here.
     */
    public void setPtmLptLeafList(Set<TEPTNPTMLPTLeafMOPO> ptmLptLeafList) {
        this.PtmLptLeafList = ptmLptLeafList;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Delaytime;
        result = prime * result + EnableState;
        result = prime * result + LeafType;
        result = prime * result + Oamperiod;
        result = prime * result + Oamtype;
        // A null set contributes 0; a non-null set's hash is the sum of its elements' hashes under
        // the Set contract, so it does not depend on iteration order.
        result = prime * result + ((PtmLptLeafList == null) ? 0 : PtmLptLeafList.hashCode());
        result = prime * result + (int) (RootPara1 ^ (RootPara1 >>> 32));
        result = prime * result + (int) (RootPara2 ^ (RootPara2 >>> 32));
        result = prime * result + (int) (RootPara3 ^ (RootPara3 >>> 32));
        result = prime * result + RootType;
        result = prime * result + Switchmode;
        result = prime * result + Wtrtime;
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
        TEPTNPTMLPTMOPO other = (TEPTNPTMLPTMOPO) obj;
        if (Delaytime != other.Delaytime) {
            return false;
        }
        if (EnableState != other.EnableState) {
            return false;
        }
        if (LeafType != other.LeafType) {
            return false;
        }
        if (Oamperiod != other.Oamperiod) {
            return false;
        }
        if (Oamtype != other.Oamtype) {
            return false;
        }
        // Two null sets count as equal, but a null set and an empty set are unequal in either
        // direction.
        if (PtmLptLeafList == null) {
            if (other.PtmLptLeafList != null) {
                return false;
            }
        } else if (!PtmLptLeafList.equals(other.PtmLptLeafList)) {
            return false;
        }
        if (RootPara1 != other.RootPara1) {
            return false;
        }
        if (RootPara2 != other.RootPara2) {
            return false;
        }
        if (RootPara3 != other.RootPara3) {
            return false;
        }
        if (RootType != other.RootType) {
            return false;
        }
        if (Switchmode != other.Switchmode) {
            return false;
        }
        if (Wtrtime != other.Wtrtime) {
            return false;
        }
        return true;
    }


    @Override
    public String toString() {
        // The leaf set is printed through its own toString, which renders each leaf with its
        // toString in the set's iteration order.
        return "TEPTNPTMLPTMOPO [Delaytime=" + Delaytime + ", EnableState=" + EnableState + ", LeafType=" + LeafType
                + ", Oamperiod=" + Oamperiod + ", Oamtype=" + Oamtype + ", PtmLptLeafList=" + PtmLptLeafList + ", RootPara1="
                + RootPara1 + ", RootPara2=" + RootPara2 + ", RootPara3=" + RootPara3 + ", RootType=" + RootType
                + ", Switchmode=" + Switchmode + ", Wtrtime=" + Wtrtime + "]";
    }



}
