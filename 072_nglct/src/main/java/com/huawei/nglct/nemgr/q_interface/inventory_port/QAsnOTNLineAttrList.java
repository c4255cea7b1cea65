/*
 * Keeps QAsnOTNLineAttr items in a raw Vector and encodes them as a SEQUENCE OF, one element after
 * another. deserialize reads elements until the decoder reports the sequence finished and appends
 * each to the vector. Every member casts elements to QAsnOTNLineAttr, so any other object in the
 * vector causes a ClassCastException when it is copied, encoded or printed.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnOTNLineAttrList extends Vector implements FStruct
{
	public QAsnOTNLineAttrList() {}

    public QAsnOTNLineAttrList(QAsnOTNLineAttrList arg)
	{
        // shallow copy: the element objects are shared with arg
        for(Enumeration e = arg.elements() ; e.hasMoreElements() ;)
		{
            addElement((QAsnOTNLineAttr)e.nextElement());
        }
    }

	public void serialize(Encoder enc) throws FStruException
	{
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = elements(); e.hasMoreElements(); )
		{
            ((QAsnOTNLineAttr)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

	public void deserialize(Decoder dec) throws FStruException
	{
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here: an empty SEQUENCE OF adds nothing, and decoded
        // elements are appended after any already in the vector.
        while(!dec.finishedBy(seq_of_nr))
		{
            QAsnOTNLineAttr tmp = new QAsnOTNLineAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnOTNLineAttrList --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

		for(Enumeration e = elements() ; e.hasMoreElements() ;)
		{
            // Commas go only between elements and a newline follows the last, so an empty list
            // prints the header and the two braces alone.
            if(!nonePrinted) os.println(',');
			nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnOTNLineAttr)e.nextElement()).print(os, indent + 2);

            if(!e.hasMoreElements()) os.println();
        }

        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

	public void print(PrintStream os)
	{
        print(os, 0);
    }
}
