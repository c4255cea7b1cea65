/*
 * Reply to setting monitoring times, pairing a return result with the monitoring time list; both
 * are constructed eagerly, so a new reply has a default result and an empty list.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmSetBsMonTimeRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPfmBsMonTimeList monTimeList = new AsnPfmBsMonTimeList();      /* 监视时间 */
    
    public AsnPfmSetBsMonTimeRsp(){}

    public AsnPfmSetBsMonTimeRsp(AsnPfmSetBsMonTimeRsp v)
    {
        this.copy(v);
    }
}
