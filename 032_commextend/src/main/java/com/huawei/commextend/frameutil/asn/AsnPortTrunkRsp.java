/*
 * Response structure holding only a numeric result, which starts null until set; the copy
 * constructor takes values from arg.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPortTrunkRsp extends BaseFStruct {
    public BigInteger result;

    public AsnPortTrunkRsp() {
    }

    public AsnPortTrunkRsp(AsnPortTrunkRsp arg) {
        this.copy(arg);
    }
}
