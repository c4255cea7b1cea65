/*
 * One mapping row from a view type ID to an object type ID, with a value and a relation code, all
 * numbers that stay null until set.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTopoViewTypeToObjType extends BaseFStruct{
    public AsnTopoViewTypeToObjType() {
        super();
    }

    /**
     * Builds an empty row, then copies the peer's four numbers into it.
     */
    public AsnTopoViewTypeToObjType(AsnTopoViewTypeToObjType peerFrom) {
        super();
        copy(peerFrom);
    }

    public BigInteger iViewTypeId;
    public BigInteger iObjtypeId;
    public BigInteger iValue;
    public BigInteger iRelation;
}
