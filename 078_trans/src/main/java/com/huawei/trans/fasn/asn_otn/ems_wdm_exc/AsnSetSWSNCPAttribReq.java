/*
 * Request structure that sends a list of AsnSWSNCPAttrib settings for one shelf; attrList begins
 * empty, and userID and shelfID stay null until assigned.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetSWSNCPAttribReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    public AsnSWSNCPAttribList attrList = new AsnSWSNCPAttribList();

    public AsnSetSWSNCPAttribReq() {
        super();
    }

    public AsnSetSWSNCPAttribReq(AsnSetSWSNCPAttribReq arg) {
        copy(arg);
    }
}
