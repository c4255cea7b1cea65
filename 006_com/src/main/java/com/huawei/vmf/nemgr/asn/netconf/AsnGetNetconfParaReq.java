/*
 * Query naming an operator and a list of device ids; AsnNetconfParaResp has the matching shape of
 * a result plus a list of parameter blocks.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetNetconfParaReq extends BaseFStruct {

    /**
     * 操作员ID
     */
    public BigInteger iUserID;

    /**
     * 设备ID列表
     */
    public AsnResIDLst lstDevID = new AsnResIDLst();

    public AsnGetNetconfParaReq() {
    }

    public AsnGetNetconfParaReq(AsnGetNetconfParaReq inputStruct) {
        copy(inputStruct);
    }
}
