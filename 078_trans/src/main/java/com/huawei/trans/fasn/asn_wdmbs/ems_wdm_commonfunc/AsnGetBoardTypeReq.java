/*
 * Request naming a board position by NE ID and slot ID; both fields start null and must be set
 * before the request is used.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetBoardTypeReq extends BaseFStruct {

    public BigInteger neID;
    public BigInteger slotID;

    public AsnGetBoardTypeReq() {

    }

    public AsnGetBoardTypeReq(AsnGetBoardTypeReq arg) {
	copy(arg);
    }
}
