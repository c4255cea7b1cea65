package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Basic.MPLS BFD属性.
 */
public class QAsnSdnMplsBFDAttr implements FStruct
{
    /**
     * 连续多次检测报文丢失数. 静态注释: 连续多次检测报文丢失数.
     */
    public int iDetectMultiplier = -1;

    /**
     * 最小接收间隔. 静态注释: 最小接收间隔.
     */
    public int iMinReceiveInterval = -1;

    /**
     * 最小发送间隔. 静态注释: 最小发送间隔.
     */
    public int iMinSendInterval = -1;

    /**
     * 加入BFD方式. 静态注释: 加入BFD方式.
     */
    public int iEnableType = -1;

    /**
     * 主备操作掩码. 静态注释: 主备操作掩码.
     * 0x10000:MODIFY_MASK_BFD_DETECT_MULTIPLIER
     * 0x20000:MODIFY_MASK_BFD_MIN_RX_INTERVAL
     * 0x40000:MODIFY_MASK_BFD_MIN_TX_INTERVAL
     */
    public int iOperMask = -1;

    /**
     * Creates this struct as a copy of another one.
     *
     * @param arg Argument out of which this struct is constructed.
     */
    public QAsnSdnMplsBFDAttr(QAsnSdnMplsBFDAttr arg) {
        // All fields are primitives, so copying the values gives a fully independent copy.
        iDetectMultiplier       = arg.iDetectMultiplier;
        iMinReceiveInterval     = arg.iMinReceiveInterval;
        iMinSendInterval        = arg.iMinSendInterval;
        iEnableType             = arg.iEnableType;
        iOperMask               = arg.iOperMask;
    }

    /**
     * Creates this struct with default values.
     */
    public QAsnSdnMplsBFDAttr() {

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
        int seq_nr = enc.serializeSequence();

        // The encoding order is multiplier, receive interval, send interval, enable type, then
        // mask; deserialize reads the same order.
        enc.serializeInteger(BigInteger.valueOf(iDetectMultiplier));
        enc.serializeInteger(BigInteger.valueOf(iMinReceiveInterval));
        enc.serializeInteger(BigInteger.valueOf(iMinSendInterval));
        enc.serializeInteger(BigInteger.valueOf(iEnableType));
        // iOperMask flags the changed attributes; for example changing both intervals gives
        // 0x20000 | 0x40000 = 0x60000.
        enc.serializeInteger(BigInteger.valueOf(iOperMask));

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

        // A missing integer keeps the current value, which is -1 on a fresh instance.
        bi = dec.deserializeInteger();
        // intValue truncates an integer outside the int range to its low 32 bits.
        if (null != bi)
           iDetectMultiplier = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iMinReceiveInterval = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iMinSendInterval = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iEnableType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iOperMask = bi.intValue();

        // Must match the sequence opened at the start of this method.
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
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 1
        os.print("iDetectMultiplier = ");
        os.print(iDetectMultiplier);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 2
        os.print("iMinReceiveInterval = ");
        os.print(iMinReceiveInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 3
        os.print("iMinSendInterval = ");
        os.print(iMinSendInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 4
        os.print("iEnableType = ");
        os.print(iEnableType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 5
        os.print("iOperMask = ");
        os.print(iOperMask);
        // The last member ends the line without a comma.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }



}
