/*
 * Response whose only content is an AsnSingleReturn result, created with the instance; the copy
 * constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetCPObjAttrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnSetCPObjAttrRsp() {
    }

    public AsnSetCPObjAttrRsp(AsnSetCPObjAttrRsp rhs) {
        copy(rhs);
    }
}
