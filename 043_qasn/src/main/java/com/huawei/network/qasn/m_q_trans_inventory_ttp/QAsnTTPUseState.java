/*
 * Holds one TTP use-state record made of three integers and encodes it as a SEQUENCE in the fixed
 * order ttpID, ttpType, ttpUseState. deserialize must read the fields back in that same order. The
 * two int fields are widened to BigInteger for the encoder and narrowed back with intValue on
 * decoding, while ttpID stays a BigInteger the whole way.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPUseState implements FStruct {

	public BigInteger ttpID;

	public int ttpType;

	public int ttpUseState;

	public QAsnTTPUseState() {
		// -1 marks an int field that has not been set. deserialize keeps this value when the
		// decoder yields null for that field.
		ttpType = -1;
		ttpUseState = -1;
	}

	public QAsnTTPUseState(QAsnTTPUseState init_arg) {
		// BigInteger is immutable, so sharing the ttpID reference leaves the two objects
		// independent.
		ttpID = init_arg.ttpID;
		ttpType = init_arg.ttpType;
		ttpUseState = init_arg.ttpUseState;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(ttpID);
		enc.serializeInteger(BigInteger.valueOf(ttpType));
		enc.serializeInteger(BigInteger.valueOf(ttpUseState));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ttpID = dec.deserializeInteger();
		BigInteger bi = dec.deserializeInteger();
		// A null from the decoder leaves the old value in place (-1 on a fresh object). intValue
		// keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		if (null != bi)
			ttpType = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			ttpUseState = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("ttpID = ");
		// ttpID must be non-null here, because toString is called on it directly.
		os.print(ttpID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("ttpType = ");
		os.print(ttpType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("ttpUseState = ");
		os.print(ttpUseState);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		// The brace is left without a trailing newline so that a containing list can append its
		// separator.
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
