/*
 * Pair of int fields, neID and slotID, that default to zero. The copy constructor takes their
 * values from arg through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlot extends BaseFStruct {

    public int neID;
    public int slotID;

    /**
     * 
     * AsnNESlot_OpenMOC_Constructor
     * 
     */
    public  AsnNESlot() {
        super();
    }

    /**
     * 
     * AsnNESlot_OpenMOC_Constructor
     * 
     * @param arg
     *            the parameter arg
     */
    public  AsnNESlot(AsnNESlot arg) {
        super();
        this.copy(arg);
    }

}
