package com.huawei.nglct.nelist;

/**
 * Checks the plug-and-play package of an NE after its login; the class is loaded by name.
 */
public interface TEICheckPnppPkg
{
    /**
     * Called with the ID of the NE that has just logged in.
     */
    void checkPnppPkg(int neID);
}
