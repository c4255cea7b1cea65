/*
 * Pairs an overall AsnSingleReturn result with a list of AsnPTNVrfkey entries, the same list type
 * that AsnPTNGetVrfIndexByIdReq carries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * [描述]:<br>
 * 根据VrfId获得vrfIndex响应信息
 */

@NiClass
public class AsnPTNGetVrfIndexdByIdRsp extends BaseFStruct {
    public AsnPTNGetVrfIndexdByIdRsp() {
    }

    /**
     * Delegates to the inherited copy method to take over the values of other.
     */
    public AsnPTNGetVrfIndexdByIdRsp(AsnPTNGetVrfIndexdByIdRsp other) {
        this.copy(other);
    }

    /**
     * Both members are built at construction, so a new response has a non-null result and an empty
     * key list.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNVrfkeyList vrfKeyList = new AsnPTNVrfkeyList();
}
