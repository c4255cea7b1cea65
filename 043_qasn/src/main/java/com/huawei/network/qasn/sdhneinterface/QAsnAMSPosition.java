package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSPosition definition.
 * 
 */
public class QAsnAMSPosition implements FStruct {
	// constructor
	public QAsnAMSPosition() {
	}

	// copy constructor
	public QAsnAMSPosition(QAsnAMSPosition arg) {
		// Copying the references is enough, since BigInteger is immutable.
		xPos = arg.xPos;
		yPos = arg.yPos;
	}

	/**
	 * Data Members
	 */
	public java.math.BigInteger xPos;
	public java.math.BigInteger yPos;

	/**
	 * Methods
	 */

	/* Try to serialize */
	public void serialize(Encoder enc) throws FStruException {
		// xPos goes out before yPos, and deserialize must keep that order.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(xPos);

		enc.serializeInteger(yPos);

		enc.finishedBy(seq_nr);
	}

	/* Try to deserialize */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		xPos = dec.deserializeInteger();

		yPos = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/* Dumps this FStruct object */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		// data member xPos
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("xPos");
		os.print(" = ");

		// xPos and yPos start as null, so printing a fresh position throws until both are
		// assigned.
		os.print(xPos.toString());

		os.println(',');

		// data member yPos
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("yPos");
		os.print(" = ");

		os.print(yPos.toString());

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
} /* end of QAsnAMSPosition */
