/*
 * One BFD session entry, tied to a pseudowire through an embedded AsnPwKey. Its addressing,
 * location and identifier values are all held as BigInteger, both IP addresses included. Every
 * member is required. The key and the error code are created with the entry, so neither starts
 * null, while the numeric members start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBfdForPwInfo extends BaseFStruct
{
    public java.math.BigInteger sessionID;
    public java.math.BigInteger sessionType;
    public java.math.BigInteger destinationIP;
    public java.math.BigInteger sourceIP;
    public java.math.BigInteger slotID;
    public java.math.BigInteger subSlotID;
    public java.math.BigInteger portID;
    public java.math.BigInteger localIdentifier;
    public java.math.BigInteger peerIdentifier;
    public java.math.BigInteger bfdUse;
    public java.math.BigInteger expand;
    public AsnPwKey pwKey=new AsnPwKey();
    public AsnSingleReturn errCode=new AsnSingleReturn();
    public AsnBfdForPwInfo()
    {}
    public AsnBfdForPwInfo(AsnBfdForPwInfo arg)
    {
        copy(arg);
    }
}
