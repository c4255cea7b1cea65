/*
 * Single-device reply holding an overall return code plus one AsnAddPoolResult that pairs the
 * device id with its own result.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfNewResp extends BaseFStruct {

    public BigInteger iCode;

    public AsnAddPoolResult addPoolResult = new AsnAddPoolResult();

    public AsnConfNetconfNewResp() {
    }

    public AsnConfNetconfNewResp(AsnConfNetconfNewResp inputStruct) {
        copy(inputStruct);
    }

}
