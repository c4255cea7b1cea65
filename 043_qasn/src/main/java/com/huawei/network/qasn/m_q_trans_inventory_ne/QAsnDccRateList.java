/*
 * Holds an ordered list of DCC rate records and encodes it as a SEQUENCE OF, delegating each
 * element to its own serialize, deserialize and print. Elements are stored as raw Vector entries
 * and cast to QAsnDccRate when used, so any other element type fails with ClassCastException
 * during encoding or printing.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDccRateList extends Vector
    implements FStruct {

    public QAsnDccRateList()
    {
        //inherited constructor
    }

    public QAsnDccRateList(QAsnDccRateList arg)
    {
        // The new list holds the same QAsnDccRate objects as arg, not copies, so editing an
        // element through either list is seen by both.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnDccRate)((QAsnDccRate)e.nextElement()));

    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // An empty list still writes an opened and closed SEQUENCE OF with no elements.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnDccRate)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes elements until finishedBy reports the end. Each one is appended to whatever the
        // list already holds, so a reused list keeps its old entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDccRate tmp = new QAsnDccRate();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma before every element except the first; the last element gets a
        // newline instead. An empty list prints the header line followed directly by "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnDccRate)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
