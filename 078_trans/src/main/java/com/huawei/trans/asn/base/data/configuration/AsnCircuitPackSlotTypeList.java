/*
 * A typed list of AsnCircuitPackSlotType elements on BaseFStructList, with a default constructor
 * and a copy constructor.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCircuitPackSlotTypeList  extends
BaseFStructList<AsnCircuitPackSlotType> {
 
    private static final long serialVersionUID = 6141895862303839863L;
    
    public AsnCircuitPackSlotTypeList()
    {    }
    
    public AsnCircuitPackSlotTypeList(AsnCircuitPackSlotTypeList arg)
    {
        this.copy(arg);
    }

}
