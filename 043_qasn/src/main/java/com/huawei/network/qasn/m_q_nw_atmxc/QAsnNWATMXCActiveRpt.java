/*
 * Pairs a list of QAsnATMXCIndex entries with an isActive integer inside one fstru sequence,
 * encoding the list first and then the integer, and decoding them in that order. isActive starts
 * at -1 and keeps that value when the decoder returns none for it.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

public class QAsnNWATMXCActiveRpt implements net.quarania.fstru.FStruct
{
	public QAsnATMXCIndexList xcIndexList;
	public int isActive;
	public QAsnNWATMXCActiveRpt()
	{
		this.xcIndexList = new QAsnATMXCIndexList();
		this.isActive = -1;
	}

	/**
	 * The index list is a new container, but its copy constructor shares the QAsnATMXCIndex
	 * objects with arg.
	 */
	public QAsnNWATMXCActiveRpt( QAsnNWATMXCActiveRpt arg )
	{
		this.xcIndexList = new QAsnATMXCIndexList( arg.xcIndexList );
		this.isActive = arg.isActive;
	}

	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		this.xcIndexList.serialize( enc );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.isActive ) );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		java.math.BigInteger isActiveValue = null;
		int seq_nr = dec.deserializeSequence();
		// Reads into the existing list, so decoded entries are added to any already present.
		this.xcIndexList.deserialize( dec );
		isActiveValue = dec.deserializeInteger();
		if( null != isActiveValue )
		{
			this.isActive = isActiveValue.intValue();
		}

		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int level )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "xcIndexList = " );
		this.xcIndexList.print( os, level + 2 );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "isActive = " );
		os.print( this.isActive );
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
