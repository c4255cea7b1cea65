/*
 * A growable list of QAsnTunnelIdForPw elements that is encoded and decoded as a sequence-of.
 * serialize writes each element in list order inside one sequence-of. deserialize creates, decodes
 * and appends elements until the Decoder reports the sequence-of is finished. print writes the
 * elements as indented, comma-separated blocks, and toString captures that text.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends raw Vector, so any object can be added, but serialize and print cast each element to
 * QAsnTunnelIdForPw.
 */
public class QAsnTunnelIdForPwList
    extends Vector
    implements FStruct
{
    public QAsnTunnelIdForPwList()
    {
    }

    public QAsnTunnelIdForPwList(QAsnTunnelIdForPwList arg)
    {
        // The new list holds the same element objects as arg, in the same order.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnTunnelIdForPw)(QAsnTunnelIdForPw)e.nextElement());
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number from serializeSequenceOf is passed to finishedBy to close this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTunnelIdForPw)(QAsnTunnelIdForPw)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelIdForPw tmp = new QAsnTunnelIdForPw();
            tmp.deserialize(dec);
            // Decoded elements are appended after any the list already holds.
            addElement(tmp);
        }
    }

	public void  print(PrintStream os, int indent)
	{
		// Tracks the first element, so a comma goes only between elements. For three elements,
		// that is two commas.
		boolean nonePrinted = true;
		int i, ii;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
	    {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (i=0; i<indent+2; i++) os.print(' ');
			((QAsnTunnelIdForPw)(QAsnTunnelIdForPw)e.nextElement()).print(os, indent + 2);
			// Only the last element is followed by a newline. An empty list prints the header line
			// and then the closing brace.
			if (!e.hasMoreElements()) 
				os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

    /**  
     * print in text form to output stream;
     *
     * @param    os  an output stream
     *
     */
	public void  print(PrintStream os)
	{
		print(os, 0);
	}

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return( baos.toString() );
    }
}
