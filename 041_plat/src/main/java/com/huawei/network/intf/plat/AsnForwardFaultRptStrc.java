/*
 * Carries one forwarded fault report and encodes it as a single SEQUENCE whose members are written
 * and read in declared field order. Mandatory integers and octet strings are written plainly, and
 * two nested lists and a date-time structure encode themselves. Five optional members are written
 * only when non-null, each under its own context tag set with setNextImplicit just before it.
 * deserialize follows the same order and uses isNextOptional to decide whether each optional
 * member is present. print and toString render every present member as an indented,
 * comma-separated block.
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
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnForwardFaultRptStrc implements FStruct
{
    public BigInteger lSerialNo;
    public byte[] strHostIP;
    /**
     * Always written, even when empty, unlike addiInfoList, which is left out while null.
     */
    public AsnForwardFaultRptStrcSeqOf additionInfo = new AsnForwardFaultRptStrcSeqOf();
    public BigInteger lDevSerialNo;
    public BigInteger lNodeType;
    public BigInteger cDevType;
    public BigInteger cFaultClass;
    public BigInteger cFaultLevel;
    public BigInteger cFaultFunction;
    public BigInteger sFaultID;
    public BigInteger sReasonID;
    /**
     * Created up front so that deserialize fills it in place rather than replacing it.
     */
    public AsniFMSDateTimeStrc faultDateTm = new AsniFMSDateTimeStrc();
    public BigInteger iNETmZone;
    public byte[] strFdn;
    public byte[] strPara;
    public byte[] strDetail;
    /**
     * Optional: null means absent. serialize omits it, print skips it, and deserialize creates it
     * only when tag [2,4] comes next.
     */
    public AsnForwardFaultRptStrcSeqOf1 addiInfoList = null;
    public BigInteger cFaultFlag;
    public BigInteger cTypeEnd;
    public BigInteger cTypeAck;
    /**
     * The four optional fields from here to lEndTime follow the same rule as addiInfoList: null
     * leaves them out. They use tags [2,0], [2,1], [2,2] and [2,3], in declaration order.
     */
    public byte[] strAckUserName = null;
    public byte[] strEndUserName = null;
    public BigInteger lAckTime = null;
    public BigInteger lEndTime = null;
    public BigInteger rootCauseAlarmIndication;

    public AsnForwardFaultRptStrc()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnForwardFaultRptStrc(AsnForwardFaultRptStrc arg)
    {
        // BigInteger values are immutable, so sharing the reference is enough. The byte arrays
        // below are mutable and get fresh copies.
        lSerialNo = arg.lSerialNo;
        strHostIP = new byte[arg.strHostIP.length];
        System.arraycopy(arg.strHostIP, 0, strHostIP, 0, arg.strHostIP.length);
        additionInfo = new AsnForwardFaultRptStrcSeqOf(arg.additionInfo);
        lDevSerialNo = arg.lDevSerialNo;
        lNodeType = arg.lNodeType;
        cDevType = arg.cDevType;
        cFaultClass = arg.cFaultClass;
        cFaultLevel = arg.cFaultLevel;
        cFaultFunction = arg.cFaultFunction;
        sFaultID = arg.sFaultID;
        sReasonID = arg.sReasonID;
        faultDateTm = new AsniFMSDateTimeStrc(arg.faultDateTm);
        iNETmZone = arg.iNETmZone;
        strFdn = new byte[arg.strFdn.length];
        System.arraycopy(arg.strFdn, 0, strFdn, 0, arg.strFdn.length);
        strPara = new byte[arg.strPara.length];
        System.arraycopy(arg.strPara, 0, strPara, 0, arg.strPara.length);
        strDetail = new byte[arg.strDetail.length];
        System.arraycopy(arg.strDetail, 0, strDetail, 0, arg.strDetail.length);
        // Optional members are copied only when present, so a null in arg stays null here instead
        // of throwing.
        if (arg.addiInfoList != null)
        {
            addiInfoList = new AsnForwardFaultRptStrcSeqOf1(arg.addiInfoList);
        }
        // Mandatory integers are copied by reference whether or not they are null. Only the array
        // and structure fields are dereferenced.
        cFaultFlag = arg.cFaultFlag;
        cTypeEnd = arg.cTypeEnd;
        cTypeAck = arg.cTypeAck;
        if (arg.strAckUserName != null)
        {
            strAckUserName = new byte[arg.strAckUserName.length];
            System.arraycopy(arg.strAckUserName, 0, strAckUserName, 0, arg.strAckUserName.length);
        }
        if (arg.strEndUserName != null)
        {
            strEndUserName = new byte[arg.strEndUserName.length];
            System.arraycopy(arg.strEndUserName, 0, strEndUserName, 0, arg.strEndUserName.length);
        }
        lAckTime = arg.lAckTime;
        lEndTime = arg.lEndTime;
        rootCauseAlarmIndication = arg.rootCauseAlarmIndication;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lSerialNo);
        enc.serializeOctetString(strHostIP);
        // The addition-info list writes its own SEQUENCE OF at this position, between the host
        // address and the device serial number.
        additionInfo.serialize(enc);
        enc.serializeInteger(lDevSerialNo);
        enc.serializeInteger(lNodeType);
        enc.serializeInteger(cDevType);
        enc.serializeInteger(cFaultClass);
        enc.serializeInteger(cFaultLevel);
        enc.serializeInteger(cFaultFunction);
        enc.serializeInteger(sFaultID);
        enc.serializeInteger(sReasonID);
        faultDateTm.serialize(enc);
        enc.serializeInteger(iNETmZone);
        enc.serializeOctetString(strFdn);
        enc.serializeOctetString(strPara);
        enc.serializeOctetString(strDetail);
        // Only this test decides whether the list is present on the wire. An empty but non-null
        // list is still written, as an empty SEQUENCE OF under tag [2,4].
        if (addiInfoList != null)
        {
            // Sets tag [2,4] for the next element only. deserialize tests for the same tag, so the
            // two numbers must stay equal.
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            addiInfoList.serialize(enc);
        }
        enc.serializeInteger(cFaultFlag);
        enc.serializeInteger(cTypeEnd);
        enc.serializeInteger(cTypeAck);
        // Each optional scalar is written in declaration order with its own tag, [2,0] through
        // [2,3]. Each tag must match the one deserialize checks for the same field.
        if (strAckUserName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strAckUserName);
        }
        if (strEndUserName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strEndUserName);
        }
        if (lAckTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(lAckTime);
        }
        if (lEndTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(lEndTime);
        }
        // Written after all optional members, so it stays last whether or not any of them were
        // emitted.
        enc.serializeInteger(rootCauseAlarmIndication);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lSerialNo = dec.deserializeInteger();
        // Each octet-string read replaces the field with the decoded array. The array held before
        // is not reused.
        strHostIP = dec.deserializeOctetString();
        // The list is filled in place, and decoded elements are appended after any it already
        // holds.
        additionInfo.deserialize(dec);
        lDevSerialNo = dec.deserializeInteger();
        lNodeType = dec.deserializeInteger();
        cDevType = dec.deserializeInteger();
        cFaultClass = dec.deserializeInteger();
        cFaultLevel = dec.deserializeInteger();
        cFaultFunction = dec.deserializeInteger();
        sFaultID = dec.deserializeInteger();
        sReasonID = dec.deserializeInteger();
        faultDateTm.deserialize(dec);
        iNETmZone = dec.deserializeInteger();
        strFdn = dec.deserializeOctetString();
        strPara = dec.deserializeOctetString();
        strDetail = dec.deserializeOctetString();
        // A false result is taken to mean the member is present, and the list is created only
        // then. When the member is absent, the field keeps whatever it held, which is null on a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            addiInfoList = new AsnForwardFaultRptStrcSeqOf1();
            // The tag is set on the decoder again before reading, matching the setNextImplicit
            // call in serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            addiInfoList.deserialize(dec);
        }
        cFaultFlag = dec.deserializeInteger();
        cTypeEnd = dec.deserializeInteger();
        cTypeAck = dec.deserializeInteger();
        // The optional members are tested in the order serialize writes them. Reordering these
        // checks without also reordering serialize would pair values with the wrong tags.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strAckUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strEndUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            lAckTime = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            lEndTime = dec.deserializeInteger();
        }
        // Read after the optional checks, as the last member before the end of the SEQUENCE.
        rootCauseAlarmIndication = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // nonePrinted is cleared straight away, so every member after the first starts with a
        // comma and a line break after the one before it, and the last member gets only a line
        // break.
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lSerialNo = ");
        os.print(lSerialNo);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strHostIP = ");
        // Octet strings are printed through FStruFormat.convertToString, not as raw array objects.
        os.print(FStruFormat.convertToString(strHostIP));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("additionInfo = ");
        // The nested list prints its own braces at indent + 2, so its closing brace lines up under
        // this field name.
        additionInfo.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lDevSerialNo = ");
        os.print(lDevSerialNo);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lNodeType = ");
        os.print(lNodeType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cDevType = ");
        os.print(cDevType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cFaultClass = ");
        os.print(cFaultClass);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cFaultLevel = ");
        os.print(cFaultLevel);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cFaultFunction = ");
        os.print(cFaultFunction);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sFaultID = ");
        os.print(sFaultID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sReasonID = ");
        os.print(sReasonID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("faultDateTm = ");
        faultDateTm.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iNETmZone = ");
        os.print(iNETmZone);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strFdn = ");
        os.print(FStruFormat.convertToString(strFdn));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strPara = ");
        os.print(FStruFormat.convertToString(strPara));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDetail = ");
        os.print(FStruFormat.convertToString(strDetail));
        // An absent optional member prints nothing, not even a separator. For example, with
        // addiInfoList null, the comma ending strDetail's line is printed by the check just before
        // cFaultFlag.
        if (addiInfoList != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("addiInfoList = ");
            addiInfoList.print(os, indent + 2);
        }
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cFaultFlag = ");
        os.print(cFaultFlag);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cTypeEnd = ");
        os.print(cTypeEnd);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cTypeAck = ");
        os.print(cTypeAck);
        // Each optional member emits the comma before itself. With only lAckTime set, the lines
        // run cTypeAck, lAckTime, rootCauseAlarmIndication, and each ends in a comma except the
        // last.
        if (strAckUserName != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strAckUserName = ");
            os.print(FStruFormat.convertToString(strAckUserName));
        }
        if (strEndUserName != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strEndUserName = ");
            os.print(FStruFormat.convertToString(strEndUserName));
        }
        if (lAckTime != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lAckTime = ");
            os.print(lAckTime);
        }
        if (lEndTime != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lEndTime = ");
            os.print(lEndTime);
        }
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("rootCauseAlarmIndication = ");
        os.print(rootCauseAlarmIndication);
        // nonePrinted is never true by this point, so the block always ends with a line break
        // before the closing brace.
        if (!nonePrinted)
        {
            os.println();
        }
        // The closing brace sits at the caller's indent, two spaces left of the member lines.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Both the PrintStream and baos.toString use the platform default charset, so text
        // round-trips consistently on one machine.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream before the bytes are read back.
        ps.close();
        return baos.toString();
    }
}
