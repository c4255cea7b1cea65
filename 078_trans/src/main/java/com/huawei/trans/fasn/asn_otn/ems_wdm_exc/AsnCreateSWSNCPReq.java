/*
 * Request for creating an SWSNCP pair: plain public fields carry user, shelf and action values,
 * plus separate working and protecting cross-connect lists that both start empty.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * OTN网络创建SWSNCP请求
 * 
 */
@NiClass
public class AsnCreateSWSNCPReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    public AsnWDMEXCList workXCList = new AsnWDMEXCList();
    public AsnWDMEXCList protectXCList = new AsnWDMEXCList();
    public BigInteger action;

    public AsnCreateSWSNCPReq() {
    }

    /**
     * Copy constructor; fills this request from the given one through the inherited copy method.
     */
    public AsnCreateSWSNCPReq(AsnCreateSWSNCPReq asnCreateSWSNCPReq) {
        this.copy(asnCreateSWSNCPReq);
    }
}
