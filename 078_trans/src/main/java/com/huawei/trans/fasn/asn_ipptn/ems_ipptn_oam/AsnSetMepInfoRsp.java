/*
 * A response structure that holds an overall AsnSingleReturn result and the MEP entry list; both
 * are created with the response, so neither starts null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMepInfoRsp extends BaseFStruct
{
    public AsnSingleReturn result=new AsnSingleReturn();
    public AsnSetMepInfoList mepInfoList=new AsnSetMepInfoList();
    public AsnSetMepInfoRsp()
    {}
    public AsnSetMepInfoRsp(AsnSetMepInfoRsp arg)
    {
        copy(arg);
    }
}
