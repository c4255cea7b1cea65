/*
 * Reply structure holding only an AsnSingleReturn result, created at construction, so a freshly
 * built reply never exposes a null result.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMWXCPSetOTNLevelRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnWDMWXCPSetOTNLevelRsp() {
        super();
    }

    public AsnWDMWXCPSetOTNLevelRsp(AsnWDMWXCPSetOTNLevelRsp arg) {
        copy(arg);
    }
}
