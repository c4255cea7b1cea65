/*
 * Response structure with hostName as raw bytes and a numeric result; there is no String accessor,
 * so callers decode hostName themselves.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetHostInfoRsp extends BaseFStruct {
    public byte[] hostName;
    public BigInteger result;

    public AsnGetHostInfoRsp() {
    }

    public AsnGetHostInfoRsp(AsnGetHostInfoRsp arg) {
        this.copy(arg);
    }
}
