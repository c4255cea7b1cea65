/*
 * Reply structure for a sync-status query: a BigInteger return code that is null until set, and a
 * per-device sync info list that exists, empty, from construction.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNeSyncStatusInfoRsp extends BaseFStruct
{

    /** 返回码  */
    public BigInteger iReturnCode;
    
    /** 设备同步信息  */
    public AsnDevSyncInfoList lstDevSyncInfo = new AsnDevSyncInfoList();
    
    public AsnQueryNeSyncStatusInfoRsp()
    {
        super();
    }
    
    public AsnQueryNeSyncStatusInfoRsp(AsnQueryNeSyncStatusInfoRsp arg)
    {
        copy(arg);
    }
}
