/*
 * Wraps one tunnel-policy key and an optional byte string, and moves them in and out of the fstru
 * encoding as a SEQUENCE matching the class comment. serialize writes the key and then, if
 * present, the bytes tagged [0]. deserialize reads them back in that order and closes the sequence
 * with the number it was opened with. print renders a nested, indented text form, which toString
 * captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;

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
 * QAsnDeleteTnlPolicyReq ::= SEQUENCE
 * {
 *     tnlPolicyKey QAsnTnlPolicyKey,
 *     taskFlag [0] IMPLICIT OCTET STRING OPTIONAL
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnDeleteTnlPolicyReq implements FStruct
{

    /**
     * Set by both constructors, and serialize and deserialize use it in place with no null check,
     * so assigning null would fail there.
     */
    public QAsnTnlPolicyKey tnlPolicyKey;

    /**
     * Null means absent, both on the wire and in printed output.
     */
    public byte[] taskFlag;


    public QAsnDeleteTnlPolicyReq()
    {
        tnlPolicyKey = new QAsnTnlPolicyKey();
        taskFlag = null;
    }

    public QAsnDeleteTnlPolicyReq(final QAsnDeleteTnlPolicyReq arg)
    {
        this.tnlPolicyKey = new QAsnTnlPolicyKey(arg.tnlPolicyKey);
        if (arg.taskFlag != null)
        {
            // Copies the array content instead of sharing the reference; a null source leaves this
            // field null.
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The key must be written first, because deserialize reads it before it looks for the
        // optional [0] field.
        tnlPolicyKey.serialize(enc);
        if (taskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        tnlPolicyKey.deserialize(dec);
        // Reads the bytes only when isNextOptional returns false for tag [0]; otherwise the
        // current taskFlag value stays.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line without indent, which lets a parent place this right after its own
     * 'name = ' text; the closing brace is indented and has no newline.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("tnlPolicyKey = ");
        tnlPolicyKey.print(os, indent + 2);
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
        // Reuses print at indent 0 and collects the text through an in-memory stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
