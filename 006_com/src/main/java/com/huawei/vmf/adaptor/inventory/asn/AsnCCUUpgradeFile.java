/*
 * Upgrade-file entry for one device ID. The local and remote file names, the remote path and the
 * software version are byte arrays rather than Strings, so any charset choice is left to the code
 * that fills or reads them.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * CCU-BBU升级文件信息
 */
@NiClass
public class AsnCCUUpgradeFile extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iDevID;
    
    /** 1 */
    public byte[] localUpgradeFilename;
    
    /** 2 */
    public byte[] remoteUpgradeFilename;
    
    /** 3 */
    public byte[] remoteUpgradePath;
    
    /** 4 */
    public byte[] softwareVersion;
    
    public AsnCCUUpgradeFile()
    {
        super();
    }
    
    public AsnCCUUpgradeFile(AsnCCUUpgradeFile another)
    {
        super();
        copy(another);
    }
    
}
