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
 * Command lines list and result on related NEs.
 */
public class QAsnCommandLinesResultOfNEList
        extends Vector
        implements FStruct
{

    /**
     * Creates an empty list.
     */
    public QAsnCommandLinesResultOfNEList()
    {

    }

    /**
     * Copy constructor.
     * @param arg list to copy
     */
    public QAsnCommandLinesResultOfNEList(QAsnCommandLinesResultOfNEList arg)
    {
        // Elements are shared, not deep-copied, so changing an entry affects arg as well.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnCommandLinesResultOfNE)e.nextElement() );
        }
    }

    /**
     * Encode of Command lines list and result on NEs.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // Each element encodes its own SEQUENCE, in Vector order; an empty list still writes the
        // enclosing SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnCommandLinesResultOfNE)e.nextElement() ).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode of Command lines list and result on NEs.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // A new QAsnCommandLinesResultOfNE per encoded element; reading stops when finishedBy
        // reports the end, and earlier contents stay at the front.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnCommandLinesResultOfNE tmp = new QAsnCommandLinesResultOfNE();
            tmp.deserialize(dec);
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
        // A comma goes before every element except the first, and a newline follows only the last.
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
            ( (QAsnCommandLinesResultOfNE)e.nextElement() ).print(os, indent + 2);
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
