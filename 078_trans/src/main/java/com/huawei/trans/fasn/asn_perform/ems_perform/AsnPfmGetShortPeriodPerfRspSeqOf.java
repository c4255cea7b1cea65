/*
 * List of AsnPerfObjValue entries used as perfObjValueList in AsnPfmGetShortPeriodPerfRsp, with
 * list handling inherited from BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmGetShortPeriodPerfRspSeqOf extends BaseFStructList<AsnPerfObjValue>
{
    private static final long serialVersionUID = -620064198950735902L;

    public AsnPfmGetShortPeriodPerfRspSeqOf() {}

    public AsnPfmGetShortPeriodPerfRspSeqOf(final AsnPfmGetShortPeriodPerfRspSeqOf v)
    {
        this.copy(v);
    }
}
