/*
 * Device-level inventory record returned inside AsnEmlGetInvDevDataInfoRsp. Four BigInteger fields
 * hold the device ID, the admin and operational status and the vendor ID. Six byte-array fields
 * hold the name, IP, type name, device and OS versions and MAC. Nothing is initialised, so every
 * field is null after the default constructor.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlDevDataInfo extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iDevID;
    
    /** 1 */
    public BigInteger iAdminStatus;
    
    /** 2 */
    public BigInteger iOperStatus;
    
    /** 3 */
    public BigInteger iVendorID;
    
    /** 4 */
    public byte[] strDevName;
    
    /** 5 */
    public byte[] strDevIP;
    
    /** 6 */
    public byte[] strDevTypeName;
    
    /** 7 */
    public byte[] strDevVer;
    
    /** 8 */
    public byte[] strDevOSVer;
    
    /** 9 */
    public byte[] strDevMac;
    
    public AsnEmlDevDataInfo()
    {
        super();
    }
    
    public AsnEmlDevDataInfo(AsnEmlDevDataInfo another)
    {
        super();
        copy(another);
    }
    
}
