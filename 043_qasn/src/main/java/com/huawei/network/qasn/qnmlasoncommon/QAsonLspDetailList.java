/*
 * A Vector of QAsonLspDetail records encoded as a sequence-of. serialize writes the records in
 * vector order between serializeSequenceOf and finishedBy. deserialize appends newly decoded
 * records until the decoder's finishedBy reports the end. print separates the records with commas.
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

public class QAsonLspDetailList
extends Vector
implements FStruct
{

	public QAsonLspDetailList()
    {
	}

	public QAsonLspDetailList(QAsonLspDetailList arg)
	{
		// Adds the same record references, so the copy and arg share their QAsonLspDetail objects.
		for(Enumeration e = arg.elements(); e.hasMoreElements(); )
			addElement((QAsonLspDetail)e.nextElement());
	}

    public void serialize(Encoder enc)
    	throws FStruException
    {
    	int seq_of_nr = enc.serializeSequenceOf();
		// Each record is serialized in the update clause, after hasMoreElements confirms one
		// remains.
		for(Enumeration e = elements(); e.hasMoreElements();
			((QAsonLspDetail)e.nextElement()).serialize(enc));
		enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    	throws FStruException
    {
    	int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded records are appended to the existing contents; nothing is cleared first.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsonLspDetail tmp = new QAsonLspDetail();
			tmp.deserialize(dec);
			addElement(tmp);
		}
    }

	public void print(PrintStream os, int indent)
    {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// Commas go only between records, and a newline follows the last one. An empty list prints
		// only the header and "}".
		for(Enumeration e = elements(); e.hasMoreElements(); )
			if (e.hasMoreElements()) {
				if (!nonePrinted)
					os.println(',');
				nonePrinted = false;
				for(int ii = 0; ii < indent+2; ii++)
					os.print(' ');
				((QAsonLspDetail)e.nextElement()).print(os, indent+2);
				if (!e.hasMoreElements())
					os.println();
    		}
		for(int ii = 0; ii < indent; ii++)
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
