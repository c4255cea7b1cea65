/*
 * Maps a response made of an optional single-return value under tag [0] and a mandatory
 * tunnel-policy list to and from one fstru SEQUENCE. The optional part comes first, so the decoder
 * tests for tag [0] before it reads the list. The copy constructor copies the result only when
 * present. print and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * 
 * <pre>
 * QAsnGetTunnelByTnlPolicyRsp ::= SEQUENCE
 * {
 *     result [0] IMPLICIT QAsnSingleReturn OPTIONAL,
 *     policyBindTunnelList QAsnTnlPolicyList
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnGetTunnelByTnlPolicyRsp implements FStruct
{

    /**
     * Null until set or decoded; null means the [0] part is left out of the encoding and the
     * print.
     */
    public QAsnSingleReturn result;

    /**
     * Set by both constructors and always encoded, decoded and printed with no null check.
     */
    public QAsnTnlPolicyList policyBindTunnelList;


    public QAsnGetTunnelByTnlPolicyRsp()
    {
        result = null;
        policyBindTunnelList = new QAsnTnlPolicyList();
    }

    public QAsnGetTunnelByTnlPolicyRsp(final QAsnGetTunnelByTnlPolicyRsp arg)
    {
        if (arg.result != null)
        {
            // Copied through its own copy constructor only when present; otherwise the copy's
            // result stays null.
            this.result = new QAsnSingleReturn(arg.result);
        }
        this.policyBindTunnelList = new QAsnTnlPolicyList(arg.policyBindTunnelList);
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Must be written before the list; the [0] tag set here takes the place of the value's own
        // tag.
        if (result != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            result.serialize(enc);
        }
        policyBindTunnelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the tag is not next, result keeps its current value (null on a fresh object) and
        // decoding moves straight on to the list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new object is made each time the tag is found, so decoding never writes into an
            // earlier instance held elsewhere.
            result = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            result.deserialize(dec);
        }
        policyBindTunnelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        // The result line appears with a trailing comma only when result is set; the list line
        // always prints.
        if (result != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("result = ");
            result.print(os, indent + 2);
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("policyBindTunnelList = ");
        policyBindTunnelList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print at indent 0 into an in-memory stream, flushed by close and then read back as a
        // String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
