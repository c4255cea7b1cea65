/*
 * Ordered list of BigInteger IDs, held by AsnResConfTelnetReq as lstDevID; it has the same element
 * type as ASNULList.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResIDLst extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -5859389346799212786L;

    public AsnResIDLst() {
    }

    public AsnResIDLst(AsnResIDLst arg) {
        this.copy(arg);
    }
}
