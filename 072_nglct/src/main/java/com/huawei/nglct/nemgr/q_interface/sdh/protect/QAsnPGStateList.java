package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Automatically generated source from ASN code. Do not edit!
 */
@Deprecated
public class QAsnPGStateList extends Vector implements FStruct {
	/**
	 * Default constructor: generate an empty sequence of records of
	 * QAsnPGState.
	 */
	public QAsnPGStateList() {
		super();
	}

	/**
	 * Constructor that creates a copy of another actual object. The
	 * records themselves are shared, not copied.
	 * 
	 * @param arg
	 *            source for creating copy
	 */
	public QAsnPGStateList(QAsnPGStateList arg) {
		super();
		Enumeration seq1_enum = arg.elements();
		while (seq1_enum.hasMoreElements()) {
			super.addElement((QAsnPGState) seq1_enum.nextElement());
		}
	}

	/**
	 * Serialize structure into octet sequence.
	 * 
	 * @param enc
	 *            encoder to where serialized bytes should be written
	 * @throws FStruException
	 *             if error
	 */
	public void serialize(Encoder enc) throws FStruException {
		int len = enc.serializeSequenceOf();
		Enumeration seq1_enum = elements();

		while (seq1_enum.hasMoreElements()) {
			((QAsnPGState) seq1_enum.nextElement()).serialize(enc);
		}
		enc.finishedBy(len);
	}

	/**
	 * Deserialize octet sequence into actual object.
	 * 
	 * @param dec
	 *            decoder from where data is read
	 * @throws FStruException
	 *             if error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int len = dec.deserializeSequenceOf();

		while (!dec.finishedBy(len)) {
			QAsnPGState tmp = new QAsnPGState();
			tmp.deserialize(dec);
			super.addElement(tmp);
		}
	}

	/**
	 * Print string value of actual object to stream.
	 * 
	 * @param os
	 *            stream to where value should be printed
	 * @param indent
	 *            indent to add to lines
	 */
	public void print(PrintStream os, int indent) {
		// print source ASN file name
		os.println("-- asn file name: QAsnPGStateList --");

		boolean f = true; // flag used to know when print the separator in SEQ
							// OF records
		os.println("{ -- SEQUENCE OF --");
		Enumeration seq1_enum = elements();

		while (seq1_enum.hasMoreElements()) {
			if (!f) {
				os.println(',');
			} else {
				f = false;
			}
			// indent element
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			((QAsnPGState) seq1_enum.nextElement()).print(os, indent + 2);
			if (!seq1_enum.hasMoreElements()) {
				os.println();
			}
		}
		// print closing brace
		for (int i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print string value of actual object to stream.
	 * 
	 * @param os
	 *            stream to where value should be printed
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
