/*
 * Returns an AsnSingleReturn result and an AsnPortResourceOfNeList of per-NE port resource data;
 * both are created empty, so neither is null unless reassigned.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPortResourceInfoRsp extends BaseFStruct {
    public AsnGetPortResourceInfoRsp() {
    }

    public AsnGetPortResourceInfoRsp(AsnGetPortResourceInfoRsp arg) {
        copy(arg);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPortResourceOfNeList portResource = new AsnPortResourceOfNeList();
}
