/*
 * Keeps an ordered list of QAsnExPfmBsThreshold entries in a raw Vector and encodes, decodes and
 * prints it as a sequence-of, handing each element to the entry's own methods. Every element has
 * to be a QAsnExPfmBsThreshold, because each method casts elements to that type.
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
 * 管理门限专用列表
 */


@Deprecated public class QAsnExPfmBsThresholdList extends Vector implements FStruct
{
	public QAsnExPfmBsThresholdList()
	{
	}

	public QAsnExPfmBsThresholdList(QAsnExPfmBsThresholdList arg)
	{
		// The copy holds the same threshold objects as arg, so changing an element's arrays is
		// visible through both lists.
		for (Enumeration e=arg.elements(); e.hasMoreElements();) addElement((QAsnExPfmBsThreshold)e.nextElement());
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for ( Enumeration e=elements(); e.hasMoreElements(); ) ((QAsnExPfmBsThreshold)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Entries are read until finishedBy reports that the sequence-of is used up. Each one is
		// appended after any elements already in the list.
		while ( ! dec.finishedBy(seq_of_nr) )
		{
		
			QAsnExPfmBsThreshold tmp = new QAsnExPfmBsThreshold();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		int ii;
		boolean nonePrinted = true;

		os.println("-- asn file name: QAsnExPfmBsThresholdList --");

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// nonePrinted puts commas only between elements. The last element is followed by a
			// newline, and an empty list prints only the header lines and "}".
			if ( ! nonePrinted ) os.println(',');

			nonePrinted = false;

			for (ii=0; ii<indent+2; ii++) { os.print(' '); }

			((QAsnExPfmBsThreshold)e.nextElement()).print(os,indent+2);

			if ( ! e.hasMoreElements() ) os.println();
		}

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
