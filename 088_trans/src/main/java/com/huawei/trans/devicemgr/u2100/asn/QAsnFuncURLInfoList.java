/*
 * A Vector of QAsnFuncURLInfo entries encoded as a SEQUENCE OF in vector order. It is decoded by
 * appending one new entry per element until the decoder reports the end, and print lists the
 * entries as indented text separated by commas.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFuncURLInfoList extends Vector<QAsnFuncURLInfo>
     implements FStruct
{
	public QAsnFuncURLInfoList()
	{
		super();
	}
	
	public QAsnFuncURLInfoList(QAsnFuncURLInfoList arg)
	{
	    // The new vector holds the same entry objects as the source, so a change made to an entry
	    // shows through both lists.
	    Enumeration<QAsnFuncURLInfo> e = arg.elements();
        
        while (e.hasMoreElements())
            addElement(e.nextElement());
	}
	
	private static final long serialVersionUID = 3034860838911864335L;

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration<QAsnFuncURLInfo> e = elements();
		while (e.hasMoreElements())
			e.nextElement().serialize(enc);
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec)
	throws FStruException
	{
		// Nothing is cleared first, so decoding into a list that already has entries appends the
		// new ones after them.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnFuncURLInfo tmp = new QAsnFuncURLInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration<QAsnFuncURLInfo> e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			e.nextElement().print(os, indent+2);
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
}
