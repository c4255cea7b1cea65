/*
 * Message pairing a userID with an AsnNEIDList. neList starts as an empty list instance rather
 * than null, and the copy constructor fills fields from arg through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEListReq extends BaseFStruct {

    public BigInteger userID;
    public AsnNEIDList neList = new AsnNEIDList();

    /**
     * 
     * AsnNEListReq_OpenMOC_Constructor
     * 
     */
    public  AsnNEListReq() {
        super();
    }

    /**
     * 
     * AsnNEListReq_OpenMOC_Constructor
     * 
     * @param arg
     *            the parameter arg
     */
    public  AsnNEListReq(AsnNEListReq arg) {
        super();
        this.copy(arg);
    }

}
