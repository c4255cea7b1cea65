/*
 * One row of a device-name sync outcome: the device ID, the name before and after the sync and the
 * device IP as raw bytes, plus a BigInteger result code; every field starts null.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDmfSyncDevNameInfo extends BaseFStruct
{
    /** 网元标识  */
    public BigInteger iDevID;
    
    /** 同步前设备名称  */
    public byte[] strDevNameBefore;
    
    /** 同步后设备名称  */
    public byte[] strDevNameAfter;
    
    /** 设备ip地址  */
    public byte[] strDevIP;
    
    /** 同步结果	 */
    public BigInteger iRet;

    public AsnDmfSyncDevNameInfo()
    {
        super();
    }
    
    public AsnDmfSyncDevNameInfo(AsnDmfSyncDevNameInfo arg)
    {
        copy(arg);
    }
}
