/*
 * Holds a request of four integer ids plus an action code, and encodes or decodes them as one
 * sequence of five integers. The fixed order is userID, neID, slotID, portID, action, in both
 * directions. A field keeps its previous value when the decoder returns no integer for it. print
 * writes an indented text form with one field per line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRProtocolEnableReq implements FStruct {

    public int userID = (-(int)1L);	
	public int neID = (-(int)1L);	
	public int slotID = (-(int)1L);	
	public int portID = (-(int)1L);	
	/**
	 * Like the id fields, action defaults to -1, and no code here checks its value.
	 */
	public int action = (-(int)1L);

	public QAsnSetRPRProtocolEnableReq() {
	}

	public QAsnSetRPRProtocolEnableReq(QAsnSetRPRProtocolEnableReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		// All fields are primitives, so a plain field-by-field copy fully separates the two
		// objects.
		this.action = arg.action;
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf((long)this.userID));
		enc.serializeInteger(BigInteger.valueOf((long)this.neID));
		enc.serializeInteger(BigInteger.valueOf((long)this.slotID));
		enc.serializeInteger(BigInteger.valueOf((long)this.portID));
		// Each int is widened to long before BigInteger.valueOf, so negative values such as the -1
		// default are encoded with their sign.
		enc.serializeInteger(BigInteger.valueOf((long)this.action));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		BigInteger bi;

		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.userID = (bi.intValue());
		}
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
			// intValue cuts values outside int range to their low 32 bits; for example, 2147483648
			// becomes -2147483648.
			this.action = (bi.intValue());
		}

		// Closes the sequence opened above with its returned number, and the five reads before it
		// must match the writes in serialize.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');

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
		os.print("action = ");
		os.print(this.action);
		// Printing a newline without a comma marks action as the last field of the sequence.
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
		final PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
