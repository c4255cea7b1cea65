/*
 * Carries one QAsnMDBaseList and an optional byte string, and turns them into an encoded sequence
 * and back through the fstru Encoder and Decoder. serialize opens a sequence and writes the list.
 * It then writes taskFlag under an implicit tag only when taskFlag is non-null, and closes the
 * sequence with the handle it got. deserialize walks the same steps in the same order. print
 * builds an indented text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMDBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMDModifyRpt
    implements FStruct
{
    /**
     * Set to a new list by both constructors; the list encodes, decodes and prints itself.
     */
    public QAsnMDBaseList lstMDInfo;
    /**
     * Null means absent, so nothing is written or printed for it; a zero-length array still counts
     * as present.
     */
    public byte taskFlag[];


    public QAsnMDModifyRpt()
    {
        lstMDInfo = new QAsnMDBaseList();
        taskFlag = null;
    }

    /**
     * taskFlag is copied into a new array, so later changes to the source array do not show here;
     * a null arg throws NullPointerException.
     */
    public QAsnMDModifyRpt(QAsnMDModifyRpt arg)
    {
        lstMDInfo = new QAsnMDBaseList(arg.lstMDInfo);
        if(arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // This handle must reach finishedBy below to close the sequence.
        int seq_nr = enc.serializeSequence();
        lstMDInfo.serialize(enc);
        if(taskFlag != null)
        {
            // The decoder checks the tag built from the same (2, 0) pair, so both sides must
            // change together.
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstMDInfo.deserialize(dec);
        // taskFlag is read only when isNextOptional reports false; otherwise it keeps whatever
        // value it had before this call.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // With indent 0 and taskFlag set, the output is this header, then "  lstMDInfo = " with
        // the list and a comma, then "  taskFlag = " with the bytes, then "}" with no trailing
        // newline.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        for(; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstMDInfo = ");
        lstMDInfo.print(os, indent + 2);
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
        // Closing flushes the stream before the buffer is read; the bytes become text in the
        // platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
