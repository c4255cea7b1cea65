/*
 * An ordered list of QAsnLinkInfo records, kept in a Vector. It encodes as a SEQUENCE OF by
 * writing each element in index order between an opening call and finishedBy. It decodes by
 * appending new records until the decoder reports the end of that sequence. print shows each
 * element as an indented block, separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
*   QAsnLinkInfoList ::= SEQUENCE OF
*    QAsnLinkInfo
*/
public class QAsnLinkInfoList extends Vector implements FStruct {

	/**
	 * Default constructor.
	 */
	public QAsnLinkInfoList () {
	}
	/**
	 * Copy constructor.
	 */
	public QAsnLinkInfoList (QAsnLinkInfoList arg) {
		// Shallow copy: the new list holds the same QAsnLinkInfo objects as arg, so changing an
		// element changes it in both lists. An element of another type throws ClassCastException.
		Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) {
			this.addElement ((QAsnLinkInfo)e.nextElement ());
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		// The number returned here ties the closing finishedBy call to this opening.
		int seq_of_nr = enc.serializeSequenceOf ();
		Enumeration e = this.elements ();
		while (e.hasMoreElements ()) {
			((QAsnLinkInfo)e.nextElement ()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}
	public void deserialize (Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf ();
		// finishedBy is the loop test. Records are appended after any existing elements until it
		// returns true, so an empty sequence adds nothing.
		while (! dec.finishedBy (seq_of_nr)) {
			QAsnLinkInfo tmp = new QAsnLinkInfo ();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent) {
		// Tracks the first element so that commas go only between elements.
		boolean nonePrinted = true;

		os.println ("{ -- SEQUENCE OF --");

		Enumeration e = this.elements ();
		while (e.hasMoreElements ()) {

			if (!nonePrinted) {
				os.println (',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}

			((QAsnLinkInfo)e.nextElement ()).print (os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		// An empty list prints the header line and then the closing brace at indent.
		for (int ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');
	}

	public void print (PrintStream os) {
		this.print (os, 0);
	}

	/**
	 * Return string representation of this message.
	 * For logging and debugging purposes.
	 */
	@Override
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		this.print (ps);
		ps.close ();
		return baos.toString ();
	}

}
