/*
 * Describes one BFD session. The device ID, the bound service type and the detected object carry
 * no annotation, while the other twenty-one fields are optional and tagged with indexes 1 to 21.
 * Numbers use BigInteger, text uses byte arrays, enumerated fields use this package's enum
 * wrappers, and flags use AsnDmsUtilBool.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.notify.AsnParaList;

import java.math.BigInteger;

@NiClass
public class AsnEmlBfdBfdInfo extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    /**
     * Device identifier; the constructor does not allocate it, so it is null until set.
     */
    public BigInteger iDevID;
    
    public AsnEmlBfdBindServiceTypeEnum iBindServiceType;
    
    public byte[] strDetectObj;
    
    @Optional(1)
    public byte[] postrName;
    
    @Optional(2)
    public BigInteger poiLocalID;
    
    @Optional(3)
    public BigInteger poiRemoteID;
    
    @Optional(4)
    public byte[] postrDescription;
    
    /**
     * Holds an AsnEmlBfdAdminStatusEnum code, 1 for UP or 2 for DOWN.
     */
    @Optional(5)
    public AsnEmlBfdAdminStatusEnum poiAdminStatus;
    
    @Optional(6)
    public AsnEmlBfdSessionTypeEnum poiSessionType;
    
    @Optional(7)
    public BigInteger poiMinTxInterval;
    
    @Optional(8)
    public BigInteger poiMinRxInterval;
    
    @Optional(9)
    public BigInteger poiDetectMult;
    
    @Optional(10)
    public BigInteger poiTosExp;
    
    @Optional(11)
    public BigInteger poiWtr;
    
    @Optional(12)
    public AsnEmlBfdProcessIfEnum poisProcessIf;
    
    @Optional(13)
    public AsnDmsUtilBool poisProcessPst;
    
    @Optional(14)
    public AsnEmlBfdServiceTypeEnum poiServiceType;
    
    @Optional(15)
    public AsnDmsUtilBool poisCommit;
    
    /**
     * Uses the session status codes 1 to 4, from ADMINDOWN to UP.
     */
    @Optional(16)
    public AsnEmlBfdSessionStatusEnum poiSessionStatus;
    
    @Optional(17)
    public AsnParaList polstPara;
    
    @Optional(18)
    public BigInteger poiResID;
    
    @Optional(19)
    public AsnDmsUtilBool poisAuto;
    
    @Optional(20)
    public byte[] postrTrackInterface;
    
    @Optional(21)
    public byte[] postrSelectBoard;
    
    /**
     * Only the bind-service type is allocated, and its value starts at 0, which is none of the
     * codes in AsnEmlBfdBindServiceTypeEnum; every other member starts null.
     */
    public AsnEmlBfdBfdInfo()
    {
        this.iBindServiceType = new AsnEmlBfdBindServiceTypeEnum();
    }
    
    public AsnEmlBfdBfdInfo(AsnEmlBfdBfdInfo arg)
    {
        this();
        this.copy(arg);
    }
    
}
