/*
 * Wraps a user ID and a service OID as two untagged integers in one encoded sequence. serialize
 * writes them in that order, and deserialize reads them in that order. print and toString produce
 * indented text of the same two fields.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryNativeEthSvcRelationReq implements FStruct
{
	public int	userID	= - 1 ;
	public int	iServiceOID	= - 1 ;

	public QAsnQueryNativeEthSvcRelationReq()
	{
	}

	public QAsnQueryNativeEthSvcRelationReq( QAsnQueryNativeEthSvcRelationReq arg)
	{
		userID = arg.userID ;
		iServiceOID = arg.iServiceOID ;
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		// With default values both integers are written as -1; their order is the only thing that
		// tells them apart on decode.
		enc.serializeInteger( BigInteger.valueOf( userID)) ;
		enc.serializeInteger( BigInteger.valueOf( iServiceOID)) ;
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		BigInteger bi = dec.deserializeInteger() ;
		// A null integer from the decoder leaves the field at its current value rather than
		// resetting it.
		if ( null != bi)
		{
			userID = bi.intValue() ;
		}
		
		bi = dec.deserializeInteger() ;
		if ( null != bi)
		{
			iServiceOID = bi.intValue() ;
		}
		
		dec.finishedBy( seq_nr) ;
	}

	public void print( PrintStream os, int indent)
	{
		int ii ;
		// For example, at indent 0 with defaults this prints the header, "  userID = -1,", "
		// iServiceOID = -1" and then "}" with no newline.
		os.println( "{ -- SEQUENCE --") ;
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "userID = ") ;
		os.print( userID) ;
		os.println( ',') ;
		
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "iServiceOID = ") ;
		os.print( iServiceOID) ;
		os.println() ;
		for ( ii = 0 ; ii < indent ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( '}') ;
	}

	public void print( PrintStream os)
	{
		print( os, 0) ;
		return ;
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		// The PrintStream writes into memory; closing it flushes pending output before the bytes
		// are read back as a String.
		PrintStream ps = new PrintStream( baos) ;
		print( ps) ;
		ps.close() ;
		return baos.toString() ;
	}
}
