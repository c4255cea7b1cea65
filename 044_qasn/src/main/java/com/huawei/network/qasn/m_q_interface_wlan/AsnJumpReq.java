/*
 * Packs a user identifier and a device identifier into one encoded sequence and prints them as
 * indented text. The number returned when the sequence is opened is handed back to finishedBy.
 * deserialize reads the integers in the order serialize writes them.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnJumpReq implements FStruct { 

	public BigInteger	iUserID;

	public BigInteger	iDevID;



	public AsnJumpReq() {
	}

	/**
	 * Copies references only; the BigInteger values are immutable.
	 */
	public AsnJumpReq(AsnJumpReq arg) {
		iUserID	= arg.iUserID;
		iDevID	= arg.iDevID;
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		iUserID	= (BigInteger)dec.deserializeInteger();
		iDevID	= (BigInteger)dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * Expects both fields to be set. The opening line gets no indent of its own, so a caller
	 * nesting this value writes its indent before calling.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println( "{ -- SEQUENCE --" );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iUserID = " );
		os.print( iUserID.toString() );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iDevID = " );
		os.print( iDevID.toString() );
		os.println(  );
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os, 0 );
	}


	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);

		print (ps); ps.close();
		return (baos.toString());
	}
}
