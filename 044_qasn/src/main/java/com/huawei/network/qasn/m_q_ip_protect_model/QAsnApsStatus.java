/*
 * Holds one APS status record as nine integer codes, an octet string of alarm data and an optional
 * name-value attribute list. It converts the record to and from the fstru encoding and to readable
 * text. serialize and deserialize walk the members in the same fixed order inside one SEQUENCE,
 * and that order is the wire format, so both methods must change together. The optional list is
 * marked with an implicit tag when written and is found by the same tag when read. print lays the
 * members out as indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnApsStatus implements FStruct
{
    /**
     * Every integer member starts at -1, and deserialize leaves that value in place when the
     * decoder returns null for the member.
     */
    public int  workPathStatus = -1;
    public int  protectPathStatus = -1;
    public int  localApsStatus = -1;
    public int  localRequestResult = -1;
    public int  remoteApsStatus = -1;
    public int  remoteRequestResult = -1;
    public int  remoteOperationType = -1;
    public int  remoteBridgeType = -1;
    public int  remoteSwitchType = -1;
    /**
     * The copy constructor reads arg.alarmInfo.length, so the source must hold a non-null array
     * here; serialize and print pass the array on unchanged.
     */
    public byte alarmInfo[];
    /**
     * Null means absent: serialize then writes no tagged element and print skips the line.
     */
    public QAsnNVSList poExAttrList = null;


    public QAsnApsStatus()
    {
    }

    /**
     * Deep copy: the integers are copied by value, the alarm bytes go into a new array of the same
     * length, and the attribute list is copied through its own copy constructor when present.
     */
    public QAsnApsStatus(QAsnApsStatus arg)
    {
        workPathStatus = arg.workPathStatus;
        protectPathStatus = arg.protectPathStatus;
        localApsStatus = arg.localApsStatus;
        localRequestResult = arg.localRequestResult;
        remoteApsStatus = arg.remoteApsStatus;
        remoteRequestResult = arg.remoteRequestResult;
        remoteOperationType = arg.remoteOperationType;
        remoteBridgeType = arg.remoteBridgeType;
        remoteSwitchType = arg.remoteSwitchType;
        alarmInfo = new byte[arg.alarmInfo.length];
        System.arraycopy(arg.alarmInfo,0,alarmInfo,0,arg.alarmInfo.length);
        if( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;

        // The number returned here identifies the open SEQUENCE and must be handed to finishedBy
        // after the last member, so nested structures close in the right order.
        seq_nr = enc.serializeSequence();
        // Each int is widened to long before BigInteger.valueOf, so -1 is written as the integer
        // -1.
        enc.serializeInteger(BigInteger.valueOf((long) workPathStatus));
        enc.serializeInteger(BigInteger.valueOf((long) protectPathStatus));
        enc.serializeInteger(BigInteger.valueOf((long) localApsStatus));
        enc.serializeInteger(BigInteger.valueOf((long) localRequestResult));
        enc.serializeInteger(BigInteger.valueOf((long) remoteApsStatus));
        enc.serializeInteger(BigInteger.valueOf((long) remoteRequestResult));
        enc.serializeInteger(BigInteger.valueOf((long) remoteOperationType));
        enc.serializeInteger(BigInteger.valueOf((long) remoteBridgeType));
        enc.serializeInteger(BigInteger.valueOf((long) remoteSwitchType));
        enc.serializeOctetString(alarmInfo);
        if( poExAttrList != null ) {
            // The implicit tag applies to the next value written, so it must be set right before
            // the list serializes; deserialize looks for this same tag.
            enc.setNextImplicit(Encoder.buildTag(0x02,0x00));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger tmpWorkPathStatus;
        BigInteger tmpProtectPathStatus;
        BigInteger tmpLocalApsStatus;
        BigInteger tmpLocalRequestResult;
        BigInteger tmpRemoteApsStatus;
        BigInteger tmpRemoteRequestResult;
        BigInteger tmpRemoteOperationType;
        BigInteger tmpRemoteBridgeType;
        BigInteger tmpRemoteSwitchType;

        seq_nr = dec.deserializeSequence();
        // A null result keeps the field's earlier value. A non-null one goes through intValue,
        // which keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) would become 5.
        tmpWorkPathStatus = dec.deserializeInteger();
        if( tmpWorkPathStatus != null ) {
            workPathStatus = tmpWorkPathStatus.intValue();
        }
        tmpProtectPathStatus = dec.deserializeInteger();
        if( tmpProtectPathStatus != null ) {
            protectPathStatus = tmpProtectPathStatus.intValue();
        }
        tmpLocalApsStatus = dec.deserializeInteger();
        if( tmpLocalApsStatus != null ) {
            localApsStatus = tmpLocalApsStatus.intValue();
        }
        tmpLocalRequestResult = dec.deserializeInteger();
        if( tmpLocalRequestResult != null ) {
            localRequestResult = tmpLocalRequestResult.intValue();
        }
        tmpRemoteApsStatus = dec.deserializeInteger();
        if( tmpRemoteApsStatus != null ) {
            remoteApsStatus = tmpRemoteApsStatus.intValue();
        }
        tmpRemoteRequestResult = dec.deserializeInteger();
        if( tmpRemoteRequestResult != null ) {
            remoteRequestResult = tmpRemoteRequestResult.intValue();
        }
        tmpRemoteOperationType = dec.deserializeInteger();
        if( tmpRemoteOperationType != null ) {
            remoteOperationType = tmpRemoteOperationType.intValue();
        }
        tmpRemoteBridgeType = dec.deserializeInteger();
        if( tmpRemoteBridgeType != null ) {
            remoteBridgeType = tmpRemoteBridgeType.intValue();
        }
        tmpRemoteSwitchType = dec.deserializeInteger();
        if( tmpRemoteSwitchType != null ) {
            remoteSwitchType = tmpRemoteSwitchType.intValue();
        }
        // Replaces alarmInfo with whatever the decoder returns for the octet string.
        alarmInfo = dec.deserializeOctetString();
        // A false result from isNextOptional is treated as meaning the tagged list is present, and
        // then a fresh list is built and read under the same implicit tag; otherwise poExAttrList
        // keeps its earlier value.
        if( dec.isNextOptional(Decoder.buildTag(0x02,0x00)) == false ) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(0x02,0x00));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header, then each member on its own line indented by indent + 2 spaces, then a
     * closing brace indented by indent with no trailing newline, so a caller nesting this block
     * adds its own line end. With indent 0, every member line starts with two spaces.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("workPathStatus = ");
        os.print(workPathStatus);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("protectPathStatus = ");
        os.print(protectPathStatus);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("localApsStatus = ");
        os.print(localApsStatus);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("localRequestResult = ");
        os.print(localRequestResult);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("remoteApsStatus = ");
        os.print(remoteApsStatus);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("remoteRequestResult = ");
        os.print(remoteRequestResult);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("remoteOperationType = ");
        os.print(remoteOperationType);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("remoteBridgeType = ");
        os.print(remoteBridgeType);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("remoteSwitchType = ");
        os.print(remoteSwitchType);
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("alarmInfo = ");
        // The byte array is turned into text by FStruFormat.convertToString rather than printed as
        // an array reference.
        os.print(FStruFormat.convertToString(alarmInfo));
        os.println(',');

        if( poExAttrList != null ) {
            for (ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            // The nested list is printed with the deeper indent so that its own members line up
            // under this one.
            poExAttrList.print(os,indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Runs print with indent 0 into an in-memory buffer; closing the PrintStream flushes it before
     * the bytes become a string in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String str;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        str = baos.toString();

        return str;
    }
}
