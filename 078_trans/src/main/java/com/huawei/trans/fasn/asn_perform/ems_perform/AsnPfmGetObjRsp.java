/*
 * Reply listing monitored-object keys together with a single return result; both members are
 * created empty in the field initializers, so a new reply has no keys and a default result.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmGetObjRsp extends BaseFStruct
{
    public AsnPfmGetObjRspSeqOf monObjIDList = new AsnPfmGetObjRspSeqOf();    
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnPfmGetObjRsp(){}

    public AsnPfmGetObjRsp(AsnPfmGetObjRsp v)
    {
        this.copy(v);
    }
}
