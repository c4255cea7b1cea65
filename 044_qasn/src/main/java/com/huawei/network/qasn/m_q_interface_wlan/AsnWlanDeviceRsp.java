/*
 * Carries a user identifier, a nested list of device records and an error code, encoded as one
 * sequence with the list as an inner sequence-of. serialize and deserialize hand the encoder or
 * decoder to the list between the two integers, so the list's encoding sits in the middle of this
 * sequence.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnWlanDeviceRsp implements FStruct { 

	public BigInteger	iUserID;

	public AsnWlanDeviceInfoList	lstDevIDList;

	public BigInteger	iErrorCode;



	/**
	 * Creates the list up front because deserialize fills the existing list rather than assigning
	 * a new one. Without it, deserialize would throw NullPointerException.
	 */
	public AsnWlanDeviceRsp() {
		lstDevIDList = new AsnWlanDeviceInfoList();
	}

	public AsnWlanDeviceRsp(AsnWlanDeviceRsp arg) {
		iUserID = arg.iUserID;
		// Builds a new list, but through that list's copy constructor it shares the device records
		// themselves with arg.
		lstDevIDList = new AsnWlanDeviceInfoList(arg.lstDevIDList);
		iErrorCode	= arg.iErrorCode;
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(iUserID);
		lstDevIDList.serialize(enc);
		enc.serializeInteger(iErrorCode);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		iUserID	= (BigInteger)dec.deserializeInteger();
		lstDevIDList.deserialize(dec);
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
		os.print( "lstDevIDList = " );
		// The nested list starts on its label's line and is given indent+2, so its closing } lines
		// up with the other field labels.
		lstDevIDList.print(os, indent+2);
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
