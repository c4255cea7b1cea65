/*
 * Message holding userID, neID and a port set. portInfo starts as an empty AsnSlotPorts rather
 * than null, and the copy constructor fills a new instance from arg through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDelCPPortReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnSlotPorts portInfo = new AsnSlotPorts();

    /**
     * 
     * AsnDelCPPortReq_OpenMOC_Constructor
     * 
     */
    public  AsnDelCPPortReq() {
        super();
    }

    /**
     * 
     * AsnDelCPPortReq_OpenMOC_Constructor
     * 
     * @param arg
     *            the parameter arg
     */
    public  AsnDelCPPortReq(AsnDelCPPortReq arg) {
        super();
        this.copy(arg);
    }

}
