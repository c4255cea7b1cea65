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
 * QAsnAMSConnectivityNodePairList structure
 * 
 * <pre>
 * 
 *  QAsnAMSConnectivityNodePairList ::= SEQUENCE OF QAsnAMSConnectivityNodePair; 
 * 
 * </pre>
 */
public class QAsnAMSConnectivityNodePairList extends Vector implements FStruct {
	// constructors

	/**
	 * Default constructor. Constructs an object of type
	 * QAsnAMSConnectivityNodePairList
	 */
	public QAsnAMSConnectivityNodePairList() {
	}

	/**
	 * Copy constructor. Constructs an object of type
	 * QAsnAMSConnectivityNodePairList and adds the elements of a given
	 * QAsnAMSConnectivityNodePairList object.
	 * 
	 * @param arg
	 *            : A QAsnAMSConnectivityNodePairList object, which elements are
	 *            added to the constructed object.
	 */
	public QAsnAMSConnectivityNodePairList(QAsnAMSConnectivityNodePairList arg) {
		// Elements are shared with the source list, not copied, so changing a pair in one list
		// changes it in the other.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAMSConnectivityNodePair) e.nextElement());
		}
	}

	// method section

	/**
	 * Serializes QAsnAMSConnectivityNodePairList object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnAMSConnectivityNodePair; any other type added through the
		// Vector API fails with ClassCastException here.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnAMSConnectivityNodePair) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes QAsnAMSConnectivityNodePairList object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Elements are appended to whatever the list already holds, so deserializing into a
		// non-empty list keeps the old entries.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads pairs until the decoder reports the end of this sequence; an empty encoded list
		// adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAMSConnectivityNodePair tmp;
			tmp = new QAsnAMSConnectivityNodePair();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints contents of object type QAsnAMSConnectivityNodePairList to
	 * PrintStream.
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
			// A comma goes before every element except the first, and a newline after the last one
			// only.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			((QAsnAMSConnectivityNodePair) e.nextElement()).print(os,
					(indent + 2));
			if (!e.hasMoreElements())
				os.println();
		}
		// An empty list prints the header line followed directly by the closing brace.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type
	 * QAsnAMSConnectivityNodePairList.
	 * 
	 * @return A string representing QAsnAMSConnectivityNodePairList object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
