/*
 * Reply carrying optional NE communication attributes, an AsnNVSList of GUI parameter controls and
 * a single return result.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnGetNeCommuAttribRsp extends BaseFStruct {
    /**
     * Optional and null on a new object, unlike the two fields below, which are created empty.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnNeCommuAttributes attributes;
    public AsnNVSList guiParaControlList = new AsnNVSList();
    public AsnSingleReturn ret = new AsnSingleReturn();

    public AsnGetNeCommuAttribRsp() {
    }

    public AsnGetNeCommuAttribRsp(AsnGetNeCommuAttribRsp friend) {
        copy(friend);
    }
}
