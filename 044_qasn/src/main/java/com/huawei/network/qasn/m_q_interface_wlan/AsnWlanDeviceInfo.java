/*
 * Describes one device by an integer identifier and five byte-array fields, and encodes them as
 * one sequence. serialize writes the identifier and then the five octet strings between the
 * sequence start and finishedBy. deserialize reads them back in the same order.
 * AsnWlanDeviceInfoList builds its elements with the no-argument constructor and fills each one
 * through deserialize.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnWlanDeviceInfo implements FStruct { 

	public BigInteger	iDevID;

	public byte[]	strDevName;

	public byte[]	strDevIP;

	public byte[]	strDevVersion;

	public byte[]	strDevType;

	public byte[]	strSubNet;



	public AsnWlanDeviceInfo() {
	}

	/**
	 * Unlike the identifier, each byte array is copied into a new array of the same length, so
	 * later changes to the source arrays do not reach this copy. Every array in arg must be
	 * non-null, or reading its length throws NullPointerException.
	 */
	public AsnWlanDeviceInfo(AsnWlanDeviceInfo arg) {
		iDevID = arg.iDevID;
		strDevName = new byte[arg.strDevName.length];
		System.arraycopy(arg.strDevName , 0, strDevName , 0, arg.strDevName.length);
		strDevIP = new byte[arg.strDevIP.length];
		System.arraycopy(arg.strDevIP , 0, strDevIP , 0, arg.strDevIP.length);
		strDevVersion = new byte[arg.strDevVersion.length];
		System.arraycopy(arg.strDevVersion , 0, strDevVersion , 0, arg.strDevVersion.length);
		strDevType = new byte[arg.strDevType.length];
		System.arraycopy(arg.strDevType , 0, strDevType , 0, arg.strDevType.length);
		strSubNet = new byte[arg.strSubNet.length];
		System.arraycopy(arg.strSubNet , 0, strSubNet , 0, arg.strSubNet.length);
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(iDevID);
		enc.serializeOctetString(strDevName);
		enc.serializeOctetString(strDevIP);
		enc.serializeOctetString(strDevVersion);
		enc.serializeOctetString(strDevType);
		enc.serializeOctetString(strSubNet);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// The identifier is read first, matching its place in serialize. Reading the octet strings
		// in a different order would put each value in the wrong field.
		iDevID	= (BigInteger)dec.deserializeInteger();
		strDevName = dec.deserializeOctetString();
		strDevIP = dec.deserializeOctetString();
		strDevVersion = dec.deserializeOctetString();
		strDevType = dec.deserializeOctetString();
		strSubNet = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println( "{ -- SEQUENCE --" );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "iDevID = " );
		os.print( iDevID.toString() );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "strDevName = " );
		// Byte fields go through FStruFormat.convertToString, because print(Object) on a byte[]
		// would show only the array's type and hash code.
		os.print( net.quarania.util.FStruFormat.convertToString(strDevName) );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "strDevIP = " );
		os.print( net.quarania.util.FStruFormat.convertToString(strDevIP) );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "strDevVersion = " );
		os.print( net.quarania.util.FStruFormat.convertToString(strDevVersion) );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "strDevType = " );
		os.print( net.quarania.util.FStruFormat.convertToString(strDevType) );
		os.println( ',' );
				for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print( "strSubNet = " );
		os.print( net.quarania.util.FStruFormat.convertToString(strSubNet) );
		os.println(  );
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os, 0 );
	}


	/**
	 * print fills a byte buffer, close flushes it, and the text comes back in the platform default
	 * charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);

		print (ps); ps.close();
		return (baos.toString());
	}
}
