/*
 * Carries one QAsnMEPModelList and an optional byte string, and turns them into an encoded
 * sequence and back through the fstru Encoder and Decoder. serialize opens a sequence and writes
 * the list first. It adds taskFlag under an implicit tag only when taskFlag is non-null, then
 * closes with the handle it got. deserialize mirrors that order. print gives an indented text
 * form, which toString gathers into a String.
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

public class QAsnMEPCreateRpt
    implements FStruct
{
    /**
     * Both constructors give this field a list; the list handles its own encoding and printing.
     */
    public QAsnMEPModelList lstMEPInfo;
    /**
     * When null, nothing is encoded or printed for it; an empty array is still encoded as a
     * present field.
     */
    public byte taskFlag[];


    public QAsnMEPCreateRpt()
    {
        lstMEPInfo = new QAsnMEPModelList();
        taskFlag = null;
    }

    /**
     * Builds a new array for taskFlag so the copies do not share bytes; passing null throws
     * NullPointerException.
     */
    public QAsnMEPCreateRpt(QAsnMEPCreateRpt arg)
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
        // The number returned here closes the sequence when it is passed to finishedBy.
        int seq_nr = enc.serializeSequence();
        lstMEPInfo.serialize(enc);
        if(taskFlag != null)
        {
            // The tag must match the (2, 0) tag that deserialize tests, or the field will not
            // round-trip.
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
        // When isNextOptional reports true, nothing is read and taskFlag keeps its earlier value,
        // so a reused object can hold stale bytes.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // For indent 4, fields start after 6 spaces and the closing brace after 4 spaces; nested
        // lists get indent + 2.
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
        // The stream is closed before reading so that buffered output reaches baos; decoding uses
        // the default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
