/*
 * Holds one record of integers, byte strings, nested date-time structures and an optional list as
 * public fields, and moves it to and from an FStru Encoder and Decoder as a single sequence.
 * serialize writes the fields in declaration order between serializeSequence and finishedBy, and
 * deserialize reads them back in exactly that order, so the field list and both methods must
 * change together. Members initialised to null are optional: each is written only when non-null,
 * under its own implicit tag from buildTag(2, n), and the decoder probes for that tag before
 * reading it. Nested date-times and the list delegate to their own serialize, deserialize, print
 * and copy constructor. The copy constructor builds an independent copy, while print and toString
 * produce an indented debug text.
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

/**
 * structure SvrToCltFaultRptStrc
 */
public class AsnSvrToCltFaultRptStrc implements FStruct
{
    /**
     * Every field initialised to null here (strAckUserName, strEndUserName, cFaultFlag,
     * faultAckTm, faultRecoverTm, isOverlapFault, addiInfoList, strAlarmNotation) is optional:
     * null means absent, so serialize skips it, print omits its line and the copy constructor
     * leaves it null.
     */
    public byte[] strAckUserName = null;
    public byte[] strEndUserName = null;
    /**
     * Required integers are written with no null check, and print calls toString on each, so a
     * null here throws NullPointerException from print or toString.
     */
    public BigInteger ulTypeEnd;
    public BigInteger lSerialNo;
    public BigInteger lDevSerialNo;
    public BigInteger lNodeType;
    public BigInteger cDevType;
    public BigInteger ulResMainType;
    public BigInteger ulResSubType;
    public BigInteger lFaultID;
    public BigInteger lReasonID;
    public BigInteger cFaultClass;
    public BigInteger cFaultFuncClass;
    public BigInteger cFaultLevel;
    /**
     * Required byte string, copied by the copy constructor without a null check, so a null in the
     * source object throws NullPointerException there.
     */
    public byte[] strHostIP;
    public BigInteger cFaultFlag = null;
    /**
     * The two required date-times start as empty instances because deserialize fills them in place
     * instead of replacing them; if either is null, serialize and deserialize throw
     * NullPointerException.
     */
    public AsniFMSDateTimeStrc faultArriveTm = new AsniFMSDateTimeStrc();
    public AsniFMSDateTimeStrc faultStartTm = new AsniFMSDateTimeStrc();
    /**
     * Optional date-times start null; deserialize creates a new instance only when the decoder
     * finds the tagged element.
     */
    public AsniFMSDateTimeStrc faultAckTm = null;
    public AsniFMSDateTimeStrc faultRecoverTm = null;
    public byte[] strFdn;
    public byte[] strPara;
    public byte[] strDetail;
    public BigInteger isOverlapFault = null;
    public AsnSvrToCltFaultRptStrcSeqOf addiInfoList = null;
    public BigInteger ucIsMasked;
    public BigInteger devTimeZone;
    public byte[] strAlarmNotation = null;

    /**
     * Constructs a AsnSvrToCltFaultRptStrc.
     */
    public AsnSvrToCltFaultRptStrc()
    {
    }

    /**
     * Constructs a AsnSvrToCltFaultRptStrc from another one.
     *
     * @param arg another AsnSvrToCltFaultRptStrc
     */
    public AsnSvrToCltFaultRptStrc(AsnSvrToCltFaultRptStrc arg)
    {
        // Optional byte arrays are copied into fresh arrays only when present, so writes into one
        // object's arrays do not show up in the other.
        if (arg.strAckUserName != null)
        {
            strAckUserName = new byte[arg.strAckUserName.length];
            System.arraycopy(arg.strAckUserName, 0, strAckUserName, 0
                    , (arg.strAckUserName).length);
        }
        if (arg.strEndUserName != null)
        {
            strEndUserName = new byte[arg.strEndUserName.length];
            System.arraycopy(arg.strEndUserName, 0, strEndUserName, 0
                    , (arg.strEndUserName).length);
        }
        // BigInteger is immutable, so sharing the same instances between the copy and the source
        // is enough.
        ulTypeEnd = arg.ulTypeEnd;
        lSerialNo = arg.lSerialNo;
        lDevSerialNo = arg.lDevSerialNo;
        lNodeType = arg.lNodeType;
        cDevType = arg.cDevType;
        ulResMainType = arg.ulResMainType;
        ulResSubType = arg.ulResSubType;
        lFaultID = arg.lFaultID;
        lReasonID = arg.lReasonID;
        cFaultClass = arg.cFaultClass;
        cFaultFuncClass = arg.cFaultFuncClass;
        cFaultLevel = arg.cFaultLevel;
        // Required arrays are copied unconditionally; a null source array throws
        // NullPointerException here.
        strHostIP = new byte[arg.strHostIP.length];
        System.arraycopy(arg.strHostIP, 0, strHostIP, 0, (arg.strHostIP).length);
        if (arg.cFaultFlag != null)
        {
            cFaultFlag = arg.cFaultFlag;
        }
        // Nested date-times go through their own copy constructor rather than being shared by
        // reference.
        faultArriveTm = new AsniFMSDateTimeStrc(arg.faultArriveTm);
        faultStartTm = new AsniFMSDateTimeStrc(arg.faultStartTm);
        if (arg.faultAckTm != null)
        {
            faultAckTm = new AsniFMSDateTimeStrc(arg.faultAckTm);
        }
        if (arg.faultRecoverTm != null)
        {
            faultRecoverTm = new AsniFMSDateTimeStrc(arg.faultRecoverTm);
        }
        strFdn = new byte[arg.strFdn.length];
        System.arraycopy(arg.strFdn, 0, strFdn, 0, (arg.strFdn).length);
        strPara = new byte[arg.strPara.length];
        System.arraycopy(arg.strPara, 0, strPara, 0, (arg.strPara).length);
        strDetail = new byte[arg.strDetail.length];
        System.arraycopy(arg.strDetail, 0, strDetail, 0, (arg.strDetail).length);
        if (arg.isOverlapFault != null)
        {
            isOverlapFault = arg.isOverlapFault;
        }
        if (arg.addiInfoList != null)
        {
            // The list is duplicated with its own copy constructor, so adding or removing elements
            // in the copy leaves the source list unchanged.
            addiInfoList = new AsnSvrToCltFaultRptStrcSeqOf(arg.addiInfoList);
        }
        ucIsMasked = arg.ucIsMasked;
        devTimeZone = arg.devTimeZone;
        if (arg.strAlarmNotation != null)
        {
            strAlarmNotation = new byte[arg.strAlarmNotation.length];
            System.arraycopy(arg.strAlarmNotation, 0, strAlarmNotation, 0
                    , (arg.strAlarmNotation).length);
        }
    }

