/*
 * Builds a request made of a user ID and a list of tunnel keys. serialize writes the integer and
 * then the list into one sequence, and deserialize must read them in that same order. print
 * formats both fields as indented text, and toString collects that text through an in-memory
 * stream.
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

public class QAsnQueryTunnelOIDByFDNReq implements FStruct
{
	public int	iUserID	= - 1 ;
	public QAsnUniResIDList	lstTunnelKey	= new QAsnUniResIDList() ;

	public QAsnQueryTunnelOIDByFDNReq()
	{
	}

	public QAsnQueryTunnelOIDByFDNReq( QAsnQueryTunnelOIDByFDNReq arg)
	{
		iUserID = arg.iUserID ;
		// The list is copied by constructing a new instance from arg's list, not by sharing the
		// reference.
		lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey) ;
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		// There is no tag here, so the decoder finds this integer only by its place before the
		// list.
		enc.serializeInteger( BigInteger.valueOf( iUserID)) ;
		lstTunnelKey.serialize( enc) ;
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		BigInteger bi = dec.deserializeInteger() ;
		// If the decoder yields null, iUserID keeps its current value, -1 by default.
		if ( null != bi)
		{
			iUserID = bi.intValue() ;
		}
		
		lstTunnelKey.deserialize( dec) ;
		dec.finishedBy( seq_nr) ;
	}

	public void print( PrintStream os, int indent)
	{
		int ii ;
		// With indent 2, the field lines start after 4 spaces and the closing brace after 2.
		os.println( "{ -- SEQUENCE --") ;
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "iUserID = ") ;
		os.print( iUserID) ;
		os.println( ',') ;
		
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "lstTunnelKey = ") ;
		lstTunnelKey.print( os, indent + 2) ;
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
