/*
 * Holds one set of rate-limit and color-handling settings, converts it to and from an encoded
 * sequence through the Encoder and Decoder, and prints a readable dump. serialize writes the four
 * mandatory rate values first. It then writes up to four optional egress values, each marked by
 * its own implicit tag, and finally ten int settings. deserialize must read the same items in the
 * same order, so a field added to one method has to be added to the other at the same position.
 * print and toString render the current field values in a brace-delimited layout.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 针对CAR的某种流量行为的配置信息
 */

public class QAsnuTQosCarInfo implements FStruct
{
    /**
     * Mandatory rate values; serialize writes them first and print calls toString on each, so all
     * four must be set before printing.
     */
    public BigInteger iCIR;              // CIR
    public BigInteger iCBS;              // CBS
    public BigInteger iPIR;              // PIR
    public BigInteger iPBS;              // PBS

    // 可选项
    /*
     *出接口的限速值，为null时不编码
     **/
    public BigInteger poiEgrCIR = null;             // 可选，出接口的CIR
    /**
     * Each optional egress value is tied to a fixed tag: CIR to (2, 0), CBS to (2, 1), PIR to (2,
     * 2) and PBS to (2, 3). serialize and deserialize must keep that pairing.
     */
    public BigInteger poiEgrCBS = null;             // 可选，出接口的CBS
    public BigInteger poiEgrPIR = null;             // 可选，出接口的PIR
    public BigInteger poiEgrPBS = null;             // 可选，出接口的PBS

    /*
     *COLOR模式的处理
     **/
    public int iColorModle = -1;                // 模式
    /**
     * The color settings, like iColorModle above, start at -1, and serialize always writes them,
     * so an object never filled in still sends ten values of -1.
     */
    public int iRedHandleMode = -1;             // 红包操作方式
    public int iRedRemarkQueue = -1;            // 红包重标记的队列
    public int iRedRemarkColor = -1;            // 红包重标记的颜色
    public int iYellowHandleMode = -1;          // 黄包操作方式
    public int iYellowRemarkQueue = -1;         // 黄包重标记的队列
    public int iYellowRemarkColor = -1;         // 黄包重标记的颜色
    public int iGreenHandleMode = -1;           // 绿包操作方式
    public int iGreenRemarkQueue = -1;          // 绿包重标记的队列
    public int iGreenRemarkColor = -1;          // 绿包重标记的颜色

    /**
     * Leaves the mandatory BigIntegers null and the int settings at -1; callers fill the public
     * fields directly before calling serialize or print.
     */
    public QAsnuTQosCarInfo ()
    {
    }

    /**
     * Copies every field from arg; BigInteger values are immutable, so sharing the references
     * between the two objects is enough.
     */
    public QAsnuTQosCarInfo (QAsnuTQosCarInfo arg)
    {
        iCIR = arg.iCIR;
        iCBS = arg.iCBS;
        iPIR = arg.iPIR;
        iPBS = arg.iPBS;

        // An optional value is carried over only when arg has one; otherwise this object's field
        // stays null and the value is left out when encoded.
        if (arg.poiEgrCIR != null) {
            poiEgrCIR = arg.poiEgrCIR;
        }
        if (arg.poiEgrCBS != null) {
            poiEgrCBS = arg.poiEgrCBS;
        }
        if (arg.poiEgrPIR != null) {
            poiEgrPIR = arg.poiEgrPIR;
        }
        if (arg.poiEgrPBS != null) {
            poiEgrPBS = arg.poiEgrPBS;
        }

        iColorModle = arg.iColorModle;
        iRedHandleMode = arg.iRedHandleMode;
        iRedRemarkQueue = arg.iRedRemarkQueue;
        iRedRemarkColor = arg.iRedRemarkColor;
        iYellowHandleMode = arg.iYellowHandleMode;
        iYellowRemarkQueue = arg.iYellowRemarkQueue;
        iYellowRemarkColor = arg.iYellowRemarkColor;
        iGreenHandleMode = arg.iGreenHandleMode;
        iGreenRemarkQueue = arg.iGreenRemarkQueue;
        iGreenRemarkColor = arg.iGreenRemarkColor;
    }

