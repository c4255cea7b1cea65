/*
 * Runs the PNPP package check for a device, building a new processor on each call.
 */
package com.huawei.nglct.pnpp;

import com.huawei.nglct.nelist.TEICheckPnppPkg;

public class TESgCheck3PnppPkg implements TEICheckPnppPkg
{
    public void checkPnppPkg(int neID)
    {
        new TEL3PnppProcessor(neID).checkPnppPackage();
    }
}
