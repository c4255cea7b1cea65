/*
 * Per-pgID outcome record used in failSWSNCPList of both AsnSetSWSNCPAttribRsp and
 * AsnSetSWSNCPSWRsp, pairing an errCode with two cross-connections, workXC and protectXC.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSWSNCPResult extends BaseFStruct {
    public BigInteger pgID;
    public BigInteger errCode;
    /**
     * Both cross-connections are created as new AsnWDMEXC objects, so a freshly built result holds
     * no null cross-connection.
     */
    public AsnWDMEXC workXC = new AsnWDMEXC();
    public AsnWDMEXC protectXC = new AsnWDMEXC();

    public AsnSWSNCPResult() {
        super();
    }

    public AsnSWSNCPResult(AsnSWSNCPResult arg) {
        copy(arg);
    }
}
