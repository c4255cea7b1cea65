/*
 * Message carrying only an int userID, which is zero until set. The copy constructor delegates to
 * the inherited copy to take arg's value.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNullReq extends BaseFStruct {

    public int userID;

    /**
     * 
     * AsnNullReq_OpenMOC_Constructor
     * 
     */
    public  AsnNullReq() {
        super();
    }

    /**
     * 
     * AsnNullReq_OpenMOC_Constructor
     * 
     * @param arg
     *            the parameter arg
     */
    public  AsnNullReq(AsnNullReq arg) {
        super();
        this.copy(arg);
    }

}
