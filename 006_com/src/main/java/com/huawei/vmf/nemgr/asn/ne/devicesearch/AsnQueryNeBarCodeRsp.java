/*
 * Response struct for a bar code query that pairs a list of bar code entries with an overall call
 * result; both members start as empty instances, so neither is null after default construction.
 */
package com.huawei.vmf.nemgr.asn.ne.devicesearch;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryNeBarCodeRsp extends BaseFStruct {

    /**
     * 返回的条码列表
     */
    public AsnQueryNeBarCodeList neBarCodeList = new AsnQueryNeBarCodeList();

    /**
     * 接口执行结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnQueryNeBarCodeRsp() {
    }

    public AsnQueryNeBarCodeRsp(AsnQueryNeBarCodeRsp inputStruct) {
        copy(inputStruct);
    }
}
