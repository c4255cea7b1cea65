/*
 * Reply pairing a return result with a list of monitored objects; both are built empty at
 * construction, so code reading a new reply sees an empty list, not null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmRstBsRegRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();
    
    public AsnPfmRstBsRegRsp(){}

    public AsnPfmRstBsRegRsp(AsnPfmRstBsRegRsp v)
    {
        this.copy(v);
    }
}
