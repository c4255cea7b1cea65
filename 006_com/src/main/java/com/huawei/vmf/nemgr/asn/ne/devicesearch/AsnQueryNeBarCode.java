/*
 * Carries one entry of a bar code query: a device id, the bar code as raw bytes, and a per-entry
 * error code.
 */
package com.huawei.vmf.nemgr.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNeBarCode extends BaseFStruct {

    public BigInteger lDevID;

    public byte[] strNeBarCode;

    public BigInteger errCode;

    public AsnQueryNeBarCode() {
    }

    public AsnQueryNeBarCode(AsnQueryNeBarCode inputStruct) {
        copy(inputStruct);
    }
}
