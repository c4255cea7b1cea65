/*
 * One device's outcome as a device id and a numeric code, collected into
 * AsnConfNetconfResultListForMutil; both fields stay null until set or copied.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfResultForMutil extends BaseFStruct {

    public BigInteger iDevID;

    public BigInteger iCode;

    public AsnConfNetconfResultForMutil() {
    }

    public AsnConfNetconfResultForMutil(AsnConfNetconfResultForMutil inputStruct) {
        copy(inputStruct);
    }
}
