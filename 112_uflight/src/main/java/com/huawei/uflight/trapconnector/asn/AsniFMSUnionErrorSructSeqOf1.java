/*
 * A typed list of AsniFMSUnionError elements built on BaseFStructList, whose second constructor
 * passes another list to the inherited copy method.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsniFMSUnionErrorSructSeqOf1 extends BaseFStructList<AsniFMSUnionError> {

    private static final long serialVersionUID = 675626019742301391L;

    public AsniFMSUnionErrorSructSeqOf1() {
        super();
    }

    public AsniFMSUnionErrorSructSeqOf1(final AsniFMSUnionErrorSructSeqOf1 arg) {
        super();
        copy(arg);
    }

}
