/*
 * Carries a user identifier and a device identifier as one encoded sequence, and renders them as
 * indented text. serialize opens the sequence, writes both integers, then closes it by passing the
 * number it got back to finishedBy. deserialize reads the integers in that same order, so the two
 * methods must change together.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteDeviceReq implements FStruct { 

	public BigInteger	iUserID;

	public BigInteger	iDevID;



	public AsnDeleteDeviceReq() {
	}

	/**
	 * Shares the BigInteger references, which is enough because BigInteger values are immutable.
	 */
	public AsnDeleteDeviceReq(AsnDeleteDeviceReq arg) {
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
	 * Both fields must be non-null, since each is printed through toString. With indent 0, iUserID
	 * 5 and iDevID 7, the output is four lines ending in a bare } with no newline after it.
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
