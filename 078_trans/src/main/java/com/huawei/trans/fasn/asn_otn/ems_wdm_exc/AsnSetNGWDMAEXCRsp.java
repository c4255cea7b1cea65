/*
 * Reply structure with an overall AsnSingleReturn, a cross-connection list in xcList, and
 * failXCList, whose AsnWDMEXCResult entries pair a failed AsnWDMEXC with its own error return.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNGWDMAEXCRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    public AsnWDMEXCResultList failXCList = new AsnWDMEXCResultList();

    public AsnSetNGWDMAEXCRsp() {
        super();
    }

    public AsnSetNGWDMAEXCRsp(AsnSetNGWDMAEXCRsp arg) {
        copy(arg);
    }
}
