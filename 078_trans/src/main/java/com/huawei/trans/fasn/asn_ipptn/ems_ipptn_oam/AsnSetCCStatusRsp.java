/*
 * A response structure that pairs an overall AsnSingleReturn result with the CC status entry list,
 * each entry of which carries its own errorCode.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetCCStatusRsp extends BaseFStruct
{
    /**
     * Both members are created with the response, so neither starts null.
     */
    public AsnSingleReturn result=new AsnSingleReturn();
    public AsnSetCCStatusList ccStatusList=new AsnSetCCStatusList();
    public AsnSetCCStatusRsp()
    {}
    public AsnSetCCStatusRsp(AsnSetCCStatusRsp arg)
    {
        copy(arg);
    }
}
