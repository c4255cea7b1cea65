/*
 * Holds one tunnel query result as public fields and converts it to and from a sequence through
 * the fstru Encoder and Decoder, or to indented text. serialize and deserialize walk the same
 * fixed order: ten integers, the tunnel name, the two nested tunnel keys, then iIsDisperse, so any
 * change to one must be mirrored in the other. Every int field starts at -1, and deserialize keeps
 * that value when the decoder returns null for it. print(os, indent) produces the text form, and
 * both print(os) and toString reach it through print(os, 0).
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutated directly by callers and by deserialize; the class keeps no other
 * state.
 */
public class QAsnSdnQryTnlInfo implements FStruct
{
    /**
     * -1 marks an int field that was never set and is written out as the integer -1 by serialize.
     */
    public int iTunnelOID = -1;
    public int iBandWidth = -1;
    public int iRemainBw = -1;
    public int iCreateTime = -1;
    public int iDirection = -1;
    public int iTransportType = -1;
    public int iSignalType = -1;
    public int iDeployStatus = -1;
    public int iRunningStatus = -1;
    public int iEnableStatus = -1;
    /**
     * Stays null until assigned or deserialized.
     */
    public byte[] strTunnelName;
    /**
     * Both keys are created eagerly so serialize, print and deserialize can call into them without
     * a null check; deserialize fills these instances in place.
     */
    public QAsnSdnTunnelKeyEx oTunnelKey = new QAsnSdnTunnelKeyEx();
    public QAsnSdnTunnelKeyEx oSnkTunnelKey = new QAsnSdnTunnelKeyEx();
    public int iIsDisperse = -1;
    /**
     * Creates a new <code>QAsnSdnQryTnlInfo</code> instance.
     */
    public QAsnSdnQryTnlInfo()
    {
    }

