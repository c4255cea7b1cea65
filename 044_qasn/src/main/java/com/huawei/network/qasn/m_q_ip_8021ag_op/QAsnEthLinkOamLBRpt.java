/*
 * Holds a loopback test result for a port: the port's resource ID, six counters for sent, received
 * and lost packets and bytes, and the start and end times as raw octet strings. Every field is
 * mandatory, so serialize writes each one unconditionally, and deserialize reads them in the
 * identical order inside one sequence. print lists every field as indented text, rendering the
 * byte arrays through FStruFormat, and toString returns that output.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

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
 *协议名: QAsnEthLinkOamLBRpt
 *描   述:上报物理端口的OAM LB测试结果
 */
public class QAsnEthLinkOamLBRpt implements FStruct {

    public QAsnUniResID portIndex;

    /**
     * The default constructor sets all six counters to -1. deserialize replaces a counter only
     * when the decoder returns an integer.
     */
    public int iSendPackets;

    public int iReceivePackets;

    public int iLostPackets;

    public int iSendBytes;

    public int iReceiveBytes;

    public int iLostBytes;

    /**
     * Not set by the default constructor, so it is null until assigned or decoded.
     */
    public byte[] strStartTime;

    public byte[] strEndTime;

    /**
     * Leaves strStartTime and strEndTime null. The caller must assign both before this object is
     * passed to the copy constructor.
     */
    public QAsnEthLinkOamLBRpt() {

        portIndex = new QAsnUniResID();
        iSendPackets = -1;
        iReceivePackets = -1;
        iLostPackets = -1;
        iSendBytes = -1;
        iReceiveBytes = -1;
        iLostBytes = -1;
    }

    /**
     * Deep copy that reads the length of both time arrays, so arg must have both set or a
     * NullPointerException is thrown. The port ID is copied through its own copy constructor.
     */
    public QAsnEthLinkOamLBRpt(QAsnEthLinkOamLBRpt arg) {

        this.portIndex = new QAsnUniResID(arg.portIndex);
        this.iSendPackets = arg.iSendPackets;
        this.iReceivePackets = arg.iReceivePackets;
        this.iLostPackets = arg.iLostPackets;
        this.iSendBytes = arg.iSendBytes;
        this.iReceiveBytes = arg.iReceiveBytes;
        this.iLostBytes = arg.iLostBytes;
        this.strStartTime = new byte[arg.strStartTime.length];
        System.arraycopy(arg.strStartTime, 0, this.strStartTime, 0,
                arg.strStartTime.length);
        this.strEndTime = new byte[arg.strEndTime.length];
        System.arraycopy(arg.strEndTime, 0, this.strEndTime, 0,
                arg.strEndTime.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        // Counters are encoded as signed integers, so an unset -1 is written as -1 rather than
        // omitted.
        enc.serializeInteger(BigInteger.valueOf(iSendPackets));
        enc.serializeInteger(BigInteger.valueOf(iReceivePackets));
        enc.serializeInteger(BigInteger.valueOf(iLostPackets));
        enc.serializeInteger(BigInteger.valueOf(iSendBytes));
        enc.serializeInteger(BigInteger.valueOf(iReceiveBytes));
        enc.serializeInteger(BigInteger.valueOf(iLostBytes));
        // The start time comes before the end time. deserialize reads them in the same order, so
        // swapping these lines would swap the decoded values.
        enc.serializeOctetString(strStartTime);
        enc.serializeOctetString(strEndTime);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        BigInteger sendPackets = dec.deserializeInteger();
        if (null != sendPackets) {
            // intValue keeps only the low 32 bits. For example, a decoded 4294967296 (2^32)
            // becomes 0, and 2147483648 wraps to -2147483648.
            iSendPackets = sendPackets.intValue();
        }
        BigInteger receivePackets = dec.deserializeInteger();
        if (null != receivePackets) {
            iReceivePackets = receivePackets.intValue();
        }
        BigInteger lostPackets = dec.deserializeInteger();
        if (null != lostPackets) {
            iLostPackets = lostPackets.intValue();
        }
        BigInteger sendBytes = dec.deserializeInteger();
        if (null != sendBytes) {
            iSendBytes = sendBytes.intValue();
        }
        BigInteger receiveBytes = dec.deserializeInteger();
        if (null != receiveBytes) {
            iReceiveBytes = receiveBytes.intValue();
        }
        BigInteger lostBytes = dec.deserializeInteger();
        if (null != lostBytes) {
            iLostBytes = lostBytes.intValue();
        }
        // These assignments replace the arrays outright with whatever the decoder returns.
        strStartTime = dec.deserializeOctetString();
        strEndTime = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iSendPackets = ");
        os.print(iSendPackets);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iReceivePackets = ");
        os.print(iReceivePackets);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iLostPackets = ");
        os.print(iLostPackets);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iSendBytes = ");
        os.print(iSendBytes);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iReceiveBytes = ");
        os.print(iReceiveBytes);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iLostBytes = ");
        os.print(iLostBytes);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strStartTime = ");
        // The time arrays go through FStruFormat.convertToString rather than being printed as raw
        // arrays, which would only show an identity string.
        os.print(FStruFormat.convertToString(strStartTime));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strEndTime = ");
        os.print(FStruFormat.convertToString(strEndTime));
        // The last field ends with a plain newline instead of a comma.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
