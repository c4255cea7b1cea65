/*
 * Request that passes upgrade-file details through to devices. lstDevInfo starts as an empty list
 * of AsnDevUpgradeInfo entries, each holding a device ID, an IP address and a password.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CCU-BBU透传升级文件请求
 */
@NiClass
public class AsnCUUPassUpgradeFileReq extends BaseFStruct
{
    
    /** 0 */
    public AsnDevUpgradeInfoList lstDevInfo = new AsnDevUpgradeInfoList();
    
    public AsnCUUPassUpgradeFileReq()
    {
        super();
    }
    
    public AsnCUUPassUpgradeFileReq(AsnCUUPassUpgradeFileReq another)
    {
        super();
        copy(another);
    }
    
}
