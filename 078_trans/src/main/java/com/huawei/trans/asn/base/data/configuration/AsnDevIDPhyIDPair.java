/*
 * Pairs a device ID with a physical ID, both BigInteger and null until set. The copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevIDPhyIDPair  extends BaseFStruct {
    
    public BigInteger   devID;
    public BigInteger   phyID;
    
    public AsnDevIDPhyIDPair()
    {    }
    
    public AsnDevIDPhyIDPair( AsnDevIDPhyIDPair arg )
    {
        this.copy( arg );
    }

}

// AsnDevIDPhyIDPair         ::= SEQUENCE
// { 
//     devID   INTEGER,
//     phyID   INTEGER
// }
