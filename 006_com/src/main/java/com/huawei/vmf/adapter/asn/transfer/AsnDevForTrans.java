package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
* Generated file of ASN Structure base class AsnDevForTrans.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnDevForTrans extends BaseFStruct {
    /**
    * INTEGER ASN.1
    */
    public BigInteger iDevID;

    /**
    * OCTET STRING
    */
    public byte[] strDevName;

    /**
    * OCTET STRING
    */
    public byte[] strDevIP;

    /**
    * OCTET STRING
    */
    public byte[] strDevDes;

    /**
    * OCTET STRING
    */
    public byte[] strOldType;

    /**
    * OCTET STRING
    */
    public byte[] strOldVersion;

    /**
    * OCTET STRING
    */
    public byte[] strNewType;

    /**
    * OCTET STRING
    */
    public byte[] strNewVersion;

    /**
    * OCTET STRING
    */
    public byte[] strDevESN;

    /**
    * OCTET STRING
    */
    public byte[] strDevMac;

    /**
    * OCTET STRING
    */
    public byte[] strDevLocation;

    /**
    * OCTET STRING
    */
    public byte[] strDevSysUpTime;

    /**
    * OCTET STRING
    */
    public byte[] strDevContact;

    /**
    * OCTET STRING
    */
    public byte[] strDevSysOID;

    /**
    * OCTET STRING
    */
    @Optional(0)
    public byte[] strDevHardVersion;

    /**
    * OCTET STRING
    */
    @Optional(1)
    public byte[] strUsePrivateKey;

    /**
    * INTEGER ASN.1
    */
    @Optional(2)
    public BigInteger iAuthMode;

    /**
    * OCTET STRING
    */
    @Optional(3)
    public byte[] strLoginUser;

    /**
    * OCTET STRING
    */
    @Optional(4)
    public byte[] strLoginPwd;

    /**
    * INTEGER ASN.1
    */
    @Optional(5)
    public BigInteger iLoginTimeout;

    /**
    * INTEGER ASN.1
    */
    @Optional(6)
    public BigInteger iResponseTimeout;

    /**
    * INTEGER ASN.1
    */
    @Optional(7)
    public BigInteger iPort;

    /**
    * OCTET STRING
    */
    @Optional(8)
    public byte[] passwordPhrase;

    /**
    * INTEGER ASN.1
    */
    public BigInteger iNewDevTypeID;

    /**
    * INTEGER ASN.1
    */
    public BigInteger iOldDevTypeID;

    /**
    *Public no-argument constructor
    */
    public AsnDevForTrans(){}

    /**
    *Public copy-constructor
    */
   public AsnDevForTrans(final AsnDevForTrans arg){
    // The inherited copy fills all fields of this explicitly tagged structure. The nine optional
    // fields are numbered 0 to 8 and stay null when absent. iNewDevTypeID and iOldDevTypeID are
    // declared after them with no Optional mark, so they are required even though their BigInteger
    // value starts out null.
    copy (arg);
    }
}
