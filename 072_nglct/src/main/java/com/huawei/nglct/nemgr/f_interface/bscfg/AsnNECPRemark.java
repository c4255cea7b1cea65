/*
 * Holds remark data for one slot: an int slot number, raw remark bytes and a list of sub-slot
 * remarks.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNECPRemark extends BaseFStruct{
    public int slotID;
    /**
     * Starts null, while subslotRemarkList starts as an empty list.
     */
    public byte[] cpRemark;
    public AsnSubslotRemarkList subslotRemarkList = new AsnSubslotRemarkList();
    public AsnNECPRemark() {
    }

    public AsnNECPRemark(AsnNECPRemark fp) {
        copy(fp);
    }
}
