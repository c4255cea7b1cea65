/*
 * Bundles one MSP switch event: the network element id, its TESwitchStateInfo and the TELineMspPG
 * protection group object. None of these are checked or linked; the two references stay null and
 * the id stays 0 until set.
 */
package com.huawei.nglct.nemgr.sdh.msprotect;

import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMspPG;

public class TEEventMspSwitch {
    private int m_neID;
    private TESwitchStateInfo m_swInfo;
    private TELineMspPG m_mspPG;
    public TELineMspPG getM_mspPG() {
        return m_mspPG;
    }
    public void setM_mspPG(TELineMspPG m_mspPG) {
        this.m_mspPG = m_mspPG;
    }
    public int getM_neID() {
        return m_neID;
    }
    public void setM_neID(int m_neID) {
        this.m_neID = m_neID;
    }
    public TESwitchStateInfo getM_swInfo() {
        return m_swInfo;
    }
    public void setM_swInfo(TESwitchStateInfo info) {
        m_swInfo = info;
    }
}
