/*
 * Keeps an ordered list of QAsnExPfmBsObjForThr entries in a raw Vector and encodes, decodes and
 * prints it as a sequence-of, handing each element to the entry's own methods. Every element has
 * to be a QAsnExPfmBsObjForThr, because each method casts elements to that type.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PM管理对象管理门限专用结构列表
 */


@Deprecated public class QAsnExPfmBsObjForThrList extends Vector implements FStruct
{
	public QAsnExPfmBsObjForThrList()
	{
	}

	public QAsnExPfmBsObjForThrList(QAsnExPfmBsObjForThrList arg)
	{
		// The copy holds the same element objects as arg, not new ones.
		for (Enumeration e=arg.elements(); e.hasMoreElements();) addElement((QAsnExPfmBsObjForThr)e.nextElement());
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for ( Enumeration e=elements(); e.hasMoreElements(); ) ((QAsnExPfmBsObjForThr)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Entries are read until finishedBy reports that the sequence-of is used up. Each decoded
		// entry is appended after any elements already in the list, and an empty sequence adds
		// nothing.
		while ( ! dec.finishedBy(seq_of_nr) )
		{
		
			QAsnExPfmBsObjForThr tmp = new QAsnExPfmBsObjForThr();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		int ii;
		boolean nonePrinted = true;

		os.println("-- asn file name: QAsnExPfmBsObjForThrList --");

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// nonePrinted puts commas only between elements. For two elements the output is the
			// first entry, a comma and newline, the second entry, a newline, then "}".
			if ( ! nonePrinted ) os.println(',');

			nonePrinted = false;

			for (ii=0; ii<indent+2; ii++) { os.print(' '); }

			((QAsnExPfmBsObjForThr)e.nextElement()).print(os,indent+2);

			if ( ! e.hasMoreElements() ) os.println();
		}

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
