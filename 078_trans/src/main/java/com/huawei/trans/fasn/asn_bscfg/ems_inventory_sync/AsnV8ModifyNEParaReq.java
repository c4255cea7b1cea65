/*
 * Request holding a user ID, a network element ID and extra name/value string attributes; the copy
 * constructor fills the new instance from another one through the inherited copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnV8ModifyNEParaReq extends BaseFStruct {
    public BigInteger neID; // t_Long
    public BigInteger userID; // t_Long
    public AsnNVSList nExAttribList = new AsnNVSList(); // l_NVS

    public AsnV8ModifyNEParaReq() {

    }

    public AsnV8ModifyNEParaReq(AsnV8ModifyNEParaReq in) {
        copy(in);
    }
}
