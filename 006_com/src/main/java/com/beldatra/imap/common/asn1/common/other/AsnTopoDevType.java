/*
 * Device type description: numeric series, type and version ids with matching names as byte
 * arrays, a protocol value, a system OID, and four optional trailing fields indexed 0 to 3.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoDevType
 */
@NiClass
public class AsnTopoDevType extends BaseFStruct
{
    public AsnTopoDevType()
    {
    }

    public AsnTopoDevType(AsnTopoDevType arg)
    {
        copy(arg);
    }

    public BigInteger iDevSeriesID;
    public BigInteger iDevTypeID;
    public BigInteger iDevVersionID;
    /**
     * Protocol is wrapped in its own structure that encodes as a single integer; it starts as an
     * empty wrapper whose value is null.
     */
    public AsnTopoDevTypeInt iProtocol = new AsnTopoDevTypeInt();
    public BigInteger iDaemoniProcID;
    public byte[]     strDevSeriesName;
    public byte[]     strDevTypeName;
    public byte[]     strDevVersionName;
    public byte[]     strDevSysOID;
    public BigInteger iUserCreateable;
    @Optional(0)
    public BigInteger iEnableUpdate;
    @Optional(1)
    public byte[]     strTreeName;
    @Optional(2)
    public BigInteger iSupportZone;
    @Optional(3)
    public BigInteger iExtAttr;
}
