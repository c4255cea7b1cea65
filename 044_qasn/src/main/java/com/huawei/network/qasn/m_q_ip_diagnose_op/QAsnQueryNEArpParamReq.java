/*
 * Models a request made of an NE ID, a query type and a list of destination port IDs. It writes
 * them into an encoded sequence in that order and reads them back the same way. The two untagged
 * integers are told apart only by their position. print and toString give an indented text form.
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

public class QAsnQueryNEArpParamReq implements FStruct
{
	public int	neID	= - 1 ;
	public int	queryType	= - 1 ;
	public QAsnUniResIDList	dstPortList	= new QAsnUniResIDList() ;

	public QAsnQueryNEArpParamReq()
	{
	}

	public QAsnQueryNEArpParamReq( QAsnQueryNEArpParamReq arg)
	{
		neID = arg.neID ;
		queryType = arg.queryType ;
		// The list is rebuilt through its copy constructor, so the copy does not hold the same
		// list reference as arg.
		dstPortList = new QAsnUniResIDList(arg.dstPortList) ;
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		enc.serializeInteger( BigInteger.valueOf( neID)) ;
		enc.serializeInteger( BigInteger.valueOf( queryType)) ;
		dstPortList.serialize( enc) ;
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		BigInteger bi = dec.deserializeInteger() ;
		if ( null != bi)
		{
			neID = bi.intValue() ;
		}
		
		// bi is reused for the second integer; swapping this read with the one above would put
		// each value into the other field.
		bi = dec.deserializeInteger() ;
		if ( null != bi)
		{
			queryType = bi.intValue() ;
		}
		
		dstPortList.deserialize( dec) ;
		dec.finishedBy( seq_nr) ;
	}

	public void print( PrintStream os, int indent)
	{
		int ii ;
		// The opening brace gets no indent because the caller has already printed "name = "; with
		// indent 4, field lines get 6 spaces and the closing brace gets 4.
		os.println( "{ -- SEQUENCE --") ;
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "neID = ") ;
		os.print( neID) ;
		os.println( ',') ;
		
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "queryType = ") ;
		os.print( queryType) ;
		os.println( ',') ;
		
		for ( ii = 0 ; ii < indent + 2 ; ++ ii )
		{
			os.print( ' ') ;
		}
		os.print( "dstPortList = ") ;
		dstPortList.print( os, indent + 2) ;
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
