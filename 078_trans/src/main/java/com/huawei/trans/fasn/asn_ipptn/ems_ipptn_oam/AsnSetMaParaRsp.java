/*
 * A response structure with an overall result and the MA parameter entry list; each entry may
 * carry its own optional errorCode.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMaParaRsp extends BaseFStruct
{
    /**
     * Both members are created with the response, so neither is null on a fresh instance.
     */
    public AsnSingleReturn result=new AsnSingleReturn();
    public AsnSetMaParaInfoList maParaInfoList=new AsnSetMaParaInfoList();
    public AsnSetMaParaRsp()
    {}
    public AsnSetMaParaRsp(AsnSetMaParaRsp arg)
    {
        copy(arg);
    }
}
