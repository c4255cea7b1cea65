/*
 * Packs a QAsnMIPModelList and an optional byte string into one encoded sequence and unpacks it
 * again through the fstru Encoder and Decoder. The list is written first. taskFlag follows it
 * under an implicit tag only when taskFlag is non-null, and the sequence is closed with its
 * opening handle. deserialize reads the fields in that same order. print writes an indented text
 * view that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMIPModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMIPCreateRpt
    implements FStruct
{
    /**
     * Always set by the constructors; its own methods encode, decode and print it.
     */
    public QAsnMIPModelList lstMIP;
    /**
     * Absent when null: not encoded and not printed; a zero-length array counts as present.
     */
    public byte taskFlag[];


    public QAsnMIPCreateRpt()
    {
        lstMIP = new QAsnMIPModelList();
        taskFlag = null;
    }

    /**
     * taskFlag gets its own new array, so the two objects share no bytes; null arg throws
     * NullPointerException.
     */
    public QAsnMIPCreateRpt(QAsnMIPCreateRpt arg)
    {
        lstMIP = new QAsnMIPModelList(arg.lstMIP);
        if(arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Handle for the open sequence; finishedBy below needs it.
        int seq_nr = enc.serializeSequence();
        lstMIP.serialize(enc);
        if(taskFlag != null)
        {
            // deserialize tests the same (2, 0) tag, so the two must stay equal.
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstMIP.deserialize(dec);
        // When isNextOptional is true, taskFlag is not touched and keeps any value it already had.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // At indent 0 with taskFlag present: the header, "  lstMIP = " with the list and ",", "
        // taskFlag = " with the bytes, then "}" with no newline.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        for(; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstMIP = ");
        lstMIP.print(os, indent + 2);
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
        // Closing flushes into baos; the String uses the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
