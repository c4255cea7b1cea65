package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  <p> The informations of ARP entry
 *                  <p>规则: 类名使用INTERFACE/TABLE/ATTRIBUTE/GROUP开头，不加"ASN"
 *                  <p>rule: Prefix of names of XLoad classes use INTERFACE/TABLE/ATTRIBUTE/GROUP,without "ASN".
 *                  <pre>
 *                  definition of ASN.1:
 *                  QAsnArpTableInfo ::= SEQUENCE
 *                  {
 *                      strDstIPAddr OCTET STRING,
 *                                      -- 目的IP地址
 *                                      -- Destination IP address
 *                      strDstMacAddr OCTET STRING,
 *                                      -- 目的MAC地址
 *                                      -- Destination MAC address
 *                                      -- the example is : 00-00-5E-00-53-01
 *                      strOutInterface QAsnPvInterface,
 *                                      -- 出接口
 *                                      -- Outgoing interface
 *                      postrVpnName OCTET STRING OPTIONAL,
 *                                      -- VPN名称
 *                                      -- name of the vpn
 *                      poiVlanID INTEGER OPTIONAL,
 *                                      -- VLAN ID
 *                      polstExtentPara QAsnNVSList OPTIONAL
 *                                      -- 扩展参数，以Name-String-Values列表写入
 *                                      -- 例如 “土鸡\油条\豆浆\煎饼\大蒜”
 *                                      -- extended parameters, written with the name-string-values list
 *                                      -- e.g. “Eggplant\Fried dough stick\Soybean milk\Fried pancakes\Garlic”
 *                  }
 *                  </pre>
 *
 */
public class QAsnArpTableInfo implements FStruct
{
    /** 目的IP地址
        <br>Destination IP address
    */
    public byte[] strDstIPAddr;
    /** 目的MAC地址
        <br>Destination MAC address
        <br>the example is : 00-00-5E-00-53-01
    */
    public byte[] strDstMacAddr;
    /** 出接口
        <br>Outgoing interface
    */
    public QAsnPvInterface strOutInterface = new QAsnPvInterface();
    /** VPN名称
        <br>name of the vpn
    */
    public byte[] postrVpnName = null; // optional
    /** VLAN ID
    */
    public BigInteger poiVlanID = null; // optional
    /** 扩展参数，以Name-String-Values列表写入
        <br>例如 “土鸡\油条\豆浆\煎饼\大蒜”
        <br>extended parameters, written with the name-string-values list
        <br>e.g. “Eggplant\Fried dough stick\Soybean milk\Fried pancakes\Garlic”
    */
    public QAsnNVSList polstExtentPara = null; // optional

    /** Constructor
    */
    public QAsnArpTableInfo() {}

    /** This constructor can be used to perform an abstract copy
        of the ASN.1 value 'arg'.
        @param arg The data to be copied.
    */
    public QAsnArpTableInfo(QAsnArpTableInfo arg) {
        // Mandatory fields are copied without null checks, so a source whose strDstIPAddr or
        // strDstMacAddr is null makes this constructor throw a NullPointerException.
        strDstIPAddr = new byte[arg.strDstIPAddr.length];
        // The byte arrays are duplicated so that changing the copy's addresses leaves the source
        // untouched.
        System.arraycopy(arg.strDstIPAddr, 0, strDstIPAddr, 0, arg.strDstIPAddr.length);
        strDstMacAddr = new byte[arg.strDstMacAddr.length];
        System.arraycopy(arg.strDstMacAddr, 0, strDstMacAddr, 0, arg.strDstMacAddr.length);
        // The interface goes through its own copy constructor rather than sharing the source's
        // instance.
        strOutInterface = new QAsnPvInterface(arg.strOutInterface);
        if(null != arg.postrVpnName) {
            postrVpnName = new byte[arg.postrVpnName.length];
            System.arraycopy(arg.postrVpnName, 0, postrVpnName, 0, arg.postrVpnName.length);
        } //endif
        // BigInteger is immutable, so sharing the same reference between source and copy is enough
        // here.
        if(null != arg.poiVlanID) {
            poiVlanID = arg.poiVlanID;
        } //endif
        if(null != arg.polstExtentPara) {
            polstExtentPara = new QAsnNVSList(arg.polstExtentPara);
        } //endif
    }

    /** serialize the object with the given serializer.
        @param enc The serializer to be used for serialization.
        @exception FStruException This exception is thrown if an error occured during the
        serialization.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The order of these calls is the wire order of the SEQUENCE, and deserialize must read
        // the fields in exactly this order.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strDstIPAddr);
        enc.serializeOctetString(strDstMacAddr);
        strOutInterface.serialize(enc);
        if(null != postrVpnName) {
            // Each optional field gets its own implicit tag, [2,0], [2,1] and [2,2] in declaration
            // order, and deserialize checks for the same tags. A null field is left out of the
            // encoding entirely.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrVpnName);
        } //endif
        if(null != poiVlanID) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiVlanID);
        } //endif
        if(null != polstExtentPara) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            polstExtentPara.serialize(enc);
        } //endif
        // This closes the sequence that was opened with the number seq_nr, so it must come after
        // the last field.
        enc.finishedBy(seq_nr);
    }

    /** deserialize the object with the given deserializer.
        @param dec The serializer to be used for deserialization.
        @exception FStruException This exception is thrown if an error occured during the
        deserialization.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        // The mandatory fields are read unconditionally, so input that lacks one of them fails
        // here and never reaches the optional checks.
        int seq_nr = dec.deserializeSequence();
        strDstIPAddr = dec.deserializeOctetString();
        strDstMacAddr = dec.deserializeOctetString();
        strOutInterface.deserialize(dec);
        // An optional field is read only when the next element carries its tag. If the tag is
        // absent, the field keeps its current value, which is null on a freshly built object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrVpnName = dec.deserializeOctetString();
        } //endif
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiVlanID = dec.deserializeInteger();
        } //endif
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The list must exist before it can deserialize into itself, and the implicit tag has
            // to be set just before that read.
            polstExtentPara = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            polstExtentPara.deserialize(dec);
        } //endif
        dec.finishedBy(seq_nr);
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
        @param indent the current indention.
    */
    public void print(PrintStream os, int indent)
    {
        // Mandatory fields are printed without null checks, so printing an object whose mandatory
        // fields were never set can throw a NullPointerException.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDstIPAddr = ");
        os.print(FStruFormat.convertToString(strDstIPAddr));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDstMacAddr = ");
        os.print(FStruFormat.convertToString(strDstMacAddr));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOutInterface = ");
        strOutInterface.print(os, indent + 2);
        os.println(',');
        if(null != postrVpnName) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrVpnName = ");
            os.print(FStruFormat.convertToString(postrVpnName));
            os.println(',');
        } //endif
        if(null != poiVlanID) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiVlanID = ");
            os.print(poiVlanID.toString());
            os.println(',');
        } //endif
        if(null != polstExtentPara) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("polstExtentPara = ");
            polstExtentPara.print(os, indent + 2);
            os.println();
        } //endif
        // The closing brace is indented to the caller's level and has no newline after it, so an
        // enclosing printer can add a comma or newline.
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
    */
    public void print(PrintStream os)
    {
        print(os,0);
    }

    /** returns the ASN.1 in a human readable string
        These are newlines inside the String.
        @return The human readable ASN.1 value as String.
    */
    public String toString()
    {
        // PrintStream uses the platform default charset here, so non-ASCII bytes in the output
        // depend on the JVM's default encoding.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
