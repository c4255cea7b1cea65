/*
 * Carries a user ID and a list of VRF key entries, as a BaseFStruct subclass marked with NiClass.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 根据VrfId获得vrfIndex请求信息
 */

@NiClass
public class AsnPTNGetVrfIndexByIdReq extends BaseFStruct {
    public AsnPTNGetVrfIndexByIdReq() {
    }

    /**
     * Fills the new object from other through the inherited copy method.
     */
    public AsnPTNGetVrfIndexByIdReq(AsnPTNGetVrfIndexByIdReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    /**
     * Built at construction, so a new request holds an empty list rather than null.
     */
    public AsnPTNVrfkeyList vrfKeyList = new AsnPTNVrfkeyList();
}
