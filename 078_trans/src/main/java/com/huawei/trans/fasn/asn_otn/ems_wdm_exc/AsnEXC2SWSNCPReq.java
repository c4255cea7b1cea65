/*
 * Request to place one existing cross-connect, named by xcID, under an SWSNCP group, supplying the
 * protecting cross-connect as a full structure rather than an ID.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <Description> 托管OTN交叉到SWSNCP群组<br>
 * 
 */
@NiClass
public class AsnEXC2SWSNCPReq extends BaseFStruct {

    /**
     * 用户ID
     */
    public BigInteger userID;

    /**
     * 槽位ID
     */
    public BigInteger shelfID;

    /**
     * 托管的交叉连接ID
     */
    public BigInteger xcID;

    /**
     * 待保护交叉 p侧为待保护
     */
    public AsnWDMEXC protectXC = new AsnWDMEXC();

    public AsnEXC2SWSNCPReq() {
    }

    /**
     * Copies another request through the inherited copy method.
     */
    public AsnEXC2SWSNCPReq(AsnEXC2SWSNCPReq asnEXC2SWSNCPReq) {
        this.copy(asnEXC2SWSNCPReq);
    }
}
