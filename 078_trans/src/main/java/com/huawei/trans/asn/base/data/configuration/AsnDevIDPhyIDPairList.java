/*
 * A typed list of AsnDevIDPhyIDPair elements on BaseFStructList, with a default constructor and a
 * copy constructor built on the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevIDPhyIDPairList extends BaseFStructList<AsnDevIDPhyIDPair> {

    private static final long serialVersionUID = 5353601439515199153L;

    public AsnDevIDPhyIDPairList()
    {    }
    
    public AsnDevIDPhyIDPairList( AsnDevIDPhyIDPairList arg )
    {
        this.copy( arg );
    }
        
}


// AsnDevIDPhyIDPairList ::= SEQUENCE
// {
//     AsnDevIDPhyIDPairList LIST OF AsnDevIDPhyIDPair
// }
