/*
 * Reply to a threshold-setting request that returns a result and the monitored-object list, both
 * built empty at construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmSetBsThresholdRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPfmMonObjIDList monIDList = new AsnPfmMonObjIDList();
    
    public AsnPfmSetBsThresholdRsp(){}

    public AsnPfmSetBsThresholdRsp(AsnPfmSetBsThresholdRsp v)
    {
        this.copy(v);
    }
}
