/*
 * Carries a user identifier, a device identifier and an error code as one encoded sequence, with
 * an indented text form. serialize writes the three integers in field order between the sequence
 * start and finishedBy. deserialize reads them back in that same order, so adding or moving a
 * field means editing both methods.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteDeviceRsp implements FStruct { 

	public BigInteger	iUserID;

	public BigInteger	iDevID;

	public BigInteger	iErrorCode;



	public AsnDeleteDeviceRsp() {
	}

	/**
	 * Copies the three references; BigInteger is immutable, so sharing them keeps the copy
	 * independent.
	 */
	public AsnDeleteDeviceRsp(AsnDeleteDeviceRsp arg) {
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

	/**
	 * Each field must be non-null. Every field line starts with indent+2 spaces, and every line
	 * but the last ends with a comma. At indent 4 the closing } sits 4 spaces in, under the
	 * caller's own label.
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
		os.print( "iErrorCode = " );
		os.print( iErrorCode.toString() );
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
