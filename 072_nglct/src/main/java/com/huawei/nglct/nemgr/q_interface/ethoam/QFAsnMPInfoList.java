package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** The ASN.1 definition of type QFAsnMPInfoList */
@Deprecated
public class QFAsnMPInfoList extends Vector implements FStruct {


	/** The default constructor */
	public QFAsnMPInfoList() {
	}


	/**
	 * The copy constructor; the elements themselves are shared, not copied
	 */
	public QFAsnMPInfoList(final QFAsnMPInfoList arg) {
		// Only references are copied, so changes to an element are seen through both lists.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QFAsnMPInfo)e.nextElement());
		}
	}


	/** The serialize method */
	public void serialize(final Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();){
			((QFAsnMPInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	/** The deserialize method */
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Elements are decoded until the encoded sequence ends. An empty encoding produces an
		// empty list.
		while(! dec.finishedBy(seq_of_nr)) {
			QFAsnMPInfo tmp = new QFAsnMPInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	/** The print method
	 * @param os PrintStream
	 * @param indent int
	 */
	public void print (final PrintStream os, final int indent)
	{
		boolean nonePrinted = true;
		int ii;

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();) {
			// Every element after the first is preceded by a comma and line break, and the last
			// element is followed by a line break, so an empty list prints as just its braces.
			if (! nonePrinted) os.println(',');
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ii++) os.print (' ');
			((QFAsnMPInfo)e.nextElement()).print (os, indent + 2);
			if ( ! e.hasMoreElements() )
				os.println();
		}

		for (ii = 0; ii < indent; ii++) os.print (' ');
		os.print('}');
	}


	/**
	 * The print method, calling print(PrintStream, int) with indent==0
	 * @param os PrintStream
	 */
	public void print (final PrintStream os)
	{
		this.print (os, 0);
	}

}
