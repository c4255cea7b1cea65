/*
 * Holds an ordered list of QAsnCorbaTPIndex elements and converts it to and from a sequence-of
 * encoding. Each element handles its own encoding, decoding and printing. Serialize writes the
 * elements in order between the open call and the closing call, which share one number.
 * Deserialize keeps building and decoding new elements until the decoder reports that number
 * finished.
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

public class QAsnCorbaTPIndexList
	extends
		Vector
	implements
		FStruct
{

    public QAsnCorbaTPIndexList()
    {
    }

    public QAsnCorbaTPIndexList(QAsnCorbaTPIndexList arg)
    {
        // Adds the same element objects rather than copies, so a change to an element shows
        // through both lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnCorbaTPIndex)e.nextElement())) ;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // The cast makes any element that is not a QAsnCorbaTPIndex fail with ClassCastException
        // partway through encoding.
        for (Enumeration e = this.elements(); e.hasMoreElements(); ((QAsnCorbaTPIndex)e.nextElement()).serialize(enc)) ;
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are added after any existing ones, so reusing a filled list gives old plus
        // decoded entries.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnCorbaTPIndex tmp = new QAsnCorbaTPIndex();
            tmp.deserialize(dec);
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

            ((QAsnCorbaTPIndex)e.nextElement()).print(os, indent + 2);
            // The last element closes its line without a comma, and the closing brace is then
            // indented to the caller's level.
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
