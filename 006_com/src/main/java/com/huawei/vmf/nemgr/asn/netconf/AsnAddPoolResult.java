/*
 * Outcome for one device as a device id and a numeric result code, used singly by
 * AsnConfNetconfNewResp and in lists by AsnAddPoolResultLst.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAddPoolResult extends BaseFStruct {


    public BigInteger devID;

    public BigInteger result;

    public AsnAddPoolResult() {
    }

    public AsnAddPoolResult(AsnAddPoolResult inputStruct) {
        copy(inputStruct);
    }

}
