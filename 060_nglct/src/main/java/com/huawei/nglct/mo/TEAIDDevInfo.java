/*
 * Serves as the map key for TEAIDDescMgr: equality and hashing use only the NE type and the two
 * version bounds, so m_aidList plays no part and two instances with the same type and range are
 * the same key.
 */
package com.huawei.nglct.mo;

import java.util.ArrayList;
import java.util.List;

public class TEAIDDevInfo {
    public int m_neType;
    public int m_minNEVer;
    public int m_maxNEVer;
    public List<AID> m_aidList = new ArrayList<AID>();
    

    /**
     * The fields are public and mutable, so changing one while an instance is a HashMap key leaves
     * it stored under its old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Multiply-by-31 hash over the three fields: for max 9, min 1 and type 3 it gives
        // ((31+9)*31+1)*31+3 = 38474.
        result = prime * result + m_maxNEVer;
        result = prime * result + m_minNEVer;
        result = prime * result + m_neType;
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
        TEAIDDevInfo other = (TEAIDDevInfo) obj;
        if (m_maxNEVer != other.m_maxNEVer)
            return false;
        if (m_minNEVer != other.m_minNEVer)
            return false;
        if (m_neType != other.m_neType)
            return false;
        return true;
    }

    /**
     * Both bounds are inclusive here: a version equal to m_minNEVer or m_maxNEVer matches,
     * as getCPRec treats the same bounds.
     */
    public boolean isContainVersion(TEAIDDevVerInfo devVer) {
        if(m_neType == devVer.m_neType && devVer.m_nVer >= m_minNEVer && devVer.m_nVer <= m_maxNEVer) {
            return true;
        }
        return false;
    }


}
