/*
 * Typed list of AsnfbKey entries used as the key list inside AsnPfmGetObjRsp; all list behaviour
 * comes from BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmGetObjRspSeqOf extends BaseFStructList<AsnfbKey>
{
    /**
     * Fixed serial version, so serialized lists match this class while it is unchanged.
     */
    private static final long serialVersionUID = 8603518477562649252L;

    public AsnPfmGetObjRspSeqOf() {}

    public AsnPfmGetObjRspSeqOf(AsnPfmGetObjRspSeqOf v)
    {
        this.copy(v);
    }
}
