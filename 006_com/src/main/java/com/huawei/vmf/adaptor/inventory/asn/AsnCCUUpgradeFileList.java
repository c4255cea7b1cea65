/*
 * Typed list of AsnCCUUpgradeFile entries, used as lstData in the upgrade-file response.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnCCUUpgradeFileList
 */
public class AsnCCUUpgradeFileList extends BaseFStructList<AsnCCUUpgradeFile>
{
    /**
     * Fixed serialization ID; changing it stops previously serialized lists from deserializing.
     */
    private static final long serialVersionUID = 1596144881014055154L;
    
    public AsnCCUUpgradeFileList()
    {
        super();
    }
    
    public AsnCCUUpgradeFileList(AsnCCUUpgradeFileList another)
    {
        super();
        copy(another);
    }
    
}
