/*
 * Single-device NETCONF configuration request giving the operator id, the device id and one full
 * parameter block; the block is built up front, so its device name and IP start as empty byte
 * arrays.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfNewReq extends BaseFStruct {

    /**
     * 添加记录人
     */
    public BigInteger iUserID;

    /**
     * 设备ID
     */
    public BigInteger iDevID;

    /**
     * netconf 参数
     */
    public AsnNetconfBasePara oResNetconfPara = new AsnNetconfBasePara();

    public AsnConfNetconfNewReq() {
    }

    public AsnConfNetconfNewReq(AsnConfNetconfNewReq inputStruct) {
        copy(inputStruct);
    }
}
