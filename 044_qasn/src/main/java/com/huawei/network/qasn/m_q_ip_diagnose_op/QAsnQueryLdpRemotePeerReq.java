/*
 * Holds a request made of a node ID list, a user ID and an optional integer, and turns it into an
 * encoded sequence or reads one back. serialize and deserialize walk the fields in one fixed
 * order. The optional integer is written under an implicit tag only when it is non-null, and the
 * decoder checks for that same tag to decide whether to read it. print renders the fields as
 * indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLdpRemotePeerReq implements FStruct
{
	public QAsnNEIDList	lstNodeID	= new QAsnNEIDList() ;
	/**
	 * Keeps -1 unless it is assigned or decoded; a null integer from the decoder leaves it
	 * unchanged.
	 */
	public int	iUserID	= - 1 ;
	/**
	 * Null means absent: serialize then writes nothing for it and print skips its line.
	 */
	public Integer	poBestEffort	= null ;

	public QAsnQueryLdpRemotePeerReq()
	{
	}

	public QAsnQueryLdpRemotePeerReq( QAsnQueryLdpRemotePeerReq arg)
	{
		lstNodeID = new QAsnNEIDList(arg.lstNodeID) ;
		iUserID = arg.iUserID ;
		if ( arg.poBestEffort != null)
		{
			// Integer is immutable, so sharing the reference is enough; a null source leaves this
			// field null.
			poBestEffort = arg.poBestEffort ;
		}
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		lstNodeID.serialize( enc) ;
		enc.serializeInteger( BigInteger.valueOf( iUserID)) ;
		if ( poBestEffort != null)
		{
			// The implicit tag applies to the value written next, so it must come right before the
			// integer.
			enc.setNextImplicit( Encoder.buildTag( 2, 0)) ;
			enc.serializeInteger( BigInteger.valueOf( poBestEffort.intValue())) ;
		}
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		lstNodeID.deserialize( dec) ;
		BigInteger bi = dec.deserializeInteger() ;
		if ( null != bi)
		{
			iUserID = bi.intValue() ;
		}
		
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0)))
		{
			// Pre-set to 0 so the field still counts as present if the decoder hands back a null
			// integer.
			poBestEffort = new Integer( 0) ;
			dec.setNextImplicit( Decoder.buildTag( 2, 0)) ;
			BigInteger bi1 = dec.deserializeInteger() ;
			if ( null != bi1)
			{
				poBestEffort = bi1.intValue() ;
			}
		}
		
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
		os.print( "lstNodeID = ") ;
		lstNodeID.print( os, indent + 2) ;
		os.println( ',') ;
		
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "iUserID = ") ;
		os.print( iUserID) ;
		os.println( ',') ;
		
		if ( poBestEffort != null)
		{
			for ( ii = 0 ; ii < indent + 2 ; ++ ii )
			{
				os.print( ' ') ;
			}
			os.print( "poBestEffort = ") ;
			os.print( poBestEffort.toString()) ;
			os.println() ;
		}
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
		// Closing the stream flushes it before the bytes become a String in the platform default
		// charset.
		ps.close() ;
		return baos.toString() ;
	}
}
