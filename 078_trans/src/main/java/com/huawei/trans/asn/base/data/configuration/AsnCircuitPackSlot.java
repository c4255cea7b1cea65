/*
 * Pairs a network element ID with a slot ID, both null until assigned. The copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCircuitPackSlot extends BaseFStruct
{
    public BigInteger neID;
    public BigInteger slotID;
    
    public AsnCircuitPackSlot()
    {    }
    
    public AsnCircuitPackSlot( AsnCircuitPackSlot arg )
    {
        this.copy( arg );
    }
    
}

// ASN.1
// AsnCircuitPackSlot ::= SEQUENCE
// {
//     neID          INTEGER, 
//     slotID        INTEGER
// }
