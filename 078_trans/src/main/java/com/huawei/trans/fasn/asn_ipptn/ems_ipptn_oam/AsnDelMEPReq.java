/*
 * Carries user and NE IDs plus an AsnDelMEPList of MEP entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 删除MEP请求
 */

@NiClass
public class AsnDelMEPReq extends BaseFStruct {
    public AsnDelMEPReq() {
    }

    /**
     * Fills the new request from other through the inherited copy method.
     */
    public AsnDelMEPReq(AsnDelMEPReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    public BigInteger neID;
    /**
     * Built at construction, so a new request holds an empty list rather than null.
     */
    public AsnDelMEPList delMepList = new AsnDelMEPList();
}
