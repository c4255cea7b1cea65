/*
 * Typed list of AsnDevUpgradeInfo entries, used as lstDevInfo in the pass-through upgrade request.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnDevUpgradeInfoList
 */
public class AsnDevUpgradeInfoList extends BaseFStructList<AsnDevUpgradeInfo>
{
    /**
     * Explicit serialization ID, kept constant so that serialized lists stay readable.
     */
    private static final long serialVersionUID = -4635484225474982257L;
    
    public AsnDevUpgradeInfoList()
    {
        super();
    }
    
    public AsnDevUpgradeInfoList(AsnDevUpgradeInfoList another)
    {
        super();
        copy(another);
    }
    
}
