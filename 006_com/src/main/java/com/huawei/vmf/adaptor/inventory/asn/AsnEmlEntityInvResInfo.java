/*
 * Inventory record for one entity, located by device, frame, slot, sub-slot and port numbers, with
 * type, description, status, serial and version data. Thirteen mandatory fields are numbered 0 to
 * 12, and four @Optional fields restart at 0 to 3, so the two index sequences overlap. It is the
 * element type of AsnEmlEntityGetInvResInfoListRspSeqOf and the payload of
 * AsnEmlEntityGetInvResInfoRsp.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnEmlEntityInvResInfo extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iDevID;
    
    /** 1 */
    public byte[] strDevName;
    
    /** 2 */
    public BigInteger iFrameNum;
    
    /** 3 */
    public BigInteger iSlotNum;
    
    /** 4 */
    public BigInteger iSubSlotNum;
    
    /** 5 */
    public BigInteger iPortNum;
    
    /** 6 */
    public byte[] strTypeName;
    
    /** 7 */
    public byte[] strDescr;
    
    /** 8 */
    public BigInteger iAdminStatus;
    
    /** 9 */
    public BigInteger iOperStatus;
    
    /** 10 */
    public byte[] strSerialNo;
    
    /** 11 */
    public byte[] strHardVersion;
    
    /** 12 */
    public byte[] strSoftVersion;
    
    /** 0 */
    @Optional(0)
    public BigInteger iMediumType;
    
    /** 1 */
    @Optional(1)
    public BigInteger iOpticalIsEquipped;
    
    /** 2 */
    @Optional(2)
    public BigInteger iTransferMode;
    
    /** 3 */
    @Optional(3)
    public byte[] strExInfo;
    
    public AsnEmlEntityInvResInfo()
    {
        super();
    }
    
    public AsnEmlEntityInvResInfo(AsnEmlEntityInvResInfo another)
    {
        super();
        copy(another);
    }
    
}
