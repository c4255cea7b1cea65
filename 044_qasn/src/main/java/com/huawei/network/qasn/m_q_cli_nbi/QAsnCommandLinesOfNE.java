package com.huawei.network.qasn.m_q_cli_nbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Command lines of one NE.
 */
public class QAsnCommandLinesOfNE
        implements FStruct
{
    /**
     * NE Identifier.
     */
    public int neID = -1;
    /**
     * command lines.
     */
    public QAsnCommandLineList commandLines = new QAsnCommandLineList();

    /**
     * Creates an empty instance.
     */
    public QAsnCommandLinesOfNE()
    {

    }

    /**
     * Copy constructor.
     * @param arg instance to copy
     */
    public QAsnCommandLinesOfNE(QAsnCommandLinesOfNE arg)
    {
        // The list copy constructor shares the byte arrays inside the list with arg.
        neID = arg.neID;
        commandLines = new QAsnCommandLineList(arg.commandLines);
    }

    /**
     * Encode of the command lines on NE.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // NE ID first, then the nested command line list, in the same order deserialize reads
        // them.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        commandLines.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode of the command lines on NE.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        // A null ID leaves neID at -1; intValue truncates values outside int range.
        BigInteger neID0 = dec.deserializeInteger();
        if (null != neID0)
        {
            neID = neID0.intValue();
        }
        // Appends to the existing commandLines, so reusing an instance accumulates lines.
        commandLines.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print the structure in readable form.
     * @param os
     * @param indent
     */
    public void print (PrintStream os, int indent)
    {
        // The list prints its own braces at indent + 2 with no trailing newline, so println ends
        // its line here.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("commandLines = ");
        commandLines.print(os, indent + 2);
        os.println();
        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print the structure without indentation.
     * @param os
     */
    public void print (PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Print the structure to a String.
     * @return printed structure
     */
    public String toString()
    {
        ByteArrayOutputStream fst_baos = new ByteArrayOutputStream();
        PrintStream fst_ps = new PrintStream(fst_baos);
        print(fst_ps);
        fst_ps.close();
        return fst_baos.toString();
    }
}
