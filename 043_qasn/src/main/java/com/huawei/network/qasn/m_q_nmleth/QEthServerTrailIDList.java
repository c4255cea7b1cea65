package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 以太Server ID列表.
 */
public class QEthServerTrailIDList extends java.util.Vector
		implements
      		FStruct {

	/** Public Constructor for QEthServerTrailIDList. */
	public QEthServerTrailIDList() {
		super();
	}

	/**
	 * Cloning Constructor for QEthServerTrailIDList.
	 *
	 * @param arg QEthServerTrailIDList
	 */
	public QEthServerTrailIDList(QEthServerTrailIDList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// BigInteger is immutable, so sharing elements still gives an independent list.
			addElement((BigInteger) e.nextElement());
		}
	}

	/**
	 * Write this QEthServerTrailIDList object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
		
			// A null element is passed to the encoder as is.
			enc.serializeInteger((BigInteger) e.nextElement());
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Read a QEthServerTrailIDList object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		while (!dec.finishedBy(seq_of_nr)) {
		
			// Whatever the decoder returns, including null, is added, so the list length matches
			// the encoded count.
			BigInteger tmp = dec.deserializeInteger();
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
			// Printing calls toString on each element, so a null ID throws NullPointerException
			// here.
			os.print(((BigInteger) e.nextElement()).toString());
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
