/*
 * Carries a user ID and a list of loop-detect resource IDs. It encodes them as a sequence with the
 * integer first and the list second, and deserialize reads them back in that same order. print and
 * toString render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLoopDetectResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLoopDetectPortReq implements FStruct
{
	public int	userID	= - 1 ;
	public QAsnLoopDetectResIDList	resIDLst	= new QAsnLoopDetectResIDList() ;

	public QAsnQueryLoopDetectPortReq()
	{
	}

	public QAsnQueryLoopDetectPortReq( QAsnQueryLoopDetectPortReq arg)
	{
		userID = arg.userID ;
		resIDLst = new QAsnLoopDetectResIDList(arg.resIDLst) ;
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		// BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer.
		enc.serializeInteger( BigInteger.valueOf( userID)) ;
		resIDLst.serialize( enc) ;
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		BigInteger bi = dec.deserializeInteger() ;
		// A null result leaves userID as it was, which is -1 on a fresh object; intValue keeps
		// only the low 32 bits of a wider value.
		if ( null != bi)
		{
			userID = bi.intValue() ;
		}
		
		resIDLst.deserialize( dec) ;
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
		os.print( "resIDLst = ") ;
		resIDLst.print( os, indent + 2) ;
		// The nested list ends without a newline, so this ends its line before the closing brace
		// is indented.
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
