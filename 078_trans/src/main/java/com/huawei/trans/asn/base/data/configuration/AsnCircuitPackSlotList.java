/*
 * A typed list of AsnCircuitPackSlot, the slot list carried by AsnCreateDWDMNEReq, with a default
 * constructor and a copy constructor.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCircuitPackSlotList extends BaseFStructList<AsnCircuitPackSlot>
{
    private static final long serialVersionUID = 8890717876333019094L;

    public AsnCircuitPackSlotList()
    {    }
    
    public AsnCircuitPackSlotList( AsnCircuitPackSlotList arg )
    {
        this.copy( arg );
    }
}

// ASN.1
// AsnCircuitPackSlotList ::= SEQUENCE
// {
//    AsnCircuitPackSlotList LIST OF AsnCircuitPackSlot
// }
