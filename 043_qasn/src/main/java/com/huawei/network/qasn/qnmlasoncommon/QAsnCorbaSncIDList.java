/*
 * Holds an ordered list of byte arrays and encodes it as a sequence-of octet strings, writing each
 * array directly with the encoder and reading each back until the decoder reports the sequence
 * number finished. Printing shows each array through the shared byte formatter, one per indented
 * line, separated by commas.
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
import net.quarania.util.FStruFormat;

public class QAsnCorbaSncIDList
	extends
		Vector
	implements
		FStruct
{

    public QAsnCorbaSncIDList()
    {
    }

    public QAsnCorbaSncIDList(QAsnCorbaSncIDList arg)
    {
        // The arrays themselves are shared, not cloned, so changing bytes in one list's element
        // changes the other's.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((byte[])e.nextElement())) ;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Writes the elements in list order; the closing call must get the same number that
        // serializeSequenceOf returned.
        for (Enumeration e = this.elements(); e.hasMoreElements(); enc.serializeOctetString((byte[])e.nextElement())) ;
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to any existing contents instead of replacing them.
        while (!dec.finishedBy(seq_of_nr))
        {
            byte tmp[] = dec.deserializeOctetString();
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            // Prints each element as the formatter's string form, indented two spaces past the
            // caller's indent.
            os.print(FStruFormat.convertToString((byte[])e.nextElement()));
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
