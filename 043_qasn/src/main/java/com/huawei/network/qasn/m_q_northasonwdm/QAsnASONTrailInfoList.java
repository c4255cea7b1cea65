/*
 * Holds an ordered, growable list of QAsnASONTrailInfo elements and converts it to and from an
 * encoded SEQUENCE OF. serialize and deserialize wrap the element loop between opening the
 * sequence and calling finishedBy with the number that the opening call returned. toString reuses
 * print.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnASONTrailInfoList extends Vector implements FStruct 
{
public QAsnASONTrailInfoList() {
  super();
}

/**
 * Shares references: each element of l is added as it is, so both lists hold the same
 * QAsnASONTrailInfo objects, and an element of another type throws ClassCastException.
 */
public QAsnASONTrailInfoList(QAsnASONTrailInfoList l)
{
  Enumeration e = l.elements();
  while (e.hasMoreElements()) {
      addElement((QAsnASONTrailInfo) e.nextElement());
  }
}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		  while (e.hasMoreElements()) {
	    ( (QAsnASONTrailInfo) e.nextElement()).serialize(enc);
	  }

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test, so an empty encoded list adds nothing, and decoded elements
		// are appended after any already held.
		while(!dec.finishedBy(seq_of_nr)) {
			final QAsnASONTrailInfo tmp = new QAsnASONTrailInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();

		while(e.hasMoreElements())
		{
			// A comma line goes before every element but the first. At indent 0 two elements print
			// as the header, the first element, a comma line, the second element, then a closing
			// brace on its own line.
			if (!nonePrinted) {
		        os.println(',');
			}

			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			( (QAsnASONTrailInfo) e.nextElement()).print(os, indent+2);

			if (!e.hasMoreElements()) os.println();
		}

		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)  {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
