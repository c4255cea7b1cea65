/*
 * Keeps an ordered list of QAsnExNEMonTimeInfo records in a raw Vector and encodes, decodes and
 * prints it as a sequence-of, handing each element to the record's own serialize, deserialize and
 * print. Every element has to be a QAsnExNEMonTimeInfo, because each method casts elements to that
 * type.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated public class QAsnExNEMonTimeInfoList extends Vector implements FStruct
{
	public QAsnExNEMonTimeInfoList()
	{
	}

	public QAsnExNEMonTimeInfoList(QAsnExNEMonTimeInfoList arg)
	{
		// The copy holds the same element objects as arg, not new ones.
		for (Enumeration e=arg.elements(); e.hasMoreElements();) addElement((QAsnExNEMonTimeInfo)e.nextElement());
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for ( Enumeration e=elements(); e.hasMoreElements(); ) ((QAsnExNEMonTimeInfo)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Records are read until finishedBy reports that the sequence-of is used up. Each one is
		// appended after any elements already in the list, and an empty sequence adds nothing.
		while ( ! dec.finishedBy(seq_of_nr) )
		{
		
			QAsnExNEMonTimeInfo tmp = new QAsnExNEMonTimeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		int ii;
		boolean nonePrinted = true;

		os.println("-- asn file name: QAsnExNEMonTimeInfoList --");

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// nonePrinted puts commas only between elements. For two elements the output is the
			// first element, a comma and newline, the second element, a newline, then "}". An
			// empty list prints only the header lines and "}".
			if ( ! nonePrinted ) os.println(',');

			nonePrinted = false;

			for (ii=0; ii<indent+2; ii++) { os.print(' '); }

			((QAsnExNEMonTimeInfo)e.nextElement()).print(os,indent+2);

			if ( ! e.hasMoreElements() ) os.println();
		}

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