    /**
     * Writes the whole object as one sequence; the number returned by serializeSequence is handed
     * to finishedBy so the encoder closes the same sequence it opened.
     */
    public void serialize (Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
                enc.serializeInteger(iCIR);
                enc.serializeInteger(iCBS);
                enc.serializeInteger(iPIR);
                enc.serializeInteger(iPBS);

                // Each optional value gets setNextImplicit just before its integer, so the tag
                // applies to that one item and a decoder can tell which optional values are
                // present; for example, when only poiEgrPIR is set, only the (2, 2) item is
                // written.
                if (poiEgrCIR != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeInteger(poiEgrCIR);
                }
                if (poiEgrCBS != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 1));
                    enc.serializeInteger(poiEgrCBS);
                }
                if (poiEgrPIR != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 2));
                    enc.serializeInteger(poiEgrPIR);
                }
                if (poiEgrPBS != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 3));
                    enc.serializeInteger(poiEgrPBS);
                }

                // Int settings are widened to BigInteger for encoding; a value of -1 is written as
                // is, not skipped.
                enc.serializeInteger(BigInteger.valueOf(iColorModle));
                enc.serializeInteger(BigInteger.valueOf(iRedHandleMode));
                enc.serializeInteger(BigInteger.valueOf(iRedRemarkQueue));
                enc.serializeInteger(BigInteger.valueOf(iRedRemarkColor));
                enc.serializeInteger(BigInteger.valueOf(iYellowHandleMode));
                enc.serializeInteger(BigInteger.valueOf(iYellowRemarkQueue));
                enc.serializeInteger(BigInteger.valueOf(iYellowRemarkColor));
                enc.serializeInteger(BigInteger.valueOf(iGreenHandleMode));
                enc.serializeInteger(BigInteger.valueOf(iGreenRemarkQueue));
                enc.serializeInteger(BigInteger.valueOf(iGreenRemarkColor));

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize wrote them, so any change to one order must be
     * mirrored in the other.
     */
    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
                iCIR = dec.deserializeInteger();
                iCBS = dec.deserializeInteger();
                iPIR = dec.deserializeInteger();
                iPBS = dec.deserializeInteger();

                // The value is read only when isNextOptional reports false for this tag. When it
                // reports true, the field keeps its earlier value, which is null on a new object
                // but may be left over when the same object is decoded into twice.
                if (!dec.isNextOptional(
                   Decoder.buildTag(2, 0)))
                {
                    // The tag used on encode is set again here so the next integer is read under
                    // it.
                    dec.setNextImplicit(
                            Decoder.buildTag(2, 0));
                    poiEgrCIR = dec.deserializeInteger();
                }
                if (!dec.isNextOptional(
                   Decoder.buildTag(2, 1)))
                {
                    dec.setNextImplicit(
                            Decoder.buildTag(2, 1));
                    poiEgrCBS = dec.deserializeInteger();
                }
                if (!dec.isNextOptional(
                   Decoder.buildTag(2, 2)))
                {
                    dec.setNextImplicit(
                            Decoder.buildTag(2, 2));
                    poiEgrPIR = dec.deserializeInteger();
                }
                if (!dec.isNextOptional(
                   Decoder.buildTag(2, 3)))
                {
                    dec.setNextImplicit(
                            Decoder.buildTag(2, 3));
                    poiEgrPBS = dec.deserializeInteger();
                }

                // A null result leaves the int at its previous value (-1 on a new object).
                // intValue keeps only the low 32 bits, so a decoded 4294967301 would become 5.
                BigInteger tmpColorModle = dec.deserializeInteger();
                if (null != tmpColorModle)
                {
                    iColorModle = tmpColorModle.intValue();
                }
                BigInteger tmpRedHandleMode = dec.deserializeInteger();
                if (null != tmpRedHandleMode)
                {
                    iRedHandleMode = tmpRedHandleMode.intValue();
                }
                BigInteger tmpRedRemarkQueue = dec.deserializeInteger();
                if (null != tmpRedRemarkQueue)
                {
                    iRedRemarkQueue = tmpRedRemarkQueue.intValue();
                }
                BigInteger tmpRedRemarkColor = dec.deserializeInteger();
                if (null != tmpRedRemarkColor)
                {
                    iRedRemarkColor = tmpRedRemarkColor.intValue();
                }
                BigInteger tmpYellowHandleMode = dec.deserializeInteger();
                if (null != tmpYellowHandleMode)
                {
                    iYellowHandleMode = tmpYellowHandleMode.intValue();
                }
                BigInteger tmpYellowRemarkQueue = dec.deserializeInteger();
                if (null != tmpYellowRemarkQueue)
                {
                    iYellowRemarkQueue = tmpYellowRemarkQueue.intValue();
                }
                BigInteger tmpYellowRemarkColor = dec.deserializeInteger();
                if (null != tmpYellowRemarkColor)
                {
                    iYellowRemarkColor = tmpYellowRemarkColor.intValue();
                }
                BigInteger tmpGreenHandleMode = dec.deserializeInteger();
                if (null != tmpGreenHandleMode)
                {
                    iGreenHandleMode = tmpGreenHandleMode.intValue();
                }
                BigInteger tmpGreenRemarkQueue = dec.deserializeInteger();
                if (null != tmpGreenRemarkQueue)
                {
                    iGreenRemarkQueue = tmpGreenRemarkQueue.intValue();
                }
                BigInteger tmpGreenRemarkColor = dec.deserializeInteger();
                if (null != tmpGreenRemarkColor)
                {
                    iGreenRemarkColor = tmpGreenRemarkColor.intValue();
                }

        // Closes the sequence opened at the start, using its number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening brace with no indent, since the caller has already positioned the output,
     * then one "name = value," line per field at indent+2 spaces. It closes with a brace at indent
     * spaces and no newline, so an enclosing printer can add its own comma or newline after it.
     */
    public void print (PrintStream os, int indent)
    {
                os.println("{ -- SEQUENCE --");
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iCIR = ");
                os.print(iCIR.toString());
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iCBS = ");
                os.print(iCBS.toString());
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iPIR = ");
                os.print(iPIR.toString());
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iPBS = ");
                os.print(iPBS.toString());
                os.println(',');

                // Optional values appear only when set, so the printed list of names varies with
                // the data.
                if (poiEgrCIR != null) {
                    for (int ii = 0; ii<indent+2; ++ii) {
                        os.print(' ');
                    }
                    os.print("poiEgrCIR = ");
                    os.print(poiEgrCIR.toString());
                    os.println(',');
                }
                if (poiEgrCBS != null) {
                    for (int ii = 0; ii<indent+2; ++ii) {
                        os.print(' ');
                    }
                    os.print("poiEgrCBS = ");
                    os.print(poiEgrCBS.toString());
                    os.println(',');
                }
                if (poiEgrPIR != null) {
                    for (int ii = 0; ii<indent+2; ++ii) {
                        os.print(' ');
                    }
                    os.print("poiEgrPIR = ");
                    os.print(poiEgrPIR.toString());
                    os.println(',');
                }
                if (poiEgrPBS != null) {
                    for (int ii = 0; ii<indent+2; ++ii) {
                        os.print(' ');
                    }
                    os.print("poiEgrPBS = ");
                    os.print(poiEgrPBS.toString());
                    os.println(',');
                }

                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iColorModle = ");
                os.print(iColorModle);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iRedHandleMode = ");
                os.print(iRedHandleMode);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iRedRemarkQueue = ");
                os.print(iRedRemarkQueue);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iRedRemarkColor = ");
                os.print(iRedRemarkColor);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iYellowHandleMode = ");
                os.print(iYellowHandleMode);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iYellowRemarkQueue = ");
                os.print(iYellowRemarkQueue);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iYellowRemarkColor = ");
                os.print(iYellowRemarkColor);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iGreenHandleMode = ");
                os.print(iGreenHandleMode);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iGreenRemarkQueue = ");
                os.print(iGreenRemarkQueue);
                os.println(',');
                for (int ii = 0; ii<indent+2; ++ii) {
                    os.print(' ');
                }
                os.print("iGreenRemarkColor = ");
                os.print(iGreenRemarkColor);
                // The last field has no trailing comma. With indent 0, an untouched object ends
                // with "  iGreenRemarkColor = -1" on one line and "}" on the next.
                os.println();

        for (int ii = 0; ii<indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level print with no indent.
     */
    public void print (PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders the print output into a byte buffer and returns it as a String in the platform
     * default charset; closing the PrintStream flushes it first.
     */
    @Override
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
