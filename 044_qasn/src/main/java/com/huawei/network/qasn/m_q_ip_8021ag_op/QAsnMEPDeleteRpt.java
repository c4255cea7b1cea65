/*
 * Holds a QAsnMEPModelList and an optional taskFlag byte string, and moves them to and from an
 * encoded sequence with the fstru Encoder and Decoder. The list always comes first. taskFlag
 * follows it under an implicit tag only when taskFlag is non-null, and the sequence is closed with
 * the handle from its opening. deserialize reads in exactly that order. print emits an indented
 * text dump, and toString returns that dump as a String.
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

public class QAsnMEPDeleteRpt
    implements FStruct
{
    /**
     * Non-null after either constructor; it encodes, decodes and prints itself.
     */
    public QAsnMEPModelList lstMEPInfo;
    /**
     * Null marks the field absent on encoding and in printing; a zero-length array is encoded as
     * present.
     */
    public byte taskFlag[];


    public QAsnMEPDeleteRpt()
    {
        lstMEPInfo = new QAsnMEPModelList();
        taskFlag = null;
    }

    /**
     * The bytes are copied into a fresh array, so the copy and the source share no array; a null
     * argument throws NullPointerException.
     */
    public QAsnMEPDeleteRpt(QAsnMEPDeleteRpt arg)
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
        // Keep this handle for finishedBy; it ends the sequence opened here.
        int seq_nr = enc.serializeSequence();
        lstMEPInfo.serialize(enc);
        if(taskFlag != null)
        {
            // Uses the same (2, 0) tag that deserialize checks; changing one side alone breaks
            // decoding of this field.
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
        // taskFlag is assigned only when isNextOptional is false, so a previous value survives on
        // an object decoded twice.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Example at indent 0 without taskFlag: the header line, then "  lstMEPInfo = " with the
        // list and ",", then "}" with no newline after it.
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
        // Closing flushes pending output into baos before it is turned into a String with the
        // platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
