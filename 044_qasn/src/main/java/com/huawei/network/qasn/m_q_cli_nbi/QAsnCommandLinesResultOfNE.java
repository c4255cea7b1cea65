package com.huawei.network.qasn.m_q_cli_nbi;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Command lines of one NE and result.
 */
public class QAsnCommandLinesResultOfNE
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
     * result of the execution.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * Creates an empty instance.
     */
    public QAsnCommandLinesResultOfNE()
    {

    }

    /**
     * Copy constructor.
     * @param arg instance to copy
     */
    public QAsnCommandLinesResultOfNE(QAsnCommandLinesResultOfNE arg)
    {
        // The lines and the result are copied through their own copy constructors; the byte arrays
        // inside the line list are still shared with arg.
        neID = arg.neID;
        commandLines = new QAsnCommandLineList(arg.commandLines);
        result = new QAsnSingleReturn(arg.result);
    }

    /**
     * Encode of Command lines on NE with result.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // Order on the wire is NE ID, command lines, result; deserialize must read in that same
        // order or fields shift.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        commandLines.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode of Command lines on NE with result.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        // A null ID keeps the current value, -1 by default; intValue wraps values beyond int
        // range.
        BigInteger neID0 = dec.deserializeInteger();
        if (null != neID0)
        {
            neID = neID0.intValue();
        }
        // Both nested fields decode into their existing objects, so the line list appends to
        // whatever it already holds.
        commandLines.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print the structure in readable form.
     * @param os
     * @param indent
     */
    public void print (PrintStream os, int indent)
    {
        // The commandLines entry ends with a comma and the result entry with a bare newline, so
        // only the last field lacks a comma.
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
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
