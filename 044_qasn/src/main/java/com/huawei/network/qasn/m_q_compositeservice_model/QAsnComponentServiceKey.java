/*
 * Holds a pair of integers that together form a key and moves them through a sequence encoding.
 * serialize writes a sequence of two integers and deserialize reads them back in the same order,
 * so the two methods must change together. print renders the values as indented text, and toString
 * captures that text in a string.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceKey
	implements FStruct
{

	/**
	 * Both fields start at -1 and keep that value after deserialize if the decoder returns null
	 * for them.
	 */
	public int iServiceType;
	public int iServiceID;

	public QAsnComponentServiceKey()
	{
		iServiceType = -1;
		iServiceID = -1;
	}

	public QAsnComponentServiceKey( QAsnComponentServiceKey arg )	
	{
		iServiceType = arg.iServiceType;
		iServiceID = arg.iServiceID;
	}
	
	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf(iServiceType) );
		enc.serializeInteger( BigInteger.valueOf(iServiceID) );
		enc.finishedBy( seq_nr );
	} // end serialize

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		{
			// intValue keeps only the low 32 bits of a wider number, so a decoded value outside
			// the int range can come back with a different size and sign.
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iServiceType = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iServiceID = tmpBigInteger.intValue();
		}
		dec.finishedBy( seq_nr );
	} // end deserialize

	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iServiceType = ");
		os.print(iServiceType);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iServiceID = ");
		os.print(iServiceID);
		os.println();
		for ( int ii = 0; ii < indent; ++ii )
			os.print(' ');
		os.print('}');
	} // end print

	public void print( PrintStream os )
	{
    	print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	} // end toString

} // end class
