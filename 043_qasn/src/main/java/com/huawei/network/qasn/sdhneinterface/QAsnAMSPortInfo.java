package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSPortInfo definition.
 * 
 */
public class QAsnAMSPortInfo implements FStruct {
	// constructor
	public QAsnAMSPortInfo() {
	}

	// copy constructor
	public QAsnAMSPortInfo(QAsnAMSPortInfo arg) {
		// Both fields are immutable BigIntegers, so copying the references gives an independent
		// object.
		portID = arg.portID;
		slotID = arg.slotID;
	}

	/**
	 * Data Members
	 */
	public java.math.BigInteger portID;
	public java.math.BigInteger slotID;

	/**
	 * Methods
	 */

	/* Try to serialize */
	public void serialize(Encoder enc) throws FStruException {
		// portID is written before slotID; deserialize reads them in the same order.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(portID);

		enc.serializeInteger(slotID);

		enc.finishedBy(seq_nr);
	}

	/* Try to deserialize */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		portID = dec.deserializeInteger();

		slotID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/* Dumps this FStruct object */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		// data member portID
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portID");
		os.print(" = ");

		// Printing requires both fields to be set, since a null BigInteger throws
		// NullPointerException here.
		os.print(portID.toString());

		os.println(',');

		// data member slotID
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slotID");
		os.print(" = ");

		os.print(slotID.toString());

		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/* Dumps this FStruct object without indentation */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/* return the dump of this FStruct object in a string */
	@Override
	public String toString() {
		// print out the structure to a byte array output stream
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
} /* end of QAsnAMSPortInfo */
