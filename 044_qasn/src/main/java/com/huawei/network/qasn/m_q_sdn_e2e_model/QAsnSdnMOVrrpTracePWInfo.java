package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Basic.Vrrp内追加跟踪告警附加信息（用来描述VRRP组实例）.
 */
public class QAsnSdnMOVrrpTracePWInfo implements FStruct
{
    /**
     * VrrpPW. 静态注释: Vrrp PW.
     * VrrpPw信息
     */
    public QAsnSdnMOVrrpPwInfo oVrrpPwInfo = new QAsnSdnMOVrrpPwInfo();

    /**
     * VRRP实例组OID. 静态注释: Vrrp实例组Oid.
     * Vrrp实例Oid
     */
    public int iOID = -1;

    /**
     * VRRP接口索引. 静态注释: Vrrp 接口.
     * Vrrp接口
     */
    public byte []strVrIfName;

    /**
     * VrID. 静态注释: VrID.
     * VrID
     */
    public int iVrID = -1;

    /**
     * VR类型. 静态注释: 1：表示IPv4；2：表示IPv6。.
     * VR类型：1：IPv4；2：IPv6;
     */
    public int iVrType = -1;

    /**
     * 业务类型.
     */
    public int iOperType = -1;

    /**
     * 修改位定义.
     */
    public int iOperBit = -1;

    /**
     * 功能项所在的XCParentFDN.
     */
    public QAsnUniResID oPoXCFdn = new QAsnUniResID();
    
    /**
     * Creates this struct as a copy of another one.
     *
     * @param arg Argument out of which this struct is constructed.
     */
    public QAsnSdnMOVrrpTracePWInfo(QAsnSdnMOVrrpTracePWInfo arg) {
        // Nested structs are copied through their own copy constructors, so the copy does not
        // share them with the source.
        oVrrpPwInfo     = new QAsnSdnMOVrrpPwInfo(arg.oVrrpPwInfo);
        iOID            = arg.iOID;
        // A null name stays null in the copy; otherwise the bytes are cloned so later edits to
        // either array do not reach the other.
        if (arg.strVrIfName != null) {
            strVrIfName     = new byte[arg.strVrIfName.length];
            System.arraycopy(arg.strVrIfName, 0, strVrIfName, 0, arg.strVrIfName.length);
        }
        iVrID           = arg.iVrID;
        iVrType         = arg.iVrType;
        iOperType       = arg.iOperType;
        iOperBit        = arg.iOperBit;
        oPoXCFdn        = new QAsnUniResID(arg.oPoXCFdn);
    }

    /**
     * Creates this struct with default values.
     */
    public QAsnSdnMOVrrpTracePWInfo() {

    }

    /**
     * Serializes this structure into an ASN.1 encoding given by <b>enc</b>.
     *
     * @param enc The encoder to use for serialization.
     *
     * @exception FStruException Some error occurred during the serialization.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Fields are written in a fixed order that deserialize reads back one for one; reordering,
        // adding or removing a field here without the same change there breaks decoding of
        // existing encodings.
        int seq_nr = enc.serializeSequence();

        oVrrpPwInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOID));
        // strVrIfName is passed as is, so a null array reaches the encoder unchanged.
        enc.serializeOctetString(strVrIfName);
        enc.serializeInteger(BigInteger.valueOf(iVrID));
        enc.serializeInteger(BigInteger.valueOf(iVrType));
        enc.serializeInteger(BigInteger.valueOf(iOperType));
        enc.serializeInteger(BigInteger.valueOf(iOperBit));
        oPoXCFdn.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes this structure from an ASN.1 encoding given by <b>dec</b>.
     *
     * @param dec The decoder to use for deserialization.
     *
     * @exception FStruException Some error occurred during the deserialization.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();

        oVrrpPwInfo.deserialize(dec);
        // When the decoder yields no integer, the field keeps its previous value, which is -1 on a
        // fresh instance.
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded integer outside the int range wraps
        // instead of failing.
        if (null != bi)
           iOID = bi.intValue();
        // Unlike the integer fields, this assignment is unconditional, so whatever the decoder
        // returns, including null, replaces the old name.
        strVrIfName = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if (null != bi)
           iVrID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iVrType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iOperType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iOperBit = bi.intValue();
        oPoXCFdn.deserialize(dec);

        // Closes the sequence opened above; every member read must come between these two calls.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes out this struct with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     * @param indent The number of spaces to use for indentation.
     */
    public void print(PrintStream os, int indent) {
        // print sequence start
        os.println("{ -- SEQUENCE --");
        // Members are indented two spaces past the caller's indent, and nested structs are printed
        // with that deeper indent so their own members line up beneath.
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 1
        os.print("oVrrpPwInfo = ");
        oVrrpPwInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 2
        os.print("iOID = ");
        os.print(iOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 3
        os.print("strVrIfName = ");
        os.print(FStruFormat.convertToString(strVrIfName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 4
        os.print("iVrID = ");
        os.print(iVrID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 5
        os.print("iVrType = ");
        os.print(iVrType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 6
        os.print("iOperType = ");
        os.print(iOperType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 7
        os.print("iOperBit = ");
        os.print(iOperBit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 8
        os.print("oPoXCFdn = ");
        oPoXCFdn.print(os, indent + 2);
        // The last member ends without a comma so the printed sequence stays well formed.
        os.println();
        // print sequence end
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * Writes out this struct with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Generates a String describing this struct by using <tt>print(PrintStream)</tt>.
     *
     * @return The generated String.
     */
    @Override
    public String toString() {
        // Printing into a memory buffer lets toString reuse the stream-based print layout.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }



}
