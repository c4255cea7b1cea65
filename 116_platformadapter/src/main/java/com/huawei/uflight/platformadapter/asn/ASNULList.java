/*
 * NiClass list of BigInteger values; the no-argument constructor gives an empty list, and the copy
 * constructor fills a new one through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNULList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -5029439275302983142L;

    public ASNULList() {
        super();
    }

    public ASNULList(ASNULList other) {
        super();
        this.copy(other);
    }

}
