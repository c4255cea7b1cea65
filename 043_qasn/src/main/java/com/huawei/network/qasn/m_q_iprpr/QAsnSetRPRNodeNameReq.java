/*
 * Holds a request of four integer ids plus a nodeName byte array, and encodes or decodes it as one
 * sequence through an Encoder or Decoder. serialize and deserialize walk the fields in the same
 * fixed order (userID, neID, slotID, portID, nodeName), so that order must stay identical in both.
 * print renders an indented text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetRPRNodeNameReq implements FStruct {

    /**
     * Every integer field starts at -1, and that value survives deserialize whenever the decoder
     * yields no integer for the field.
     */
    public int userID = (-(int)1L);	
	public int neID = (-(int)1L);	
	public int slotID = (-(int)1L);	
	public int portID = (-(int)1L);	
	public byte[] nodeName = (null);

	public QAsnSetRPRNodeNameReq() {
	}

	public QAsnSetRPRNodeNameReq(QAsnSetRPRNodeNameReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		// Copies the bytes into a new array, so later edits to either object's nodeName do not
		// reach the other.
		this.nodeName = new byte[arg.nodeName.length];
		System.arraycopy(arg.nodeName, 0, this.nodeName, 0, arg.nodeName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is handed back to finishedBy below to close this same sequence.
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf((long)this.userID));
		enc.serializeInteger(BigInteger.valueOf((long)this.neID));
		enc.serializeInteger(BigInteger.valueOf((long)this.slotID));
		enc.serializeInteger(BigInteger.valueOf((long)this.portID));
		enc.serializeOctetString(this.nodeName);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		BigInteger bi;

		bi = dec.deserializeInteger();
		if ( null != bi ) {
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) would become
			// 5.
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
		// Unlike the integer fields, this is assigned without a null check, so whatever the
		// decoder returns replaces the current array.
		this.nodeName = dec.deserializeOctetString();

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
		os.print("nodeName = ");
		os.print(FStruFormat.convertToString(this.nodeName));
		// The last field ends its line without a comma, and the closing brace below is printed
		// without a trailing newline.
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
		// Closing the PrintStream flushes it before the buffer is read, and baos.toString()
		// decodes the bytes with the platform default charset.
		ps.close();
		return baos.toString();
	}

}
