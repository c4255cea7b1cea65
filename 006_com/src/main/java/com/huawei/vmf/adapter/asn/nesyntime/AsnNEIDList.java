/*
 * List of BigInteger identifiers used by the requests that select entries by id. Its elements are
 * plain BigInteger values, not BaseFStruct subclasses.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEIDList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -4175952836586267611L;

    public AsnNEIDList() {
    }

    public AsnNEIDList(final AsnNEIDList value) {
        copy(value);
    }

}
