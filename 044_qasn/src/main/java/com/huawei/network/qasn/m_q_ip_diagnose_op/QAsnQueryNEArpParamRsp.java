/*
 * Represents a response made of an error-return record, which is always encoded, and two optional
 * parts. The optional parts are written only when non-null, under implicit tags built from (2, 0)
 * and (2, 1). deserialize checks those tags in that order, so the encoder and decoder must use the
 * same tag for each field. print omits any absent part, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryNEArpParamRsp implements FStruct
{
	public QAsnErrInfoReturn	oReturn	= new QAsnErrInfoReturn() ;
	/**
	 * Null means not sent; assign an instance to have it encoded under tag (2, 0).
	 */
	public QAsnNEArpPortPktstatList	portParamList	= null ;
	public QAsnNEArpMissPktstat	neParam	= null ;

	public QAsnQueryNEArpParamRsp()
	{
	}

	public QAsnQueryNEArpParamRsp( QAsnQueryNEArpParamRsp arg)
	{
		// The optional parts are copied only when present; otherwise they stay null as on a fresh
		// object.
		oReturn = new QAsnErrInfoReturn(arg.oReturn) ;
		if ( arg.portParamList != null)
		{
			portParamList = new QAsnNEArpPortPktstatList(arg.portParamList) ;
		}
		if ( arg.neParam != null)
		{
			neParam = new QAsnNEArpMissPktstat(arg.neParam) ;
		}
	}

	public void serialize( Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence() ;
		oReturn.serialize( enc) ;
		if ( portParamList != null)
		{
			// The implicit tag must be set just before the value it marks, not before the null
			// check.
			enc.setNextImplicit( Encoder.buildTag( 2, 0)) ;
			portParamList.serialize( enc) ;
		}
		if ( neParam != null)
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1)) ;
			neParam.serialize( enc) ;
		}
		enc.finishedBy( seq_nr) ;
	}

	public void deserialize( Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence() ;
		oReturn.deserialize( dec) ;
		// A false result from isNextOptional is taken to mean the element is present. Only then is
		// a new object built, so an absent field stays null, or keeps an earlier value if this
		// object is reused.
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0)))
		{
			portParamList = new QAsnNEArpPortPktstatList() ;
			dec.setNextImplicit( Decoder.buildTag( 2, 0)) ;
			portParamList.deserialize( dec) ;
		}
		// Checked after (2, 0) because the sequence is read in order; swapping these blocks would
		// look for (2, 1) where (2, 0) may sit.
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1)))
		{
			neParam = new QAsnNEArpMissPktstat() ;
			dec.setNextImplicit( Decoder.buildTag( 2, 1)) ;
			neParam.deserialize( dec) ;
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
		os.print( "oReturn = ") ;
		oReturn.print( os, indent + 2) ;
		// The comma follows oReturn even when no optional field is printed after it.
		os.println( ',') ;
		if ( portParamList != null)
		{
			for ( ii = 0 ; ii < indent + 2 ; ++ ii )
			{
				os.print( ' ') ;
			}
			os.print( "portParamList = ") ;
			portParamList.print( os, indent + 2) ;
			os.println( ',') ;
		}
		if ( neParam != null)
		{
			for ( ii = 0 ; ii < indent + 2 ; ++ ii )
			{
				os.print( ' ') ;
			}
			os.print( "neParam = ") ;
			neParam.print( os, indent + 2) ;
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
		ps.close() ;
		return baos.toString() ;
	}
}
