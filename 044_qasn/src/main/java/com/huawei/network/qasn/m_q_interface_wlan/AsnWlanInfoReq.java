/*
 * Carries three integers, iUserID, iDevID and iIfID, as one encoded sequence and prints them as
 * indented text. They are written and read in that order between the sequence start and
 * finishedBy. Reordering them in only one of the two methods would assign decoded values to the
 * wrong fields.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnWlanInfoReq implements FStruct { 

	public BigInteger	iUserID;

	public BigInteger	iDevID;

	public BigInteger	iIfID;



	public AsnWlanInfoReq() {
	}

	/**
	 * Copies references only; the BigInteger values are immutable.
	 */
	public AsnWlanInfoReq(AsnWlanInfoReq arg) {
		iUserID	= arg.iUserID;
		iDevID	= arg.iDevID;
		iIfID	= arg.iIfID;
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.serializeInteger(iIfID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		iUserID	= (BigInteger)dec.deserializeInteger();
		iDevID	= (BigInteger)dec.deserializeInteger();
		iIfID	= (BigInteger)dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * All three fields must be non-null. With indent 2 and values 1, 2 and 3, the field lines
	 * start with 4 spaces, the first two end in commas, and the closing } is preceded by 2 spaces.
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
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iIfID = " );
		os.print( iIfID.toString() );
		os.println(  );
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os, 0 );
	}


	/**
	 * Renders through print with indent 0 into a byte buffer; close flushes the PrintStream before
	 * the bytes are read back as text.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);

		print (ps); ps.close();
		return (baos.toString());
	}
}
