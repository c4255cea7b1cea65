package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 以太Server列表.
 */
public class QEthServerList extends java.util.Vector
		implements
      		FStruct {

	/** Public Constructor for QEthServerList. */
	public QEthServerList() {
		super();
	}

	/**
	 * Cloning Constructor for QEthServerList.
	 *
	 * @param arg QEthServerList
	 */
	public QEthServerList(QEthServerList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// The copy is shallow: both lists hold the same QEthServer objects, so edits to an
			// element affect both.
			addElement((QEthServer) e.nextElement());
		}
	}

	/**
	 * Write this QEthServerList object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The header opened here must be closed by finishedBy with the same number; an empty list
		// writes an empty sequence.
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QEthServer) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Read a QEthServerList object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Each element is decoded into a fresh QEthServer, so optional fields absent on the wire
		// stay null.
		while (!dec.finishedBy(seq_of_nr)) {
		
			QEthServer tmp = new QEthServer();
			tmp.deserialize(dec);
			// Elements are appended, so existing contents of this list are kept before the decoded
			// ones.
			addElement(tmp);
		}
	}

	/**
	 * Print this structure into string .
	 *
	 * @param os dest stream
	 *
	 * @see FStruct
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QEthServer) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Override of Object's toString(). Data is presented in a nicely
	 * formatted manner.
	 *
	 * @return formatted text containing Type specification and values.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
