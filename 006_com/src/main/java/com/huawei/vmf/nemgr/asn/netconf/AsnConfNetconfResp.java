/*
 * Batch reply holding an overall return code and an AsnAddPoolResultLst of per-device outcomes,
 * each pairing a device id with its result code.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfResp extends BaseFStruct {

    /**
     * 返回码
     */
    public BigInteger iCode;

    /**
     * 添加设备的结果列表
     */
    public AsnAddPoolResultLst addPoolResult = new AsnAddPoolResultLst();

    public AsnConfNetconfResp() {
    }

    public AsnConfNetconfResp(AsnConfNetconfResp inputStruct) {
        copy(inputStruct);
    }

}
