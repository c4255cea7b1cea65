/*
 * Holds four integer status and fail-reason values for the up and down directions. It encodes them
 * as one fstru sequence and decodes them in the same fixed order: upConnStatu, upConnFailReason,
 * downConnStatu, downConnFailReason. All four start at -1, and print and toString render them as
 * indented text.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

public class QAsnNWATMConnStatus implements net.quarania.fstru.FStruct
{
	public int upConnStatu;
	public int upConnFailReason;
	public int downConnStatu;
	public int downConnFailReason;
	public QAsnNWATMConnStatus()
	{
		this.upConnStatu = -1;
		this.upConnFailReason = -1;
		this.downConnStatu = -1;
		this.downConnFailReason = -1;
	}

	/**
	 * All fields are ints, so this copy is fully independent of arg.
	 */
	public QAsnNWATMConnStatus( QAsnNWATMConnStatus arg )
	{
		this.upConnStatu = arg.upConnStatu;
		this.upConnFailReason = arg.upConnFailReason;
		this.downConnStatu = arg.downConnStatu;
		this.downConnFailReason = arg.downConnFailReason;
	}

	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		// The write order here must match the read order in deserialize, since deserialize assigns
		// values purely by the order in which they arrive.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( java.math.BigInteger.valueOf( this.upConnStatu ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.upConnFailReason ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.downConnStatu ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.downConnFailReason ) );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		java.math.BigInteger upConnStatuValue = null;
		java.math.BigInteger upConnFailReasonValue = null;
		java.math.BigInteger downConnStatuValue = null;
		java.math.BigInteger downConnFailReasonValue = null;
		// Each read that yields null leaves the field as it was, which is -1 after the no-arg
		// constructor. A value outside int range keeps only its low 32 bits, so 4294967301 (2^32 +
		// 5) becomes 5.
		int seq_nr = dec.deserializeSequence();
		upConnStatuValue = dec.deserializeInteger();
		if( null != upConnStatuValue )
		{
			this.upConnStatu = upConnStatuValue.intValue();
		}

		upConnFailReasonValue = dec.deserializeInteger();
		if( null != upConnFailReasonValue )
		{
			this.upConnFailReason = upConnFailReasonValue.intValue();
		}

		downConnStatuValue = dec.deserializeInteger();
		if( null != downConnStatuValue )
		{
			this.downConnStatu = downConnStatuValue.intValue();
		}

		downConnFailReasonValue = dec.deserializeInteger();
		if( null != downConnFailReasonValue )
		{
			this.downConnFailReason = downConnFailReasonValue.intValue();
		}

		dec.finishedBy( seq_nr );
	}

	/**
	 * At level 2 each field line is indented by four spaces and the closing brace by two; the last
	 * field ends with a newline instead of a comma.
	 */
	public void print( java.io.PrintStream os, int level )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "upConnStatu = " );
		os.print( this.upConnStatu );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "upConnFailReason = " );
		os.print( this.upConnFailReason );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "downConnStatu = " );
		os.print( this.downConnStatu );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "downConnFailReason = " );
		os.print( this.downConnFailReason );
		os.println();
		for( int ii = 0 ; ii < level ; ii++ )
		{
			os.print( ' ' );
		}

		os.print( '}' );
	}		// print

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
