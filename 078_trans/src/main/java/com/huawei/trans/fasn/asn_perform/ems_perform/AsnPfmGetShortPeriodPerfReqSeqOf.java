/*
 * List of AsnPerfObj entries that serves as the perfObjList of AsnPfmGetShortPeriodPerfReq; it
 * adds only constructors and a serial version to BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmGetShortPeriodPerfReqSeqOf extends BaseFStructList<AsnPerfObj>
{
    private static final long serialVersionUID = -5189031807429034242L;

    public AsnPfmGetShortPeriodPerfReqSeqOf() {}

    public AsnPfmGetShortPeriodPerfReqSeqOf(final AsnPfmGetShortPeriodPerfReqSeqOf v)
    {
        this.copy(v);
    }
}
