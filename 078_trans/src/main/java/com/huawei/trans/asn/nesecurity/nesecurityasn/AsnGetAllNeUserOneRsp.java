/*
 * Reply for one NE in a get-all-users call: a return code, a version number, the NE users and a
 * list of GUI parameter controls. Every field except version is created empty, so only version can
 * start null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAllNeUserOneRsp extends BaseFStruct {
    public AsnOneReturn oneRet = new AsnOneReturn();
    public BigInteger version;
    public AsnGetNeUserList listNeUser = new AsnGetNeUserList();
    public AsnNVSList guiParaControlList = new AsnNVSList();

    public AsnGetAllNeUserOneRsp() {
    }

    public AsnGetAllNeUserOneRsp(AsnGetAllNeUserOneRsp obj) {
        copy(obj);
    }
}
