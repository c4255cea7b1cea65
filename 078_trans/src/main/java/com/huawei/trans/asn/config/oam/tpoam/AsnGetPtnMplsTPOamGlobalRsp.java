/*
 * Response record pairing one overall error code with a list of per-NE standard results.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPtnMplsTPOamGlobalRsp extends BaseFStruct {
    /**
     * Both fields start as empty objects rather than null, so a freshly built response can be read
     * without null checks.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnPtnMplsTPOamNeStandardResultList neStandardList = new AsnPtnMplsTPOamNeStandardResultList();

    public AsnGetPtnMplsTPOamGlobalRsp() {}

    public AsnGetPtnMplsTPOamGlobalRsp(AsnGetPtnMplsTPOamGlobalRsp oSrc)
    {
         copy(oSrc);
    }

}