    /**
     * Creates a new <code>QAsnSdnQryTnlInfo</code> instance and performs a deep copy.
     *
     * @param arg The object to copy.
     */
    public QAsnSdnQryTnlInfo(QAsnSdnQryTnlInfo arg)
    {
        // Plain ints are copied by value; the array and the two keys below get new objects so the
        // copy shares no mutable state with arg.
        iTunnelOID = arg.iTunnelOID;
        iBandWidth = arg.iBandWidth;
        iRemainBw = arg.iRemainBw;
        iCreateTime = arg.iCreateTime;
        iDirection = arg.iDirection;
        iTransportType = arg.iTransportType;
        iSignalType = arg.iSignalType;
        iDeployStatus = arg.iDeployStatus;
        iRunningStatus = arg.iRunningStatus;
        iEnableStatus = arg.iEnableStatus;
        // arg.strTunnelName must be non-null, since its length is read to size the new array.
        strTunnelName = new byte[arg.strTunnelName.length];
        System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0, arg.strTunnelName.length);
        // Each key is copied through its own copy constructor.
        oTunnelKey = new QAsnSdnTunnelKeyEx(arg.oTunnelKey);
        oSnkTunnelKey = new QAsnSdnTunnelKeyEx(arg.oSnkTunnelKey);
        iIsDisperse = arg.iIsDisperse;
    }

    /**
     * Serialize instance of ASN1 type QAsnSdnQryTnlInfo using the Encoder object provided.
     *
     * @param enc Encoder to use for serialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // The returned number identifies this open sequence and is passed to finishedBy once
        // iIsDisperse is written.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTunnelOID));
        enc.serializeInteger(BigInteger.valueOf(iBandWidth));
        enc.serializeInteger(BigInteger.valueOf(iRemainBw));
        enc.serializeInteger(BigInteger.valueOf(iCreateTime));
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(BigInteger.valueOf(iTransportType));
        enc.serializeInteger(BigInteger.valueOf(iSignalType));
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(iRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
        // The name comes after the ten integers and before the keys; deserialize reads it at the
        // same position.
        enc.serializeOctetString(strTunnelName);
        // The two keys are written as nested structures, oTunnelKey before oSnkTunnelKey, and read
        // back in that order.
        oTunnelKey.serialize(enc);
        oSnkTunnelKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iIsDisperse));
        // Closes the sequence with the same number returned by serializeSequence.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize instance of ASN1 type QAsnSdnQryTnlInfo using the Decoder object provided.
     *
     * @param dec Decoder to use for deserialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        // Reads follow exactly the order serialize used, because the decoder does not match fields
        // by name.
        seq_nr = dec.deserializeSequence();
        // A null result leaves the field at its current value, -1 on a fresh object; intValue
        // keeps only the low 32 bits, so 4294967296 (2^32) would become 0.
        BigInteger lvalTunnelOID = dec.deserializeInteger();
        if (null != lvalTunnelOID)
            iTunnelOID = lvalTunnelOID.intValue();
        BigInteger lvalBandWidth = dec.deserializeInteger();
        if (null != lvalBandWidth)
            iBandWidth = lvalBandWidth.intValue();
        BigInteger lvalRemainBw = dec.deserializeInteger();
        if (null != lvalRemainBw)
            iRemainBw = lvalRemainBw.intValue();
        BigInteger lvalCreateTime = dec.deserializeInteger();
        if (null != lvalCreateTime)
            iCreateTime = lvalCreateTime.intValue();
        BigInteger lvalDirection = dec.deserializeInteger();
        if (null != lvalDirection)
            iDirection = lvalDirection.intValue();
        BigInteger lvalTransportType = dec.deserializeInteger();
        if (null != lvalTransportType)
            iTransportType = lvalTransportType.intValue();
        BigInteger lvalSignalType = dec.deserializeInteger();
        if (null != lvalSignalType)
            iSignalType = lvalSignalType.intValue();
        BigInteger lvalDeployStatus = dec.deserializeInteger();
        if (null != lvalDeployStatus)
            iDeployStatus = lvalDeployStatus.intValue();
        BigInteger lvalRunningStatus = dec.deserializeInteger();
        if (null != lvalRunningStatus)
            iRunningStatus = lvalRunningStatus.intValue();
        BigInteger lvalEnableStatus = dec.deserializeInteger();
        if (null != lvalEnableStatus)
            iEnableStatus = lvalEnableStatus.intValue();
        // The name is replaced by whatever the decoder returns, without the null check the integer
        // fields get.
        strTunnelName = dec.deserializeOctetString();
        // Both keys are decoded into the instances already held, not into new objects.
        oTunnelKey.deserialize(dec);
        oSnkTunnelKey.deserialize(dec);
        BigInteger lvalIsDisperse = dec.deserializeInteger();
        if (null != lvalIsDisperse)
            iIsDisperse = lvalIsDisperse.intValue();
        // Checks the end of the sequence opened by deserializeSequence, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print instance of ASN1 type QAsnSdnQryTnlInfo to the PrintStream provided.
     *
     * @param os The PrintStream to use as output.
     * @param indent The current level of indentation.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        // No leading spaces here: the caller has already printed the indent and the field label
        // before this value.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iTunnelOID = ");
        os.print(iTunnelOID);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iBandWidth = ");
        os.print(iBandWidth);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iRemainBw = ");
        os.print(iRemainBw);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iCreateTime = ");
        os.print(iCreateTime);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iTransportType = ");
        os.print(iTransportType);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iSignalType = ");
        os.print(iSignalType);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iRunningStatus = ");
        os.print(iRunningStatus);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iEnableStatus = ");
        os.print(iEnableStatus);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strTunnelName = ");
        os.print(FStruFormat.convertToString(strTunnelName));
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oTunnelKey = ");
        // Nested keys are printed two columns deeper, so at indent 0 their fields start at column
        // 4 and their braces close at column 2.
        oTunnelKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oSnkTunnelKey = ");
        oSnkTunnelKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iIsDisperse = ");
        os.print(iIsDisperse);
        // The last field ends with a newline and no comma, so commas appear only between fields.
        os.println();
        // The closing brace lines up with the caller's indent and is left without a newline, so an
        // enclosing printer can follow it with a comma or a line break.
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print instance of ASN1 type QAsnSdnQryTnlInfo to the PrintStream provided.
     *
     * @param os The PrintStream to use as output.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Returns a String representation of this ASN1 type.
     */
    public String toString()
    {
        // The text is printed into an in-memory buffer so toString shares its layout with print.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream, so every printed character is in the buffer before it
        // is turned into a String with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
