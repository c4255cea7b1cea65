/*
 * Encodes a QAsnMIPModelList and an optional taskFlag byte string as one sequence with the fstru
 * Encoder, and decodes it back with the Decoder. serialize writes the list. It writes taskFlag
 * under an implicit tag only when taskFlag is non-null, then ends the sequence with the handle
 * from serializeSequence. deserialize reads in the same order, and print with toString gives a
 * nested text form.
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

public class QAsnMIPDeleteRpt
    implements FStruct
{
    /**
     * Non-null after construction; the list does its own encoding and printing.
     */
    public QAsnMIPModelList lstMIP;
    /**
     * Null leaves the field out of the encoding and the printout; an empty array is encoded.
     */
    public byte taskFlag[];


    public QAsnMIPDeleteRpt()
    {
        lstMIP = new QAsnMIPModelList();
        taskFlag = null;
    }

    /**
     * Gives the copy its own taskFlag array; a null arg throws NullPointerException.
     */
    public QAsnMIPDeleteRpt(QAsnMIPDeleteRpt arg)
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
        // The sequence opened here is closed by passing this number to finishedBy.
        int seq_nr = enc.serializeSequence();
        lstMIP.serialize(enc);
        if(taskFlag != null)
        {
            // Must use the same (2, 0) tag as the check in deserialize.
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
        // If isNextOptional reports true, taskFlag is not read and its earlier value stays, even
        // on an object that is reused.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The list line always ends with a comma; each field is indented by indent + 2 spaces, and
        // "}" by indent spaces with no newline.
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
        // Closing flushes output into baos before the default-charset conversion.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
