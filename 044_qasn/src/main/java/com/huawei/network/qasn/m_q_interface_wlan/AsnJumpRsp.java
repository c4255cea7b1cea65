/*
 * Holds a user identifier, a device identifier and an error code, and encodes them as one
 * sequence. serialize and deserialize walk the fields in the same order between the sequence start
 * and finishedBy. print and toString need every field non-null, because each goes through
 * BigInteger.toString.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnJumpRsp implements FStruct { 

	public BigInteger	iUserID;

	public BigInteger	iDevID;

	public BigInteger	iErrorCode;



	public AsnJumpRsp() {
	}

	/**
	 * A shallow copy, which suffices because BigInteger is immutable.
	 */
	public AsnJumpRsp(AsnJumpRsp arg) {
		iUserID		= arg.iUserID;
		iDevID		= arg.iDevID;
		iErrorCode	= arg.iErrorCode;
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.serializeInteger(iErrorCode);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		iUserID		= (BigInteger)dec.deserializeInteger();
		iDevID		= (BigInteger)dec.deserializeInteger();
		iErrorCode	= (BigInteger)dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println( "{ -- SEQUENCE --" );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iUserID = " );
		os.print( iUserID.toString() );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iDevID = " );
		os.print( iDevID.toString() );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iErrorCode = " );
		os.print( iErrorCode.toString() );
		os.println(  );
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os, 0 );
	}


	/**
	 * Prints into an in-memory stream, and closing the PrintStream flushes it before the bytes
	 * become a String in the platform default charset. For iUserID 1, iDevID 2 and iErrorCode 0,
	 * the result is five lines ending in } with no trailing newline.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);

		print (ps); ps.close();
		return (baos.toString());
	}
}
