/*
 * Carries a user ID, an NE ID and a list of QAsnNWATMXCAttr entries, encodes them as one fstru
 * sequence in that fixed order, and decodes them back in the same order. Both ints start at -1 and
 * keep that value when the decoder returns none for them.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

public class QAsnNWATMAddXCReq implements net.quarania.fstru.FStruct
{
	public int userID;
	public int neID;
	public QAsnNWATMXCAttrList xcList;
	public QAsnNWATMAddXCReq()
	{
		this.userID = -1;
		this.neID = -1;
		this.xcList = new QAsnNWATMXCAttrList();
	}

	/**
	 * Copies the two ints and builds a new attribute list, but that list's copy constructor shares
	 * the QAsnNWATMXCAttr objects themselves with arg.
	 */
	public QAsnNWATMAddXCReq( QAsnNWATMAddXCReq arg )
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.xcList = new QAsnNWATMXCAttrList( arg.xcList );
	}

	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( java.math.BigInteger.valueOf( this.userID ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.neID ) );
		this.xcList.serialize( enc );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		java.math.BigInteger userIDValue = null;
		java.math.BigInteger neIDValue = null;
		int seq_nr = dec.deserializeSequence();
		// A null result keeps the current value; a decoded number outside int range is cut to its
		// low 32 bits by intValue.
		userIDValue = dec.deserializeInteger();
		if( null != userIDValue )
		{
			this.userID = userIDValue.intValue();
		}

		neIDValue = dec.deserializeInteger();
		if( null != neIDValue )
		{
			this.neID = neIDValue.intValue();
		}

		// xcList is decoded into the existing list, so new entries are appended after any it
		// already holds.
		this.xcList.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int level )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "userID = " );
		os.print( this.userID );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "neID = " );
		os.print( this.neID );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "xcList = " );
		this.xcList.print( os, level + 2 );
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
