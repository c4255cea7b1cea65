package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSErrorReasonList structure
 * 
 * <pre>
 * 
 *  QAsnAMSErrorReasonList ::= SEQUENCE OF QAsnAMSErrorReason; 
 * 
 * </pre>
 */
public class QAsnAMSErrorReasonList extends Vector implements FStruct {
	// constructors

	/**
	 * Default constructor. Constructs an object of type QAsnAMSErrorReasonList
	 */
	public QAsnAMSErrorReasonList() {
	}

	/**
	 * Copy constructor. Constructs an object of type QAsnAMSErrorReasonList and
	 * adds the elements of a given QAsnAMSErrorReasonList object.
	 * 
	 * @param arg
	 *            : A QAsnAMSErrorReasonList object, which elements are added to
	 *            the constructed object.
	 */
	public QAsnAMSErrorReasonList(QAsnAMSErrorReasonList arg) {
		// Elements are shared with the source list rather than deep-copied.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAMSErrorReason) e.nextElement());
		}
	}

	// method section

	/**
	 * Serializes QAsnAMSErrorReasonList object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnAMSErrorReason, or the cast throws ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnAMSErrorReason) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes QAsnAMSErrorReasonList object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Entries are appended, so any elements already in the list are kept.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads until the decoder reports the sequence has ended; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAMSErrorReason tmp;
			tmp = new QAsnAMSErrorReason();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints contents of object type QAsnAMSErrorReasonList to PrintStream.
	 * 
	 * @param os
	 *            : PrintStream.
	 * @param indent
	 *            : Number of blanks used for indent if any line.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// The comma goes between elements, and a newline follows only the last element.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			((QAsnAMSErrorReason) e.nextElement()).print(os, (indent + 2));
			// Checked after nextElement, so this is true only once the final element has been
			// printed.
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type QAsnAMSErrorReasonList.
	 * 
	 * @return A string representing QAsnAMSErrorReasonList object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
