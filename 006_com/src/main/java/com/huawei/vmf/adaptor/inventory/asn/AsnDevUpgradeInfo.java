/*
 * One device entry of the pass-through upgrade request: a BigInteger device ID, plus an IP address
 * and a password held as byte arrays, all null after the default constructor.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * CCU-BBU透传升级文件的设备信息
 */
@NiClass
public class AsnDevUpgradeInfo extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iDevID;
    /** 1 */
    public byte[] strIpAddr;
    /** 2 */
    public byte[] strPassword;
    
    public AsnDevUpgradeInfo()
    {
        super();
    }

    public AsnDevUpgradeInfo(AsnDevUpgradeInfo another)
    {
        super();
        copy(another);
    }
    
}
