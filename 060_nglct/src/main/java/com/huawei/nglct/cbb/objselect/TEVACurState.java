/*
 * Mutable holder of the current device info, function id, interface and implementation names, and
 * their support-record flags.
 */
package com.huawei.nglct.cbb.objselect;

public class TEVACurState {
    public TEDevInfo curDevInfo = new TEDevInfo();
    public int curFuncID;
    public boolean curFuncHasSupportRecord;
    public String curIFName;
    public String curImplName;
    public boolean curImplHasSupportRecord;
}
