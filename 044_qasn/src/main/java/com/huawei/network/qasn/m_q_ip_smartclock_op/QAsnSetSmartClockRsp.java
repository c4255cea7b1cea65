/*
 * Holds a smart clock set response and converts it to and from a SEQUENCE through the Encoder and
 * Decoder, and also prints it as indented text. The response has a required result, followed by an
 * optional physical clock list and an optional PTP clock list. These are marked by implicit tags
 * built from (2, 0) and (2, 1). serialize and deserialize must list the parts in the same order
 * with the same tags.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetSmartClockRsp
    implements FStruct
{

    /**
     * oResult starts as a fresh instance because serialize, deserialize and print use it without a
     * null check. Both lists start as null, which means absent.
     */
    public QAsnSetSmartClockRsp()
    {
        oResult = new QAsnErrInfoReturn();
        poPhySmartClockList = null;
        poPtpSmartClockList = null;
    }

    /**
     * The defaults are set first and then replaced from arg. Each non-null list is copied through
     * its own copy constructor. A list that is null in arg stays null.
     */
    public QAsnSetSmartClockRsp(QAsnSetSmartClockRsp arg)
    {
        oResult = new QAsnErrInfoReturn();
        poPhySmartClockList = null;
        poPtpSmartClockList = null;
        oResult = new QAsnErrInfoReturn(arg.oResult);
        if(arg.poPhySmartClockList != null)
            poPhySmartClockList = new QAsnPhySmartClockList(arg.poPhySmartClockList);
        if(arg.poPtpSmartClockList != null)
            poPtpSmartClockList = new QAsnPtpSmartClockList(arg.poPtpSmartClockList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned when the sequence opens must be passed to finishedBy after the last
        // part to close the sequence.
        int seq_nr = enc.serializeSequence();
        oResult.serialize(enc);
        if(poPhySmartClockList != null)
        {
            // The implicit tag applies only to the next value written, so it must come directly
            // before the list's serialize call. A null list writes nothing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPhySmartClockList.serialize(enc);
        }
        if(poPtpSmartClockList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poPtpSmartClockList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The result is read before either list, matching the order serialize wrote them in.
        oResult.deserialize(dec);
        // When isNextOptional returns false for the tag, a new list is created, the same implicit
        // tag is set, and the list is decoded. Otherwise the field keeps its previous value, which
        // is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poPhySmartClockList = new QAsnPhySmartClockList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPhySmartClockList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poPtpSmartClockList = new QAsnPtpSmartClockList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPtpSmartClockList.deserialize(dec);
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
                // Each list is printed only when it is non-null. poPhySmartClockList ends with ','
                // and poPtpSmartClockList ends with a plain newline.
                if(poPhySmartClockList != null)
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
                            os.print("poPhySmartClockList = ");
                            poPhySmartClockList.print(os, indent + 2);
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
                            os.println();
                            break label2;
                        }
                    } while(true);
                }
                break label0;
            }
        } while(true);
        // The closing brace is indented to the caller's level and has no newline after it, so a
        // parent print can add what follows.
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
     * Both lists are optional. null means absent on the wire and leaves them out of print.
     */
    public QAsnPhySmartClockList poPhySmartClockList;
    public QAsnPtpSmartClockList poPtpSmartClockList;
}
