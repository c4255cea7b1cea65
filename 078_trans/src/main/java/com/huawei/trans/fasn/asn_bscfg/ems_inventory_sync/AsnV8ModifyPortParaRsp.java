/*
 * Response carrying one AsnSingleReturn result, set to an empty instance so a fresh object never
 * holds null there; copying goes through the inherited copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnV8ModifyPortParaRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); // Tasn_SingleReturn

    public AsnV8ModifyPortParaRsp() {

    }

    public AsnV8ModifyPortParaRsp(AsnV8ModifyPortParaRsp in) {
        copy(in);
    }
}
