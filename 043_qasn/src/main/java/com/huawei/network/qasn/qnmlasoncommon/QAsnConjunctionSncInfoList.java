/*
 * Holds an ordered list of QAsnConjunctionSncInfo elements and converts it to and from a
 * sequence-of encoding. Each element does its own work through its serialize, deserialize and
 * print methods. Encoding opens a sequence-of, writes the elements in list order, and closes it
 * with the number the open call returned. Decoding reads elements until the decoder reports that
 * same number finished.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnConjunctionSncInfoList
	extends
		Vector
	implements
		FStruct
{

    public QAsnConjunctionSncInfoList()
    {
    }

    public QAsnConjunctionSncInfoList(QAsnConjunctionSncInfoList arg)
    {
        // Copies element references, so both lists share the same element objects; a foreign
        // element type throws ClassCastException here.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnConjunctionSncInfo)e.nextElement())) ;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ((QAsnConjunctionSncInfo)e.nextElement()).serialize(enc)) ;
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any already in the list, so existing entries are
        // kept.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnConjunctionSncInfo tmp = new QAsnConjunctionSncInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        // An empty list prints the header line, then indent spaces and '}'; with indent 0 that is
        // "{ -- SEQUENCE OF --" followed by "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnConjunctionSncInfo)e.nextElement()).print(os, indent + 2);
            // Only the last element gets a bare newline; earlier ones get the comma and newline at
            // the start of the next pass.
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
