/*
 * An ordered list of QAsnLinkPortByNePair entries, kept in a Vector. It encodes as a SEQUENCE OF
 * by writing each entry in index order between an opening call and finishedBy. It decodes by
 * appending new entries until the decoder reports the end of that sequence. print shows each entry
 * as an indented block, separated by commas.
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
*   QAsnLinkPortByNePairList ::= SEQUENCE OF
*    QAsnLinkPortByNePair
*/
public class QAsnLinkPortByNePairList extends Vector implements FStruct {

	/**
	 * Default constructor.
	 */
	public QAsnLinkPortByNePairList () {
	}
	/**
	 * Copy constructor.
	 */
	public QAsnLinkPortByNePairList (QAsnLinkPortByNePairList arg) {
		// Shallow copy: the new list holds the same entry objects as arg, so changes to an entry
		// show in both lists. An element of another type throws ClassCastException.
		Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) {
			this.addElement ((QAsnLinkPortByNePair)e.nextElement ());
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf ();
		Enumeration e = this.elements ();
		while (e.hasMoreElements ()) {
			((QAsnLinkPortByNePair)e.nextElement ()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}
	public void deserialize (Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf ();
		// Entries are appended after any already present until finishedBy returns true. The list
		// is never cleared first.
		while (! dec.finishedBy (seq_of_nr)) {
			QAsnLinkPortByNePair tmp = new QAsnLinkPortByNePair ();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent) {
		// Ensures a comma is printed only before the second and later entries.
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

			((QAsnLinkPortByNePair)e.nextElement ()).print (os, indent + 2);
			// A newline follows only the last entry, so the closing brace starts its own line.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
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
