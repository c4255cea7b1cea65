/*
 * Holds a smart clock query response and converts it to and from a SEQUENCE through the Encoder
 * and Decoder, and also prints it as indented text. The response has a required result and three
 * optional parts: a physical clock list, a PTP clock list and extended attributes. In serialize
 * and deserialize, the result comes first and the optional parts follow in a fixed order. Each
 * optional part is marked by an implicit tag built from (2, 0), (2, 1) or (2, 2). The order and
 * the tags must match on both sides, or decoding will misread what encoding wrote.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySmartClockRsp
    implements FStruct
{

    /**
     * oResult starts as a fresh instance because serialize and deserialize use it without a null
     * check. The three optional parts start as null, which means absent.
     */
    public QAsnQuerySmartClockRsp()
    {
        oResult = new QAsnErrInfoReturn();
        opPhySmartClockList = null;
        poPtpSmartClockList = null;
        opExtendAttrs = null;
    }

    /**
     * The defaults are set first and then replaced from arg. Each non-null part is copied through
     * its own copy constructor. Parts that are null in arg stay null.
     */
    public QAsnQuerySmartClockRsp(QAsnQuerySmartClockRsp arg)
    {
        oResult = new QAsnErrInfoReturn();
        opPhySmartClockList = null;
        poPtpSmartClockList = null;
        opExtendAttrs = null;
        oResult = new QAsnErrInfoReturn(arg.oResult);
        if(arg.opPhySmartClockList != null)
            opPhySmartClockList = new QAsnPhySmartClockList(arg.opPhySmartClockList);
        if(arg.poPtpSmartClockList != null)
            poPtpSmartClockList = new QAsnPtpSmartClockList(arg.poPtpSmartClockList);
        if(arg.opExtendAttrs != null)
            opExtendAttrs = new QAsnNVSList(arg.opExtendAttrs);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned when the sequence opens must be passed to finishedBy after the last
        // part to close the sequence.
        int seq_nr = enc.serializeSequence();
        oResult.serialize(enc);
        if(opPhySmartClockList != null)
        {
            // The implicit tag applies only to the next value written, so it must come directly
            // before that list's serialize call. A null list writes nothing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            opPhySmartClockList.serialize(enc);
        }
        if(poPtpSmartClockList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poPtpSmartClockList.serialize(enc);
        }
        if(opExtendAttrs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            opExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The result is read before any optional part, matching the order serialize wrote them in.
        oResult.deserialize(dec);
        // When isNextOptional returns false for the tag, a new list is created, the same implicit
        // tag is set, and the list is decoded. Otherwise the field keeps its previous value, which
        // is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            opPhySmartClockList = new QAsnPhySmartClockList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            opPhySmartClockList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poPtpSmartClockList = new QAsnPtpSmartClockList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPtpSmartClockList.deserialize(dec);
        }
        // The tag (2, 2) must stay in step with serialize. Reusing (2, 1) would send the
        // attributes into the PTP branch.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            opExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            opExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each field line starts with indent + 2 spaces, written by the counting loops. With
        // indent 0, the result line starts "  oResult = ". Nested values are printed with indent +
        // 2.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
label0:
        do
        {
            if(ii < indent + 2)
            {
                os.print(' ');
                ii++;
            } else
            {
                os.print("oResult = ");
                oResult.print(os, indent + 2);
                os.println(',');
                // Optional parts are printed only when they are non-null. Each line ends with ',',
                // except opExtendAttrs, which ends with a plain newline.
                if(opPhySmartClockList != null)
                {
                    ii = 0;
label1:
                    do
                    {
                        if(ii < indent + 2)
                        {
                            os.print(' ');
                            ii++;
                        } else
                        {
                            os.print("opPhySmartClockList = ");
                            opPhySmartClockList.print(os, indent + 2);
                            os.println(',');
                            break label1;
                        }
                    } while(true);
                }
                if(poPtpSmartClockList != null)
                {
                    ii = 0;
label2:
                    do
                    {
                        if(ii < indent + 2)
                        {
                            os.print(' ');
                            ii++;
                        } else
                        {
                            os.print("poPtpSmartClockList = ");
                            poPtpSmartClockList.print(os, indent + 2);
                            os.println(',');
                            break label2;
                        }
                    } while(true);
                }
                if(opExtendAttrs != null)
                {
                    ii = 0;
label3:
                    do
                    {
                        if(ii < indent + 2)
                        {
                            os.print(' ');
                            ii++;
                        } else
                        {
                            os.print("opExtendAttrs = ");
                            opExtendAttrs.print(os, indent + 2);
                            os.println();
                            break label3;
                        }
                    } while(true);
                }
                break label0;
            }
        } while(true);
        // The closing brace is indented to the caller's level and has no newline after it, so a
        // parent print can add its own ',' or newline.
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into an in-memory buffer, which is then turned into a String using the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Always encoded, and always read first.
     */
    public QAsnErrInfoReturn oResult;
    /**
     * This field and the two below are optional. null means absent on the wire and leaves them out
     * of print.
     */
    public QAsnPhySmartClockList opPhySmartClockList;
    public QAsnPtpSmartClockList poPtpSmartClockList;
    public QAsnNVSList opExtendAttrs;
}
