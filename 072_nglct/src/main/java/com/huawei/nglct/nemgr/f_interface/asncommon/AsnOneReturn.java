/*
 * Message pairing a BigInteger id with an AsnSingleReturn result. ret starts as an empty instance,
 * while id stays null until set. The copy constructor fills both from arg through the inherited
 * copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOneReturn extends BaseFStruct {

    public BigInteger id;
    public AsnSingleReturn ret = new AsnSingleReturn();

    /**
     * 
     * AsnOneReturn_OpenMOC_Constructor
     * 
     */
    public  AsnOneReturn() {
        super();
    }

    /**
     * 
     * AsnOneReturn_OpenMOC_Constructor
     * 
     * @param arg
     *            the parameter arg
     */
    public  AsnOneReturn(AsnOneReturn arg) {
        super();
        this.copy(arg);
    }

}
