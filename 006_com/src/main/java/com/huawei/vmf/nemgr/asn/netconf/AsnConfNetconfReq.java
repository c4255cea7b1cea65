/*
 * Batch form of the NETCONF configuration request, carrying an operator id, a list of device ids
 * and a list of parameter blocks, with both lists starting empty rather than null.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfReq extends BaseFStruct {

    /**
     * 操作员ID
     */
    public BigInteger iUserID;


    /**
     * 设备ID列表
     */
    public AsnResIDLst lstDevID = new AsnResIDLst();


    /**
     * netconf参数列表
     */
    public AsnNetconfBaseParaLst oNetconfPara = new AsnNetconfBaseParaLst();


    public AsnConfNetconfReq() {
    }

    public AsnConfNetconfReq(AsnConfNetconfReq inputStruct) {
        copy(inputStruct);
    }
}
