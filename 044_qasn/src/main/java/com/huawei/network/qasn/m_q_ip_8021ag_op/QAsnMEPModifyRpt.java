/*
 * Wraps a QAsnMEPModelList and an optional byte string, and encodes and decodes them as one
 * sequence with the fstru Encoder and Decoder. serialize writes the list, then writes taskFlag
 * under an implicit tag only if taskFlag is non-null, then closes the sequence through the opening
 * handle. deserialize follows the same order, so both must change together. print writes nested
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMEPModifyRpt
    implements FStruct
{
    /**
     * Each constructor sets this to a list, which serializes and prints itself.
     */
    public QAsnMEPModelList lstMEPInfo;
    /**
     * A null value is skipped when encoding and printing; an empty array is still written.
     */
    public byte taskFlag[];


    public QAsnMEPModifyRpt()
    {
        lstMEPInfo = new QAsnMEPModelList();
        taskFlag = null;
    }

    /**
     * Duplicates the taskFlag bytes into a new array rather than sharing them; a null arg throws
     * NullPointerException.
     */
    public QAsnMEPModifyRpt(QAsnMEPModifyRpt arg)
    {
        lstMEPInfo = new QAsnMEPModelList(arg.lstMEPInfo);
        if(arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number is passed to finishedBy to end this sequence.
        int seq_nr = enc.serializeSequence();
        lstMEPInfo.serialize(enc);
        if(taskFlag != null)
        {
            // The tag built from (2, 0) here must equal the one tested in deserialize.
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstMEPInfo.deserialize(dec);
        // Reads taskFlag only when isNextOptional returns false; otherwise the field is left as it
        // was before the call.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // At indent 2, field lines start with 4 spaces and the closing brace with 2; a comma
        // always follows the list, even when taskFlag is absent.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        for(; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstMEPInfo = ");
        lstMEPInfo.print(os, indent + 2);
        os.println(',');
        if(taskFlag != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }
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
        // close() flushes before the buffer is read, and the text is decoded in the platform
        // default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
