/*
 * Response structure that pairs a result with a list of discriminator ID info entries; both start
 * as new, empty objects.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBfdDiscrmIDListQueryByIDRsp extends
        com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public AsnDmsUtilResult oResult;
    
    public AsnEmlBfdDiscriminatorIDInfoList lstBfdDiscriminatorIDInfo;
    
    public AsnBfdDiscrmIDListQueryByIDRsp()
    {
        this.oResult = new AsnDmsUtilResult();
        this.lstBfdDiscriminatorIDInfo = new AsnEmlBfdDiscriminatorIDInfoList();
    }
    
    /**
     * The no-argument constructor runs first, so the result and the list are allocated before the
     * inherited copy from arg.
     */
    public AsnBfdDiscrmIDListQueryByIDRsp(AsnBfdDiscrmIDListQueryByIDRsp arg)
    {
        this();
        this.copy(arg);
    }
    
}
