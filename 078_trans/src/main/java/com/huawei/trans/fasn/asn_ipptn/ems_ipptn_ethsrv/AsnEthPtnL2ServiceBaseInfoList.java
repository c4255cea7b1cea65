/*
 * Typed list of AsnEthPtnL2ServiceBaseInfo entries, used as the serviceList of AsnEthPtnModEthReq.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnL2ServiceBaseInfoList
        extends BaseFStructList<AsnEthPtnL2ServiceBaseInfo>
{
    /**
     * Serialization version identifier for this list type. Changing it changes which serialized
     * forms Java accepts.
     */
    private static final long serialVersionUID = -4887686281683686372L;
    
    public AsnEthPtnL2ServiceBaseInfoList()
    {
    }

    public AsnEthPtnL2ServiceBaseInfoList(AsnEthPtnL2ServiceBaseInfoList arg)
    {
        copy(arg);
    }
    
}
