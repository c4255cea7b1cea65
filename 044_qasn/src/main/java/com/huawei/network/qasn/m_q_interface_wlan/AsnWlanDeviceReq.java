/*
 * Carries a user identifier and a query code as one encoded sequence, with an indented text form.
 * Both integers are written and read in the same order between the sequence start and finishedBy,
 * so the two methods must change together.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnWlanDeviceReq implements FStruct { 

	public BigInteger	iUserID;

	public BigInteger	iQueryCode;



	public AsnWlanDeviceReq() {
	}

	/**
	 * Shares the references; BigInteger values are immutable.
	 */
	public AsnWlanDeviceReq(AsnWlanDeviceReq arg) {
		iUserID		= arg.iUserID;
		iQueryCode	= arg.iQueryCode;
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(iUserID);
		enc.serializeInteger(iQueryCode);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		iUserID		= (BigInteger)dec.deserializeInteger();
		iQueryCode	= (BigInteger)dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * Both fields must be non-null. With indent 0, iUserID 3 and iQueryCode 0, the output is four
	 * lines: the header, "  iUserID = 3,", "  iQueryCode = 0" and }.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println( "{ -- SEQUENCE --" );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iUserID = " );
		os.print( iUserID.toString() );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iQueryCode = " );
		os.print( iQueryCode.toString() );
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
