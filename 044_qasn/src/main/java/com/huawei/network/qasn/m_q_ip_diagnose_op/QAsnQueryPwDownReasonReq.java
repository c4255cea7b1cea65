/*
 * Carries a user ID and a list of pseudowire keys for one request. It encodes them as a sequence
 * with the integer first and the list second, and decodes them in that same fixed order. print and
 * toString give the two fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPwDownReasonReq implements FStruct
{
	public int	userID	= - 1 ;
	public QAsnUniResIDList	pwKeyList	= new QAsnUniResIDList() ;

	public QAsnQueryPwDownReasonReq()
	{
	}

	public QAsnQueryPwDownReasonReq( QAsnQueryPwDownReasonReq arg)
	{
		userID = arg.userID ;
		// Builds a new list object from arg's list instead of reusing arg's reference.
		pwKeyList = new QAsnUniResIDList(arg.pwKeyList) ;
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		// With the default userID of -1, a negative integer is written.
		enc.serializeInteger( BigInteger.valueOf( userID)) ;
		pwKeyList.serialize( enc) ;
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		BigInteger bi = dec.deserializeInteger() ;
		// Only a non-null decoded integer replaces userID; otherwise the previous value stays.
		if ( null != bi)
		{
			userID = bi.intValue() ;
		}
		
		pwKeyList.deserialize( dec) ;
		dec.finishedBy( seq_nr) ;
	}

	public void print( PrintStream os, int indent)
	{
		int ii ;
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
		os.print( "pwKeyList = ") ;
		pwKeyList.print( os, indent + 2) ;
		// The list prints no newline of its own, so one is added before the closing brace's
		// indentation.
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
		PrintStream ps = new PrintStream( baos) ;
		print( ps) ;
		ps.close() ;
		return baos.toString() ;
	}
}
