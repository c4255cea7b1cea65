/*
 * Request body that is itself a list of BigInteger values with no fields of its own; the second
 * constructor copies entries from src.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTopoIfRefreshDevSnmpParaReq extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -2860726854245115064L;

    public AsnTopoIfRefreshDevSnmpParaReq(){

    }

    public AsnTopoIfRefreshDevSnmpParaReq(AsnTopoIfRefreshDevSnmpParaReq src) {
        copy(src);
    }
}
