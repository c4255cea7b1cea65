/*
 * Response wrapping a single AsnSingleReturn result, which is created up front so a new instance
 * never holds null there; copying goes through the inherited copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnV8ModifyNEParaRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); // Tasn_SingleReturn

    public AsnV8ModifyNEParaRsp() {

    }

    public AsnV8ModifyNEParaRsp(AsnV8ModifyNEParaRsp in) {
        copy(in);
    }

}