    /**
     * Serializes the AsnSvrToCltFaultRptStrc to an Encoder.
     *
     * @param enc the Encoder
     *
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a number that finishedBy needs at the end to close this
        // sequence; every field write must happen between the two calls.
        int seq_nr = enc.serializeSequence();
        if (strAckUserName != null)
        {
            // setNextImplicit just before a write makes that element carry the tag from
            // buildTag(2, n) instead of its default; the numbers used, in write order 0, 5, 1, 2,
            // 3, 4, 6, 7, must match those in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strAckUserName);
        }
        if (strEndUserName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(strEndUserName);
        }
        // Required integers carry their default tags, so only their position tells them apart;
        // deserialize must read them in this same order.
        enc.serializeInteger(ulTypeEnd);
        enc.serializeInteger(lSerialNo);
        enc.serializeInteger(lDevSerialNo);
        enc.serializeInteger(lNodeType);
        enc.serializeInteger(cDevType);
        enc.serializeInteger(ulResMainType);
        enc.serializeInteger(ulResSubType);
        enc.serializeInteger(lFaultID);
        enc.serializeInteger(lReasonID);
        enc.serializeInteger(cFaultClass);
        enc.serializeInteger(cFaultFuncClass);
        enc.serializeInteger(cFaultLevel);
        // strHostIP has no null check here, unlike the optional byte strings above.
        enc.serializeOctetString(strHostIP);
        if (cFaultFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(cFaultFlag);
        }
        // The nested structures encode themselves, including their own sequence framing, inside
        // this sequence.
        faultArriveTm.serialize(enc);
        faultStartTm.serialize(enc);
        if (faultAckTm != null)
        {
            // The implicit tag set here applies to the sequence that faultAckTm.serialize writes
            // next.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            faultAckTm.serialize(enc);
        }
        if (faultRecoverTm != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            faultRecoverTm.serialize(enc);
        }
        enc.serializeOctetString(strFdn);
        enc.serializeOctetString(strPara);
        enc.serializeOctetString(strDetail);
        if (isOverlapFault != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(isOverlapFault);
        }
        if (addiInfoList != null)
        {
            // The tag is set before the list's serializeSequenceOf call, so it applies to the
            // whole list and not to its elements.
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            addiInfoList.serialize(enc);
        }
        enc.serializeInteger(ucIsMasked);
        enc.serializeInteger(devTimeZone);
        if (strAlarmNotation != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(strAlarmNotation);
        }
        // Closes the sequence opened at the start, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the AsnSvrToCltFaultRptStrc from a Decoder.
     *
     * @param dec the Decoder
     *
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // The number returned here is passed to finishedBy after the last field.
        int seq_nr = dec.deserializeSequence();
        // isNextOptional is asked about the tag the encoder would have used; when it returns
        // false, the field is read under that tag, otherwise reading is skipped and the field
        // keeps its previous value, so reusing an instance can carry optional values over from an
        // earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strAckUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            strEndUserName = dec.deserializeOctetString();
        }
        // Required members are read without a probe, in the order serialize writes them.
        ulTypeEnd = dec.deserializeInteger();
        lSerialNo = dec.deserializeInteger();
        lDevSerialNo = dec.deserializeInteger();
        lNodeType = dec.deserializeInteger();
        cDevType = dec.deserializeInteger();
        ulResMainType = dec.deserializeInteger();
        ulResSubType = dec.deserializeInteger();
        lFaultID = dec.deserializeInteger();
        lReasonID = dec.deserializeInteger();
        cFaultClass = dec.deserializeInteger();
        cFaultFuncClass = dec.deserializeInteger();
        cFaultLevel = dec.deserializeInteger();
        strHostIP = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            cFaultFlag = dec.deserializeInteger();
        }
        // Decoded in place into the instances created by the field initialisers or copied in by
        // the copy constructor.
        faultArriveTm.deserialize(dec);
        faultStartTm.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // A new instance is created before decoding, so a value from an earlier decode is
            // replaced, not merged.
            faultAckTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            faultAckTm.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            faultRecoverTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            faultRecoverTm.deserialize(dec);
        }
        strFdn = dec.deserializeOctetString();
        strPara = dec.deserializeOctetString();
        strDetail = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            isOverlapFault = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            // A fresh list is created each time, so elements from an earlier decode are not
            // appended to.
            addiInfoList =
                    new AsnSvrToCltFaultRptStrcSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            addiInfoList.deserialize(dec);
        }
        ucIsMasked = dec.deserializeInteger();
        devTimeZone = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            strAlarmNotation = dec.deserializeOctetString();
        }
        // Closes the sequence opened above with the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * prints content of AsnSvrToCltFaultRptStrc,  indents printing by
     * variable count of white spaces, given by argument. For internal use only.
     *
     * @param os the PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent)
    {
        // Writes the opening line, then one line per field indented by indent + 2 spaces and
        // ending in a comma, and finally the closing brace at indent spaces with no newline, so a
        // caller can add its own comma after it.
        os.println("{ -- SEQUENCE --");
        // Optional members print only when non-null, matching what serialize would write.
        if (strAckUserName != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("strAckUserName = ");
            os.print(FStruFormat.convertToString(strAckUserName));
            os.println(',');
        }
        if (strEndUserName != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("strEndUserName = ");
            os.print(FStruFormat.convertToString(strEndUserName));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ulTypeEnd = ");
        // Required values are printed without a null check; a null member throws
        // NullPointerException.
        os.print(ulTypeEnd.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lSerialNo = ");
        os.print(lSerialNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lDevSerialNo = ");
        os.print(lDevSerialNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lNodeType = ");
        os.print(lNodeType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cDevType = ");
        os.print(cDevType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ulResMainType = ");
        os.print(ulResMainType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ulResSubType = ");
        os.print(ulResSubType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lFaultID = ");
        os.print(lFaultID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lReasonID = ");
        os.print(lReasonID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cFaultClass = ");
        os.print(cFaultClass.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cFaultFuncClass = ");
        os.print(cFaultFuncClass.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cFaultLevel = ");
        os.print(cFaultLevel.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strHostIP = ");
        os.print(FStruFormat.convertToString(strHostIP));
        os.println(',');
        if (cFaultFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("cFaultFlag = ");
            os.print(cFaultFlag.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("faultArriveTm = ");
        // Nested structures print with indent + 2; with print(os, 0), this object's fields sit at
        // 2 spaces, faultArriveTm's fields at 4 and its closing brace at 2, followed by the comma
        // printed here.
        faultArriveTm.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("faultStartTm = ");
        faultStartTm.print(os, indent + 2);
        os.println(',');
        if (faultAckTm != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("faultAckTm = ");
            faultAckTm.print(os, indent + 2);
            os.println(',');
        }
        if (faultRecoverTm != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("faultRecoverTm = ");
            faultRecoverTm.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strFdn = ");
        os.print(FStruFormat.convertToString(strFdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strPara = ");
        os.print(FStruFormat.convertToString(strPara));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strDetail = ");
        os.print(FStruFormat.convertToString(strDetail));
        os.println(',');
        if (isOverlapFault != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("isOverlapFault = ");
            os.print(isOverlapFault.toString());
            os.println(',');
        }
        if (addiInfoList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("addiInfoList = ");
            addiInfoList.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ucIsMasked = ");
        os.print(ucIsMasked.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("devTimeZone = ");
        os.print(devTimeZone.toString());
        os.println(',');
        // strAlarmNotation is the only line ended without a comma; when it is absent, the output
        // instead ends with devTimeZone's comma right before the closing brace.
        if (strAlarmNotation != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("strAlarmNotation = ");
            os.print(FStruFormat.convertToString(strAlarmNotation));
            os.println();
        }
        // The brace is left without a newline so that the enclosing print can place its comma
        // directly after it.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * prints content of AsnSvrToCltFaultRptStrc, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     *
     * @param os the PrintStream
     */
    public void print(PrintStream os)
    {
        // Top-level printing starts at indent 0, so fields appear at 2 spaces.
        print(os, 0);
    }

    /**
     * returns content of AsnSvrToCltFaultRptStrc as String, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     */
    public String toString()
    {
        // Collects the print output in memory; closing the PrintStream flushes it before the bytes
        // are read, and baos.toString decodes them with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
