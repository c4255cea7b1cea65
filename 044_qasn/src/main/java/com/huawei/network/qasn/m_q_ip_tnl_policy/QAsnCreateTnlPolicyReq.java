/*
 * Holds a tunnel-policy value and an optional byte string, and converts them to and from the fstru
 * encoding as one SEQUENCE laid out as in the class comment. serialize and deserialize must visit
 * the fields in the same order. The optional bytes are tagged [0] and are written or read only
 * when present. The copy constructor gives this object its own byte array, and toString reuses the
 * indented print output.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;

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
 * QAsnCreateTnlPolicyReq ::= SEQUENCE
 * {
 *     tnlPolicy QAsnTnlPolicy,
 *     taskFlag [0] IMPLICIT OCTET STRING OPTIONAL
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnCreateTnlPolicyReq implements FStruct
{

    /**
     * Set by both constructors, and serialize, deserialize and print use it with no null check.
     */
    public QAsnTnlPolicy tnlPolicy;

    /**
     * Null means absent: serialize then emits nothing for it and print skips its line.
     */
    public byte[] taskFlag;


    public QAsnCreateTnlPolicyReq()
    {
        tnlPolicy = new QAsnTnlPolicy();
        taskFlag = null;
    }

    public QAsnCreateTnlPolicyReq(final QAsnCreateTnlPolicyReq arg)
    {
        this.tnlPolicy = new QAsnTnlPolicy(arg.tnlPolicy);
        if (arg.taskFlag != null)
        {
            // Copies the bytes so later edits to either object's array do not reach the other; a
            // null source leaves this field null.
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        tnlPolicy.serialize(enc);
        if (taskFlag != null)
        {
            // Sets the tag for the [0] IMPLICIT field just before the octet string, so that tag is
            // written in place of the plain OCTET STRING tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        // Closes the sequence opened above, matched by the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        tnlPolicy.deserialize(dec);
        // The bytes are read only when isNextOptional reports false for the [0] tag; otherwise
        // taskFlag keeps its current value, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 prints '{ -- SEQUENCE --', then '  tnlPolicy = ...,' and, if set, '  taskFlag =
     * ...', then '}' with no final newline; nested values print at indent + 2.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("tnlPolicy = ");
        tnlPolicy.print(os, indent + 2);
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
        // Buffers the print output in memory; closing the stream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
