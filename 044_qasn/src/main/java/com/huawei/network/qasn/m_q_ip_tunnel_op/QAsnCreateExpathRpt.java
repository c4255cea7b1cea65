/*
 * Holds an explicit-path list and an optional task-flag byte string, and encodes or decodes them
 * as one sequence. The list is always written first. The flag follows under implicit tag (2, 0)
 * only when it is non-null, and deserialize checks that tag before reading it. print and toString
 * render the fields as indented text and leave out a null flag.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateExpathRpt implements FStruct
{
    public QAsnExpathList lstExpath;
    /**
     * Null means absent. The no-argument constructor sets it to null, and deserialize leaves it
     * unchanged when no tagged flag follows the list.
     */
    public byte[] strTaskFlag;

    public QAsnCreateExpathRpt()
    {
        lstExpath = new QAsnExpathList();
        strTaskFlag = null;
    }

    /**
     * The flag bytes are copied into a new array only when the source has them, so a null flag
     * stays null in the copy.
     */
    public QAsnCreateExpathRpt(QAsnCreateExpathRpt arg)
    {
        lstExpath = new QAsnExpathList(arg.lstExpath);
        if (arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstExpath.serialize(enc);
        if (strTaskFlag != null)
        {
            // Tag (2, 0) marks the flag as optional on the wire. The decoder must test for exactly
            // this tag to find it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstExpath.deserialize(dec);
        // The list is decoded first because the optional flag can only come after it.
        // isNextOptional returning false is the cue to read the flag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstExpath = ");
        lstExpath.print(os, indent + 2);
        os.println(',');

        // When the flag is null, the list line with its trailing comma is the last field printed
        // before the brace.
        if (strTaskFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Collects the output of print(os, 0) in a byte buffer. Closing the stream flushes it before
     * the buffer is converted with the default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
