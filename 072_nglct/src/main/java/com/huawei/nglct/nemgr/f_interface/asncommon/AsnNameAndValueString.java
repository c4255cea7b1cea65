/*
 * Name and value pair held as raw byte arrays, both null until set. The copy constructor fills
 * from arg through the inherited copy; whether the arrays are duplicated depends on that method.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNameAndValueString extends BaseFStruct {

    public byte[] name;
    public byte[] value;

    /**
     * 
     * AsnNameAndValueString_OpenMOC_Constructor
     * 
     */
    public  AsnNameAndValueString() {
        super();
    }

    /**
     * 
     * AsnNameAndValueString_OpenMOC_Constructor
     * 
     * @param arg
     *            the parameter arg
     */
    public  AsnNameAndValueString(AsnNameAndValueString arg) {
        super();
        this.copy(arg);
    }

}
