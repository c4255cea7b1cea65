/*
 * Response of the user-ID lookup, holding a result code and a list of SMUser entries; getUserID
 * treats a non-zero result as failure and otherwise reads the first entry.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetUserIDByNameRsp extends BaseFStruct {

    public AsnGetUserIDByNameRspSeqOf userList = new AsnGetUserIDByNameRspSeqOf();

    public BigInteger result;

    public AsnGetUserIDByNameRsp() {
        super();
    }

    public AsnGetUserIDByNameRsp(AsnGetUserIDByNameRsp other) {
        super();
        this.copy(other);
    }

}
