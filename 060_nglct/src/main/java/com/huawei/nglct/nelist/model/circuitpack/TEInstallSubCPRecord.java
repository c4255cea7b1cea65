/*
 * Pairs a raw list of sub circuit pack types with a starting port ID; the constructor keeps the
 * caller's list, not a copy.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;

public class TEInstallSubCPRecord
{
    public ArrayList subCPTypeList;

    public int startPortID;

    public TEInstallSubCPRecord(ArrayList subCPTypeList, int startPortID)
    {
        this.subCPTypeList = subCPTypeList;
        this.startPortID = startPortID;
    }
}
