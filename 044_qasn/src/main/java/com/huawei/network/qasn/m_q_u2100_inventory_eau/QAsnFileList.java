/*
 * Stores AsnFile values in a Vector and maps them to a SEQUENCE OF for the Encoder and Decoder,
 * leaving each element's own encoding to AsnFile. serialize and deserialize bracket the elements
 * with the number returned when the sequence is opened. print and toString give a readable dump
 * with nested indentation.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import com.huawei.network.qasn.asnutil.AsnFile;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnFileList]
 */
public class QAsnFileList
    extends Vector
    implements FStruct
{
    public QAsnFileList()
    {
    }

    /**
     * This is a shallow copy: the new list refers to the very AsnFile objects held by arg.
     */
    public QAsnFileList(QAsnFileList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((AsnFile)((AsnFile)e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnFile)((AsnFile)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass builds a fresh AsnFile, fills it from the decoder and appends it; a sequence
        // with no elements leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnFile tmp = new AsnFile();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        // With indent 0 and two files, the output is this header, then each file on its own line
        // indented by two spaces with a comma after all but the last, then a closing brace at
        // column 0.
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((AsnFile)((AsnFile)e.nextElement())).print(os, indent + 2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream		ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
