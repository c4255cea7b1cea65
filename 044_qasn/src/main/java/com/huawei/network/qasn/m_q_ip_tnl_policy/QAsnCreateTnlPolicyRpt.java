/*
 * Carries a list of tunnel policies and an optional byte string, and encodes and decodes them as a
 * single fstru SEQUENCE laid out as in the class comment. The list goes first and is always
 * written. The bytes follow under tag [0] only when set. Both directions rely on the same field
 * order, and the text that print builds is also what toString returns.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * 
 * <pre>
 * QAsnCreateTnlPolicyRpt ::= SEQUENCE
 * {
 *     lstTnlPolicy QAsnTnlPolicyList,
 *     taskFlag [0] IMPLICIT OCTET STRING OPTIONAL
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnCreateTnlPolicyRpt implements FStruct
{

    /**
     * The default constructor makes it empty and the copy constructor copies it through the list's
     * own copy constructor, so it is not null unless assigned null.
     */
    public QAsnTnlPolicyList lstTnlPolicy;

    /**
     * Optional; null keeps it out of both the encoding and the printed text.
     */
    public byte[] taskFlag;


    public QAsnCreateTnlPolicyRpt()
    {
        lstTnlPolicy = new QAsnTnlPolicyList();
        taskFlag = null;
    }

    public QAsnCreateTnlPolicyRpt(final QAsnCreateTnlPolicyRpt arg)
    {
        this.lstTnlPolicy = new QAsnTnlPolicyList(arg.lstTnlPolicy);
        if (arg.taskFlag != null)
        {
            // Gives the copy its own array; a null source array leaves this field null.
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        // seq_nr identifies this sequence to finishedBy, which is called only after every field
        // has been written.
        int seq_nr = enc.serializeSequence();
        lstTnlPolicy.serialize(enc);
        if (taskFlag != null)
        {
            // The tag built from (2, 0) is the [0] marker of the schema and has to be set right
            // before the octet string whose tag it replaces.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstTnlPolicy.deserialize(dec);
        // If the [0] tag is absent, taskFlag is left untouched, so decoding into a reused object
        // can keep bytes from an earlier message.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, field lines start with 6 spaces, the list prints its own content from indent
     * 6, and the closing brace gets 4 spaces.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstTnlPolicy = ");
        lstTnlPolicy.print(os, indent + 2);
        os.println(',');
        if (taskFlag != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }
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
        // Closing the PrintStream flushes everything print wrote into the buffer before it is
        // turned into a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
