/*
 * Typed list of AsnEthPtnL2ServiceResult entries. AsnEthPtnModEthRsp uses this type for each of
 * its optional result lists.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnL2ServiceResultList
        extends BaseFStructList<AsnEthPtnL2ServiceResult>
{
    /**
     * Serialization version identifier, kept fixed for this list type.
     */
    private static final long serialVersionUID = -6579640358075635438L;
    
    public AsnEthPtnL2ServiceResultList()
    {
    }

    public AsnEthPtnL2ServiceResultList(AsnEthPtnL2ServiceResultList arg)
    {
        copy(arg);
    }
    
}
