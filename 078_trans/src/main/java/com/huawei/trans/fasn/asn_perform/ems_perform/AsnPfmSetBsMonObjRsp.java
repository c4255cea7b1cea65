/*
 * Reply to setting monitored objects: a return result and the object list, both built empty at
 * construction, so neither is null on a new reply.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmSetBsMonObjRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPfmBsMonObjList objList = new AsnPfmBsMonObjList();               /* 对象 */
    
    public AsnPfmSetBsMonObjRsp(){}

    public AsnPfmSetBsMonObjRsp(AsnPfmSetBsMonObjRsp v)
    {
        this.copy(v);
    }
}
