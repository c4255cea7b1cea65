/*
 * Holds two circuit pack types and a relative slot; with no equals or hashCode, two instances
 * compare by identity only.
 */
package com.huawei.nglct.nelist.model.circuitpack;

public class TEInstallItfCPPortKey
{
    public int pCPType = 0;

    public int iCPType;

    public int iCPRelativeSlot;


    public TEInstallItfCPPortKey()
    {
    }

    public TEInstallItfCPPortKey(int pCPType, int iCPType, int iCPRelativeSlot)
    {
        this.pCPType = pCPType;
        this.iCPType = iCPType;
        this.iCPRelativeSlot = iCPRelativeSlot;
    }
}
