package com.huawei.network.qasn.m_q_cli_nbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Command line list.
 */
public class QAsnCommandLineList
        extends Vector
        implements FStruct
{

    /**
     * Creates an empty list.
     */
    public QAsnCommandLineList()
    {

    }

    /**
     * Copy constructor.
     * @param arg list to copy
     */
    public QAsnCommandLineList(QAsnCommandLineList arg)
    {
        // Elements are cast to byte[], so arg must hold only byte arrays; the arrays themselves
        // are shared, not copied.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((byte[])e.nextElement());
        }
    }

    /**
     * Encode of Command Line List.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // Encoded as SEQUENCE OF, one octet string per element in Vector order; an empty list
        // still writes the enclosing sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            enc.serializeOctetString((byte[])e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode of Command Line List.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here, so elements are read until the encoded sequence
        // ends, and an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            byte[] tmp = dec.deserializeOctetString();
            // Appends to the current contents; decoding into a non-empty list keeps the old
            // elements ahead of the new ones.
            addElement(tmp);
        }
    }

    /**
     * Print the list in readable form.
     * @param os
     * @param indent
     */
    public void print (PrintStream os, int indent)
    {
        // The comma is printed before each element after the first, so none trails the last; the
        // last element is followed by a newline instead.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }
            os.print(FStruFormat.convertToString((byte[])e.nextElement()));
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print the list without indentation.
     * @param os
     */
    public void print (PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Print the list to a String.
     * @return printed list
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
