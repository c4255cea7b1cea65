/*
 * Keeps an ordered list of QAsnExPfmBsMonTime records in a raw Vector and encodes, decodes and
 * prints it as a sequence-of. Each element is handled by the record's own methods. Every element
 * has to be a QAsnExPfmBsMonTime, because each method casts elements to that type.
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
 * PM起始与结束时间信息列表
 */


@Deprecated public class QAsnExPfmBsMonTimeList extends Vector implements FStruct
{
	public QAsnExPfmBsMonTimeList()
	{
	}

	public QAsnExPfmBsMonTimeList(QAsnExPfmBsMonTimeList arg)
	{
		// The copy holds the same element objects as arg, not new ones.
		for (Enumeration e=arg.elements(); e.hasMoreElements();) addElement((QAsnExPfmBsMonTime)e.nextElement());
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

        // Elements are encoded in list order between the serializeSequenceOf and finishedBy calls;
        // an empty list writes an empty sequence-of.
        Enumeration e=elements();
        QAsnExPfmBsMonTime e2 ;
		while ( e.hasMoreElements() )
        {
            e2 = (QAsnExPfmBsMonTime)e.nextElement();
            e2.serialize(enc);
        }

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Records are read until finishedBy reports that the sequence-of is used up. Each one is
		// appended after any elements already in the list.
		while ( ! dec.finishedBy(seq_of_nr) )
		{
		
			QAsnExPfmBsMonTime tmp = new QAsnExPfmBsMonTime();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		int ii;
		boolean nonePrinted = true;

		os.println("-- asn file name: QAsnExPfmBsMonTimeList --");

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// nonePrinted puts commas only between elements. The last element is followed by a
			// newline, and an empty list prints only the header lines and "}".
			if ( ! nonePrinted ) os.println(',');

			nonePrinted = false;

			for (ii=0; ii<indent+2; ii++) { os.print(' '); }

			((QAsnExPfmBsMonTime)e.nextElement()).print(os,indent+2);

			if ( ! e.hasMoreElements() ) os.println();
		}

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
