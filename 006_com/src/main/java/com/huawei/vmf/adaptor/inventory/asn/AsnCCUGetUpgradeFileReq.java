/*
 * Request for upgrade files for a list of devices. lstIDevID is created empty when the object is
 * built, so callers can add device IDs without a null check.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

/**
 * CCU-BBU获取升级文件请求
 */
@NiClass
public class AsnCCUGetUpgradeFileReq extends BaseFStruct
{
    
    /** 0 */
    public ASNULList lstIDevID = new ASNULList();
    
    public AsnCCUGetUpgradeFileReq()
    {
        super();
    }
    
    public AsnCCUGetUpgradeFileReq(AsnCCUGetUpgradeFileReq another)
    {
        super();
        copy(another);
    }
    
}
