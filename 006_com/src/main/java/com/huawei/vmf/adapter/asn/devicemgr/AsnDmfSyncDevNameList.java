/*
 * Ordered list of per-device name-sync records, used as the sync result field of the batch
 * name-sync reply.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnDmfSyncDevNameList extends BaseFStructList<AsnDmfSyncDevNameInfo>
{
    private static final long serialVersionUID = -6172940165613782675L;

    public AsnDmfSyncDevNameList()
    {
        super();
    }
    
    public AsnDmfSyncDevNameList(AsnDmfSyncDevNameList arg)
    {
        copy(arg);
    }
}
