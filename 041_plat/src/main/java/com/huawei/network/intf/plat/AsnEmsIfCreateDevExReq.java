/*
 * Holds one device-creation request as a sequence of nine mandatory values (four integers, five
 * byte strings) followed by fifteen optional ones, and converts it to and from the wire form
 * through the encoder and decoder passed in. serialize writes the fields in a fixed order and
 * deserialize reads them back in that same order, so the two must be changed together and kept in
 * step with any peer that uses this layout. An optional field is present exactly when it is
 * non-null: serialize skips null ones, deserialize fills only those it finds, and print lists only
 * the non-null ones. The copy constructor, print and toString give a duplicate and a readable text
 * form.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfCreateDevExReq implements FStruct {

    /**
     * The nine fields from here to strDevSubnetMask are mandatory: serialize, the copy constructor
     * and print all use them without a null check, so they must be set before any of these is
     * called.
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
     * From here on every field is optional and starts as null, where null means absent; each one
     * has its own slot number for tagging, 0 for oSnmp up to 14 for asnKey2Val, in declaration
     * order.
     */
    public AsnSnmpPara oSnmp = null;
    public AsnMmlPara oMml = null;
    public AsnXmlPara oXml = null;
    public AsnDevInfoEx oDevInfoEx = null;
    public BigInteger iContainerType = null;
    public AsnEmsIfCreateDevExReqSeqOf oCreateFrameLst = null;
    public byte[] strDevDetailVersion = null;
    public BigInteger iPort = null;
    public AsnEmsIfZoneInfo oZoneInfo = null;
    public BigInteger iResNumber = null;
    public AsnDevSSLPara oSSLPara = null;
    public byte[] strSecuClass = null;
    public byte[] strCodeSet = null;
    public AsnResAttrList lstAttr = null;
    public AsnMAPTMKEY2SVAL asnKey2Val = null;
    
    /**
     * Leaves every field null, so the mandatory ones must be assigned, by hand or by deserialize,
     * before serialize or print is called.
     */
    public AsnEmsIfCreateDevExReq() {}

    /**
     * Builds a copy of arg; arg and its five mandatory byte arrays must be non-null, or a
     * NullPointerException is thrown before the copy is complete.
     */
    public AsnEmsIfCreateDevExReq(AsnEmsIfCreateDevExReq arg) {
        //SEQUENCE
        iUserID = arg.iUserID;
        // BigInteger values are immutable, so sharing the reference with arg is enough for the
        // integer fields.
        iDevID = arg.iDevID;
        iDevTypeID = arg.iDevTypeID;
        iDevVersionID = arg.iDevVersionID;
        // Each byte array is copied into a new array of the same length, so later changes to arg's
        // bytes do not show up in this copy.
        strDevSysOID = new byte[arg.strDevSysOID.length];
        System.arraycopy(arg.strDevSysOID, 0, strDevSysOID, 0, arg.strDevSysOID.length);
        strDevIPAddr = new byte[arg.strDevIPAddr.length];
        System.arraycopy(arg.strDevIPAddr, 0, strDevIPAddr, 0, arg.strDevIPAddr.length);
        strDevMACAddr = new byte[arg.strDevMACAddr.length];
        System.arraycopy(arg.strDevMACAddr, 0, strDevMACAddr, 0, arg.strDevMACAddr.length);
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
        strDevSubnetMask = new byte[arg.strDevSubnetMask.length];
        System.arraycopy(arg.strDevSubnetMask, 0, strDevSubnetMask, 0, arg.strDevSubnetMask.length);
        // Nested optional parts are rebuilt through their own copy constructors; a part that is
        // null in arg stays null here.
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
        // An integer behind a null check ends up as arg's value either way; the check only follows
        // the pattern of the other optional fields.
        if (arg.iContainerType != null) {
            iContainerType = arg.iContainerType;
        }
        if (arg.oCreateFrameLst != null) {
            oCreateFrameLst = new AsnEmsIfCreateDevExReqSeqOf(arg.oCreateFrameLst);
        }
        if (arg.strDevDetailVersion != null) {
            strDevDetailVersion = new byte[arg.strDevDetailVersion.length];
            System.arraycopy(arg.strDevDetailVersion, 0, strDevDetailVersion, 0, arg.strDevDetailVersion.length);
        }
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
            System.arraycopy(arg.strSecuClass, 0, strSecuClass, 0, arg.strSecuClass.length);
        }
        if (arg.strCodeSet != null) {
            strCodeSet = new byte[arg.strCodeSet.length];
            System.arraycopy(arg.strCodeSet, 0, strCodeSet, 0, arg.strCodeSet.length);
        }
        if (arg.lstAttr != null) {
            lstAttr = new AsnResAttrList(arg.lstAttr);
        }
        if (arg.asnKey2Val != null) {
            asnKey2Val = new AsnMAPTMKEY2SVAL(arg.asnKey2Val);
        }
    }

    //SEQUENCE
    public void serialize(Encoder enc) throws FStruException {
        // Opens the outer sequence; the number returned is handed back to finishedBy at the end to
        // close this same sequence, so every write in between lands inside it.
        int seq_nr = enc.serializeSequence();
        
        // The mandatory values are written untagged in this exact order; deserialize reads them by
        // position, so reordering one side alone misreads every later field.
        enc.serializeInteger(iUserID);
        
        enc.serializeInteger(iDevID);
        
        enc.serializeInteger(iDevTypeID);
        
        enc.serializeInteger(iDevVersionID);
        
        enc.serializeOctetString(strDevSysOID);
        
        enc.serializeOctetString(strDevIPAddr);
        
        enc.serializeOctetString(strDevMACAddr);
        
        enc.serializeOctetString(strDevName);
        
        enc.serializeOctetString(strDevSubnetMask);
        
        // Each optional field is written only when non-null, preceded by a setNextImplicit call
        // with a tag built from (2, n), n being the field's slot number; the reader tells optional
        // fields apart by that tag, not by position.
        if (oSnmp != null) {
            // For example, an object with only oXml and iPort set writes the nine mandatory
            // values, then oXml under (2, 2) and iPort under (2, 7), and nothing for the other
            // thirteen slots.
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
            oSnmp.serialize(enc);
        }
        
        if (oMml != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)1));
            oMml.serialize(enc);
        }
        
        if (oXml != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)2));
            oXml.serialize(enc);
        }
        
        if (oDevInfoEx != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)3));
            oDevInfoEx.serialize(enc);
        }
        
        if (iContainerType != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)4));
            enc.serializeInteger(iContainerType);
        }
        
        if (oCreateFrameLst != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)5));
            oCreateFrameLst.serialize(enc);
        }
        
        if (strDevDetailVersion != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)6));
            enc.serializeOctetString(strDevDetailVersion);
        }
        
        if (iPort != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)7));
            enc.serializeInteger(iPort);
        }
        
        if (oZoneInfo != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)8));
            oZoneInfo.serialize(enc);
        }
        
        if (iResNumber != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)9));
            enc.serializeInteger(iResNumber);
        }
        
        if (oSSLPara != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)10));
            oSSLPara.serialize(enc);
        }
        
        if (strSecuClass != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)11));
            enc.serializeOctetString(strSecuClass);
        }
        
        if (strCodeSet != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)12));
            enc.serializeOctetString(strCodeSet);
        }
        
        if (lstAttr != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)13));
            lstAttr.serialize(enc);
        }
        
        if (asnKey2Val != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)14));
            asnKey2Val.serialize(enc);
        }
        
        // Closes the sequence opened above; it must come after the last optional field, or later
        // fields would fall outside it.
        enc.finishedBy(seq_nr);
    }

    //SEQUENCE
    public void deserialize(Decoder dec) throws FStruException {
        // Opens the outer sequence for reading; the returned number is passed to finishedBy after
        // the last field.
        int seq_nr = dec.deserializeSequence();
        
        // Mandatory values are read without tags, in the same order serialize writes them.
        iUserID = dec.deserializeInteger();
        
        iDevID = dec.deserializeInteger();
        
        iDevTypeID = dec.deserializeInteger();
        
        iDevVersionID = dec.deserializeInteger();
        
        strDevSysOID = dec.deserializeOctetString();
        
        strDevIPAddr = dec.deserializeOctetString();
        
        strDevMACAddr = dec.deserializeOctetString();
        
        strDevName = dec.deserializeOctetString();
        
        strDevSubnetMask = dec.deserializeOctetString();
        
        // When isNextOptional returns false for a tag, the next element carries it and the field
        // is read; otherwise the field is left untouched. Fields are not cleared first, so
        // decoding into a used object keeps any old optional value that the new input lacks.
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))) {
            // The nested object is created only once its tag has been seen, so an absent part
            // stays null.
            oSnmp = new AsnSnmpPara();
            // The tag is set just before the nested read so that it expects (2, 0) in place of its
            // own tag, matching how serialize wrote it.
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
            oSnmp.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)1))) {
            oMml = new AsnMmlPara();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)1));
            oMml.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)2))) {
            oXml = new AsnXmlPara();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)2));
            oXml.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)3))) {
            oDevInfoEx = new AsnDevInfoEx();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)3));
            oDevInfoEx.deserialize(dec);
        }
        
        // Integer and byte-string slots need no new object; the decoder returns the value
        // directly.
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)4))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)4));
            iContainerType = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)5))) {
            oCreateFrameLst = new AsnEmsIfCreateDevExReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)5));
            oCreateFrameLst.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)6))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)6));
            strDevDetailVersion = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)7))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)7));
            iPort = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)8))) {
            oZoneInfo = new AsnEmsIfZoneInfo();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)8));
            oZoneInfo.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)9))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)9));
            iResNumber = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)10))) {
            oSSLPara = new AsnDevSSLPara();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)10));
            oSSLPara.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)11))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)11));
            strSecuClass = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)12))) {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)12));
            strCodeSet = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)13))) {
            lstAttr = new AsnResAttrList();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)13));
            lstAttr.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)14))) {
            asnKey2Val = new AsnMAPTMKEY2SVAL();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)14));
            asnKey2Val.deserialize(dec);
        }
        
        // Closes the sequence read opened above; optional tags are checked only in ascending order
        // 0 to 14, the same order serialize writes them.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a readable text form: an opening line, then one line per set field, each indented by
     * indent + 2 spaces and ending with a comma, then the closing brace at indent spaces with no
     * line break, leaving the line end to the caller.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // For indent 0 each field line starts with two spaces; a nested part printed below gets
        // indent 2, so its own fields start with four.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        // Mandatory integers are printed through toString with no null check, so an unset one
        // throws NullPointerException here.
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevTypeID = ");
        os.print(iDevTypeID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevVersionID = ");
        os.print(iDevVersionID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevSysOID = ");
        // Byte strings are turned into text by the library's convertToString rather than printed
        // as raw bytes.
        os.print(FStruFormat.convertToString(strDevSysOID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevIPAddr = ");
        os.print(FStruFormat.convertToString(strDevIPAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevMACAddr = ");
        os.print(FStruFormat.convertToString(strDevMACAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevName = ");
        os.print(FStruFormat.convertToString(strDevName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevSubnetMask = ");
        os.print(FStruFormat.convertToString(strDevSubnetMask));
        os.println(',');
        // Optional fields appear only when non-null, in the same order as their slot numbers.
        if (oSnmp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oSnmp = ");
            // The nested part prints its own lines and its closing brace; the comma written next
            // follows that brace.
            oSnmp.print(os, (indent + 2));
            os.println(',');
        }
        if (oMml != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oMml = ");
            oMml.print(os, (indent + 2));
            os.println(',');
        }
        if (oXml != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oXml = ");
            oXml.print(os, (indent + 2));
            os.println(',');
        }
        if (oDevInfoEx != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oDevInfoEx = ");
            oDevInfoEx.print(os, (indent + 2));
            os.println(',');
        }
        if (iContainerType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iContainerType = ");
            os.print(iContainerType.toString());
            os.println(',');
        }
        if (oCreateFrameLst != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oCreateFrameLst = ");
            oCreateFrameLst.print(os, (indent + 2));
            os.println(',');
        }
        if (strDevDetailVersion != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strDevDetailVersion = ");
            os.print(FStruFormat.convertToString(strDevDetailVersion));
            os.println(',');
        }
        if (iPort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iPort = ");
            os.print(iPort.toString());
            os.println(',');
        }
        if (oZoneInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oZoneInfo = ");
            oZoneInfo.print(os, (indent + 2));
            os.println(',');
        }
        if (iResNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iResNumber = ");
            os.print(iResNumber.toString());
            os.println(',');
        }
        if (oSSLPara != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oSSLPara = ");
            oSSLPara.print(os, (indent + 2));
            os.println(',');
        }
        if (strSecuClass != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strSecuClass = ");
            os.print(FStruFormat.convertToString(strSecuClass));
            os.println(',');
        }
        if (strCodeSet != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strCodeSet = ");
            os.print(FStruFormat.convertToString(strCodeSet));
            os.println(',');
        }
        if (lstAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstAttr = ");
            lstAttr.print(os, (indent + 2));
            os.println(',');
        }
        if (asnKey2Val != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("asnKey2Val = ");
            asnKey2Val.print(os, (indent + 2));
            // The last slot ends its line without a comma.
            os.println();
        }
        // The closing brace is indented back to the caller's level.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0; toString relies on this form.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    @Override
    public String toString() {
        // Collects the print output in memory; closing the stream flushes it before the bytes are
        // turned into a String with the platform's default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
