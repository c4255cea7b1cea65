package com.huawei.network.qasn.m_q_cli_nbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Command lines list on related NEs.
 */
public class QAsnCommandLinesOfNEList
        extends Vector
        implements FStruct
{

    /**
     * Creates an empty list.
     */
    public QAsnCommandLinesOfNEList()
    {

    }

    /**
     * Copy constructor.
     * @param arg list to copy
     */
    public QAsnCommandLinesOfNEList(QAsnCommandLinesOfNEList arg)
    {
        // Only the list is new; the QAsnCommandLinesOfNE elements are the same objects as in arg,
        // so changing one changes both lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnCommandLinesOfNE)e.nextElement() );
        }
    }

    /**
     * Encode of the command lines list on NEs without result.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // Each element writes its own SEQUENCE inside this SEQUENCE OF, in Vector order.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnCommandLinesOfNE)e.nextElement() ).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode of the command lines list on NEs without result.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each element is decoded into a fresh instance, so the entries stay separate objects; the
        // loop ends when finishedBy reports the end of the sequence.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnCommandLinesOfNE tmp = new QAsnCommandLinesOfNE();
            tmp.deserialize(dec);
            // Appended after any existing elements, which decoding does not clear.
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
        // Commas go between elements only; the last element gets a newline before the closing
        // brace, and an empty list prints its braces on adjacent lines.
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
            ( (QAsnCommandLinesOfNE)e.nextElement() ).print(os, indent + 2);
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
