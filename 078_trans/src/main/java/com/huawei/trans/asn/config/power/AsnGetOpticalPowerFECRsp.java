/*
 * Response record with three parts: a list of per-NE info entries, an overall result, and a list
 * of error entries located by NE, slot, port and path.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetOpticalPowerFECRsp extends BaseFStruct {
    /**
     * All three start as empty objects, so an untouched response has no info, no errors and a
     * freshly constructed result.
     */
    public AsnOpticalPowerFECInfoList infolist = new AsnOpticalPowerFECInfoList();
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnOpticalPowerFECErrorList errList = new AsnOpticalPowerFECErrorList();

    public AsnGetOpticalPowerFECRsp() {}

    public AsnGetOpticalPowerFECRsp(AsnGetOpticalPowerFECRsp oSrc)
    {
         copy(oSrc);
    }
}
