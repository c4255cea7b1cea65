/*
 * Encodes an optional taskFlag byte string followed by a QAsnMIPPolicyList as one sequence with
 * the fstru Encoder, and decodes it back with the Decoder. Unlike a list-first layout, taskFlag
 * comes first here: it is written under an implicit tag only when non-null, and then the list is
 * written. The decoder checks for that tag before reading the list, so the two methods must keep
 * this order. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMIPPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMIPPolicyModifyRpt
    implements FStruct
{
    /**
     * Null means absent: it is not encoded and no line is printed; an empty array is still
     * encoded.
     */
    public byte taskFlag[];
    /**
     * Set by both constructors; the list encodes, decodes and prints itself.
     */
    public QAsnMIPPolicyList lstMipPolicy;


    public QAsnMIPPolicyModifyRpt()
    {
        taskFlag = null;
        lstMipPolicy = new QAsnMIPPolicyList();
    }

    /**
     * taskFlag is copied into a new array before the list is copied; a null arg throws
     * NullPointerException.
     */
    public QAsnMIPPolicyModifyRpt(QAsnMIPPolicyModifyRpt arg)
    {
        if(arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        lstMipPolicy = new QAsnMIPPolicyList(arg.lstMipPolicy);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // This handle is needed by finishedBy to close the sequence.
        int seq_nr = enc.serializeSequence();
        if(taskFlag != null)
        {
            // This comes before the list, so the decoder looks for the (2, 0) tag first.
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            enc.serializeOctetString(taskFlag);
        }
        lstMipPolicy.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If isNextOptional is true, taskFlag is skipped and keeps its previous value, and
        // decoding moves straight to the list.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        lstMipPolicy.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // At indent 0 without taskFlag: the header, "  lstMipPolicy = " with the list and a
        // newline, then "}"; with taskFlag, its line comes first and ends with a comma.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        if(taskFlag != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstMipPolicy = ");
        lstMipPolicy.print(os, indent + 2);
        os.println();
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Closing flushes into baos; the result uses the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
