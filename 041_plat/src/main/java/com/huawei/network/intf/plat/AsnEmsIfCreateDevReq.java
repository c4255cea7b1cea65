/*
 * Models a device-creation request as one encodable sequence. Four integer IDs, five byte-string
 * fields and a list of node requests are always present, followed by thirteen optional fields that
 * are written and read only when non-null. serialize and deserialize walk the fields in the same
 * fixed order, and each optional field carries its own tag so the decoder can tell which ones were
 * sent. The copy constructor builds a copy whose arrays and nested optional objects are new. print
 * renders indented text, and toString captures that text for debugging.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//================================================================
// Class AsnEmsIfCreateDevReq
//================================================================
public class AsnEmsIfCreateDevReq implements FStruct {
    /**
     * The fields from here through aNodeList are required. serialize, print and the copy
     * constructor use them without null checks, so they must be set before any of those calls.
     */
    public BigInteger iUserID;
    public BigInteger iDevID;
    public BigInteger iDevTypeID;
    public BigInteger iDevVersionID;
    public byte[] strDevSysOID;
    public byte[] strDevIPAddr;
    public byte[] strDevMACAddr;
    public byte[] strDevName;
    public byte[] strDevSubnetMask;
    /**
     * Starts as an empty list that deserialize appends into, so an object decoded twice holds the
     * node entries of both messages.
     */
    public AsnEmsIfCreateDevReqSeqOf aNodeList = new
    AsnEmsIfCreateDevReqSeqOf();
    /**
     * For the optional fields, null means absent. serialize and print skip a null field, and
     * deserialize leaves a field untouched when the input lacks it.
     */
    public AsnSnmpPara oSnmp = null;
    public AsnMmlPara oMml = null;
    public AsnXmlPara oXml = null;
    public AsnDevInfoEx oDevInfoEx = null;
    public byte[] strDevDetailVersion = null;
    public BigInteger iPort = null;
    public AsnEmsIfZoneInfo oZoneInfo = null;
    public BigInteger iResNumber = null;
    public AsnDevSSLPara oSSLPara = null;
    public byte[] strSecuClass = null;
    public byte[] strCodeSet = null;
    public AsnResAttrList lstAttr = null;
    public AsnMAPTMKEY2SVAL asnKey2Val = null;
    
    public AsnEmsIfCreateDevReq() {
    }
    
    // Copy Constructor
    public AsnEmsIfCreateDevReq(AsnEmsIfCreateDevReq arg) {
        // BigInteger values are immutable, so sharing the reference is enough. Byte arrays are
        // copied so that later edits to one object do not show in the other.
        iUserID = arg.iUserID;
        iDevID = arg.iDevID;
        iDevTypeID = arg.iDevTypeID;
        iDevVersionID = arg.iDevVersionID;
        // Each required array is read without a null check, so a null array in arg throws
        // NullPointerException here.
        strDevSysOID = new byte[arg.strDevSysOID.length];
        System.arraycopy(arg.strDevSysOID, 0, strDevSysOID, 0,
        arg.strDevSysOID.length);
        strDevIPAddr = new byte[arg.strDevIPAddr.length];
        System.arraycopy(arg.strDevIPAddr, 0, strDevIPAddr, 0,
        arg.strDevIPAddr.length);
        strDevMACAddr = new byte[arg.strDevMACAddr.length];
        System.arraycopy(arg.strDevMACAddr, 0, strDevMACAddr, 0,
        arg.strDevMACAddr.length);
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0,
        arg.strDevName.length);
        strDevSubnetMask = new byte[arg.strDevSubnetMask.length];
        System.arraycopy(arg.strDevSubnetMask, 0, strDevSubnetMask, 0,
        arg.strDevSubnetMask.length);
        // The list itself is new, but its node entries are the same objects as in arg, so changing
        // a node through one request changes it in both.
        aNodeList = new AsnEmsIfCreateDevReqSeqOf(arg.aNodeList);
        // Each optional object is copied only when present and stays null otherwise, so the copy
        // serializes exactly the same set of fields as arg.
        if (arg.oSnmp != null) {
            oSnmp = new AsnSnmpPara(arg.oSnmp);
        }
        if (arg.oMml != null) {
            oMml = new AsnMmlPara(arg.oMml);
        }
        if (arg.oXml != null) {
            oXml = new AsnXmlPara(arg.oXml);
        }
        if (arg.oDevInfoEx != null) {
            oDevInfoEx = new AsnDevInfoEx(arg.oDevInfoEx);
        }
        if (arg.strDevDetailVersion != null) {
            strDevDetailVersion = new byte[arg.strDevDetailVersion.length];
            System.arraycopy(arg.strDevDetailVersion, 0, strDevDetailVersion,
            0, arg.strDevDetailVersion.length);
        }
        // The value is shared like the required integers, and a null in arg leaves this field at
        // its initial null.
        if (arg.iPort != null) {
            iPort = arg.iPort;
        }
        if (arg.oZoneInfo != null) {
            oZoneInfo = new AsnEmsIfZoneInfo(arg.oZoneInfo);
        }
        if (arg.iResNumber != null) {
            iResNumber = arg.iResNumber;
        }
        if (arg.oSSLPara != null) {
            oSSLPara = new AsnDevSSLPara(arg.oSSLPara);
        }
        if (arg.strSecuClass != null) {
            strSecuClass = new byte[arg.strSecuClass.length];
            System.arraycopy(arg.strSecuClass, 0, strSecuClass, 0,
            arg.strSecuClass.length);
        }
        if (arg.strCodeSet != null) {
            strCodeSet = new byte[arg.strCodeSet.length];
            System.arraycopy(arg.strCodeSet, 0, strCodeSet, 0,
            arg.strCodeSet.length);
        }
        if (arg.lstAttr != null) {
            lstAttr = new AsnResAttrList(arg.lstAttr);
        }
        if (arg.asnKey2Val != null) {
            asnKey2Val = new AsnMAPTMKEY2SVAL(arg.asnKey2Val);
        }
    }
    
    // Serialization
    public void serialize(Encoder enc) throws FStruException {
        // Opens the enclosing sequence. The returned number is passed to finishedBy at the end to
        // close it, so every field written in between belongs to this request.
        int seq_nr = enc.serializeSequence();
        // Required fields go first, in the exact order deserialize reads them back, so reordering
        // either side breaks decoding.
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.serializeInteger(iDevTypeID);
        enc.serializeInteger(iDevVersionID);
        enc.serializeOctetString(strDevSysOID);
        enc.serializeOctetString(strDevIPAddr);
        enc.serializeOctetString(strDevMACAddr);
        enc.serializeOctetString(strDevName);
        enc.serializeOctetString(strDevSubnetMask);
        aNodeList.serialize(enc);
        // Each optional field gets a tag built from (2, n), with n running from 0 to 12 in field
        // order. setNextImplicit applies that tag to the very next value written, so it must come
        // directly before the write. For example, with only iPort and lstAttr set, the output
        // after aNodeList holds an integer under tag (2, 5) and then a list under tag (2, 11).
        if (oSnmp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oSnmp.serialize(enc);
        }
        if (oMml != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oMml.serialize(enc);
        }
        if (oXml != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            oXml.serialize(enc);
        }
        if (oDevInfoEx != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            oDevInfoEx.serialize(enc);
        }
        if (strDevDetailVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strDevDetailVersion);
        }
        if (iPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(iPort);
        }
        if (oZoneInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            oZoneInfo.serialize(enc);
        }
        if (iResNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(iResNumber);
        }
        if (oSSLPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            oSSLPara.serialize(enc);
        }
        if (strSecuClass != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(strSecuClass);
        }
        if (strCodeSet != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(strCodeSet);
        }
        if (lstAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            lstAttr.serialize(enc);
        }
        if (asnKey2Val != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            asnKey2Val.serialize(enc);
        }
        // Closes the sequence opened at the top, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    // Deserialization
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the sequence written by serialize. Decoded values replace whatever the fields held
        // before.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        iDevTypeID = dec.deserializeInteger();
        iDevVersionID = dec.deserializeInteger();
        strDevSysOID = dec.deserializeOctetString();
        strDevIPAddr = dec.deserializeOctetString();
        strDevMACAddr = dec.deserializeOctetString();
        strDevName = dec.deserializeOctetString();
        strDevSubnetMask = dec.deserializeOctetString();
        // Appends the decoded nodes to the existing list instead of replacing it.
        aNodeList.deserialize(dec);
        // Each optional field is decoded only when isNextOptional returns false for its tag. The
        // checks run in the same 0 to 12 order that serialize uses. A field that is not decoded
        // keeps its previous value, which is null on a fresh object.
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 0))) {
            oSnmp = new AsnSnmpPara();
            // The implicit tag is set before the nested deserialize so the decoder reads the value
            // under tag (2, 0) instead of the type's own tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oSnmp.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 1))) {
            oMml = new AsnMmlPara();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oMml.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 2))) {
            oXml = new AsnXmlPara();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            oXml.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 3))) {
            oDevInfoEx = new AsnDevInfoEx();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            oDevInfoEx.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            // The byte-string and integer options are read directly into the field and need no
            // object created first.
            strDevDetailVersion = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            iPort = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 6))) {
            oZoneInfo = new AsnEmsIfZoneInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            oZoneInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            iResNumber = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 8))) {
            oSSLPara = new AsnDevSSLPara();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            oSSLPara.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            strSecuClass = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            strCodeSet = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 11))) {
            lstAttr = new AsnResAttrList();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            lstAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(
        Decoder.buildTag(2, 12))) {
            asnKey2Val = new AsnMAPTMKEY2SVAL();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            asnKey2Val.deserialize(dec);
        }
        // The result of finishedBy is ignored here, unlike in the list type, where it drives the
        // decode loop.
        dec.finishedBy(seq_nr);
    }

    // Print the object
    public void print(PrintStream os, int indent) {
        // Prints the header line at the caller's position, each field on its own line after indent
        // + 2 spaces, and the closing brace after indent spaces. For example, indent 4 puts field
        // names after 6 spaces and the brace after 4. A null required field throws
        // NullPointerException.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDevTypeID = ");
        os.print(iDevTypeID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDevVersionID = ");
        os.print(iDevVersionID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDevSysOID = ");
        os.print(FStruFormat.convertToString(strDevSysOID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDevIPAddr = ");
        os.print(FStruFormat.convertToString(strDevIPAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDevMACAddr = ");
        os.print(FStruFormat.convertToString(strDevMACAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDevName = ");
        os.print(FStruFormat.convertToString(strDevName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDevSubnetMask = ");
        os.print(FStruFormat.convertToString(strDevSubnetMask));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("aNodeList = ");
        // Nested values receive indent + 2 so that their own fields sit two further spaces in. For
        // example, at indent 0 the node entries start after 4 spaces.
        aNodeList.print(os, indent + 2);
        os.println(',');
        // An optional field prints only when present, and each one is followed by a comma and a
        // line break.
        if (oSnmp != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oSnmp = ");
            oSnmp.print(os, indent + 2);
            os.println(',');
        }
        if (oMml != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oMml = ");
            oMml.print(os, indent + 2);
            os.println(',');
        }
        if (oXml != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oXml = ");
            oXml.print(os, indent + 2);
            os.println(',');
        }
        if (oDevInfoEx != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oDevInfoEx = ");
            oDevInfoEx.print(os, indent + 2);
            os.println(',');
        }
        if (strDevDetailVersion != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strDevDetailVersion = ");
            os.print(FStruFormat.convertToString(strDevDetailVersion));
            os.println(',');
        }
        if (iPort != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iPort = ");
            os.print(iPort.toString());
            os.println(',');
        }
        if (oZoneInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oZoneInfo = ");
            oZoneInfo.print(os, indent + 2);
            os.println(',');
        }
        if (iResNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iResNumber = ");
            os.print(iResNumber.toString());
            os.println(',');
        }
        if (oSSLPara != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oSSLPara = ");
            oSSLPara.print(os, indent + 2);
            os.println(',');
        }
        if (strSecuClass != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strSecuClass = ");
            os.print(FStruFormat.convertToString(strSecuClass));
            os.println(',');
        }
        if (strCodeSet != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strCodeSet = ");
            os.print(FStruFormat.convertToString(strCodeSet));
            os.println(',');
        }
        if (lstAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lstAttr = ");
            lstAttr.print(os, indent + 2);
            os.println(',');
        }
        if (asnKey2Val != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("asnKey2Val = ");
            asnKey2Val.print(os, indent + 2);
            // asnKey2Val ends its line without a comma.
            os.println();
        }
        // No line break follows the brace, which leaves the caller to end the line, as the nested
        // calls above do with println(',').
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // Print the object at indent 0
    public void print(PrintStream os) {
        // Starts at the left margin, so fields are indented by 2 spaces.
        this.print(os, 0);
    }

    // Convert to string for debug
    @Override
    public String toString() {
        // Sends print into an in-memory buffer and converts the bytes using the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
