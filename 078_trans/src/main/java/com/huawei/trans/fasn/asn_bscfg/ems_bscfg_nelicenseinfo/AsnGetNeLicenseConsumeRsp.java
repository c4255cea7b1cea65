/*
 * Response structure pairing a single return result with the same object-parameter list type that
 * the matching request sends.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeLicenseConsumeRsp extends BaseFStruct
{
    /**
     * Both members start as fresh empty instances, so neither is null after the no-argument
     * constructor runs.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnLicenseObjectParamList objectList = new AsnLicenseObjectParamList();

    public AsnGetNeLicenseConsumeRsp()
    {
    }

    public AsnGetNeLicenseConsumeRsp(AsnGetNeLicenseConsumeRsp arg)
    {
        this.copy(arg);
    }
}
