/*
 * Holds one switch-status record of five fields and converts it to and from an encoded sequence
 * through the FStruct methods. serialize writes the fields in declaration order inside one
 * sequence, and deserialize reads them back in that same order, so the two methods must always
 * change together. Integer fields start at -1, and that value stays whenever the decoder supplies
 * none. print lays the same fields out as indented text, and toString captures that text as a
 * String.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPRSwitchInfo implements FStruct
{
    // protectStatus
    public int protectStatus = -1;

    // switchStatus
    public int switchStatus = -1;

    // protectTimes
    public int protectTimes = -1;

    // protectAccumulateTime
    public byte[] protectAccumulateTime;

    // lastTimeSwitchType
    public int lastTimeSwitchType = -1;

    // Creates a new instance of QAsnRPRSwitchInfo
    public QAsnRPRSwitchInfo()
    {
    }

    // Creates a new instance of QAsnRPRSwitchInfo
    public QAsnRPRSwitchInfo(QAsnRPRSwitchInfo arg)
    {
        // copy over protectStatus
        this.protectStatus = arg.protectStatus;

        // copy over switchStatus
        this.switchStatus = arg.switchStatus;

        // copy over protectTimes
        this.protectTimes = arg.protectTimes;

        // copy over protectAccumulateTime
        if (arg.protectAccumulateTime != null)
        {
            // A fresh array is allocated so the copy and the source never share bytes; editing one
            // later cannot affect the other. When the source array is null, this field stays null.
            this.protectAccumulateTime = new byte[arg.protectAccumulateTime.length];
            System.arraycopy(arg.protectAccumulateTime, 0, protectAccumulateTime, 0, arg.protectAccumulateTime.length);
        }

        // copy over lastTimeSwitchType
        this.lastTimeSwitchType = arg.lastTimeSwitchType;
    }

    // serialize()
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // at the end. Every field written between the two calls belongs to this record.
        int seq_nr = enc.serializeSequence();

        // send protectStatus
        enc.serializeInteger(java.math.BigInteger.valueOf(protectStatus));

        // send switchStatus
        enc.serializeInteger(java.math.BigInteger.valueOf(switchStatus));

        // send protectTimes
        enc.serializeInteger(java.math.BigInteger.valueOf(protectTimes));

        // send protectAccumulateTime
        enc.serializeOctetString(protectAccumulateTime);

        // send lastTimeSwitchType
        enc.serializeInteger(java.math.BigInteger.valueOf(lastTimeSwitchType));

        enc.finishedBy(seq_nr);
    }

    // deserialize()
    public void deserialize(Decoder dec) throws FStruException
    {
        java.math.BigInteger tmpBigInt;
        int seq_nr = dec.deserializeSequence();

        // receive protectStatus
        tmpBigInt = dec.deserializeInteger();
        // A null result leaves the field unchanged: -1 on a new instance, or the old value on a
        // reused one. intValue keeps only the low 32 bits, so an out-of-range value wraps instead
        // of failing.
        if (null != tmpBigInt)
        {
            protectStatus = tmpBigInt.intValue();
        }

        // receive switchStatus
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            switchStatus = tmpBigInt.intValue();
        }

        // receive protectTimes
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            protectTimes = tmpBigInt.intValue();
        }

        // receive protectAccumulateTime
        protectAccumulateTime = dec.deserializeOctetString();

        // receive lastTimeSwitchType
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            lastTimeSwitchType = tmpBigInt.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    // print()
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        // With indent 0 the output is the header line, then each field on its own line indented
        // two spaces with a trailing comma, except after the last field. A closing brace follows
        // with no newline, so an enclosing printer can add its own separator.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("protectStatus = ");
        os.print(protectStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("switchStatus = ");
        os.print(switchStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("protectTimes = ");
        os.print(protectTimes);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("protectAccumulateTime = ");
        os.print(net.quarania.util.FStruFormat.convertToString(protectAccumulateTime));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lastTimeSwitchType = ");
        os.print(lastTimeSwitchType);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print() without indentation
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    // toString()
    @Override
    public String toString()
    {
        // print writes into an in-memory buffer, and baos.toString decodes those bytes with the
        // platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
