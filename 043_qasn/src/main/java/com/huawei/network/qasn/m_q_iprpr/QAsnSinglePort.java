/*
 * Describes a single port by neID, slotID and portID plus a portType and a pairID, and encodes or
 * decodes these five integers as one sequence. Unlike the request classes beside it, it has no
 * userID field, so its sequence starts with neID. serialize and deserialize must visit the fields
 * in the same order. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSinglePort implements FStruct {

    public int neID = (-(int)1L);
	public int slotID = (-(int)1L);		
	public int portID = (-(int)1L);
			
	/**
	 * portType and pairID are carried as plain integers with the same -1 default as the ids, and
	 * nothing here checks their values.
	 */
	public int portType = (-(int)1L);	
	public int pairID = (-(int)1L);

	public QAsnSinglePort() {
	}

	public QAsnSinglePort(QAsnSinglePort arg) {
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		this.portType = arg.portType;
		this.pairID = arg.pairID;
	}

	public void serialize(Encoder enc) throws FStruException {
		// Opens the sequence, and the returned number must be passed to finishedBy after the last
		// field is written.
		final int seq_nr = enc.serializeSequence();


		enc.serializeInteger(BigInteger.valueOf((long)this.neID));
		enc.serializeInteger(BigInteger.valueOf((long)this.slotID));
		enc.serializeInteger(BigInteger.valueOf((long)this.portID));
		enc.serializeInteger(BigInteger.valueOf((long)this.portType));
		enc.serializeInteger(BigInteger.valueOf((long)this.pairID));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		BigInteger bi;
	

		// Each read matches the field written in the same position by serialize, and a null result
		// keeps the field's current value.
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.neID = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.slotID = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.portID = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.portType = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.pairID = (bi.intValue());
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints an opening line, then each field on its own line indented by indent+2 spaces, then
	 * the closing brace indented by indent spaces; with indent 0, the fields get two spaces and
	 * the brace none.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("slotID = ");
		os.print(this.slotID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("portID = ");
		os.print(this.portID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("portType = ");
		os.print(this.portType);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("pairID = ");
		os.print(this.pairID);
		os.println();

		for (ii=0; ii<indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The stream writes into an in-memory buffer, so the text goes only to the returned
		// String.
		final PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
