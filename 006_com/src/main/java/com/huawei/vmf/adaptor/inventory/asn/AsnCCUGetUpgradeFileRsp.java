/*
 * Response to the upgrade-file request. lstData holds AsnCCUUpgradeFile entries and lstErrInfo
 * holds AsnErrObject entries, and both lists start empty rather than null.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CCU-BBU获取升级文件响应
 */
@NiClass
public class AsnCCUGetUpgradeFileRsp extends BaseFStruct
{
    
    /** 0 */
    public AsnCCUUpgradeFileList lstData = new AsnCCUUpgradeFileList();
    
    /** 1 */
    public AsnErrObjectList lstErrInfo = new AsnErrObjectList();
    
    public AsnCCUGetUpgradeFileRsp()
    {
        super();
    }
    
    public AsnCCUGetUpgradeFileRsp(AsnCCUGetUpgradeFileRsp another)
    {
        super();
        copy(another);
    }
    
}
