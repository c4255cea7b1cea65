/*
 * Holds a request with an optional small-integer list, a user ID and an NE ID list, and moves it
 * to and from the Encoder/Decoder stream. The optional list comes first in this layout. serialize
 * writes it under an implicit tag only when it is non-null, before userID. deserialize therefore
 * tests for that tag at the start of the sequence, before reading any required field.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNFixedXCPortGroupReq implements FStruct
{
    /**
     * Optional; null means it is left out of the encoding and print.
     */
    public QAsnTinyIntList   cpTypeList   = null; /* 可选 */
    public int               userID       = -1; /* 用户ID */
    public QAsnNEIDList      neIDList     = new QAsnNEIDList(); /* 网元ID列表 */

	/* Bean Constructor */
	public QAsnGetOTNFixedXCPortGroupReq()
	{
	}

	/* Copy Constructor */
	public QAsnGetOTNFixedXCPortGroupReq( QAsnGetOTNFixedXCPortGroupReq arg )
	{
		if ( arg.cpTypeList != null )
		{
			// Rebuilt through the list's copy constructor only when arg has one; otherwise it
			// stays null.
			this.cpTypeList = new QAsnTinyIntList( arg.cpTypeList );
		}
		this.userID = arg.userID;
		this.neIDList = new QAsnNEIDList( arg.neIDList );
	}

	/* Encode Method */
	public void serialize( Encoder enc )
	throws
	FStruException
	{
		// The handle from serializeSequence is passed to finishedBy after neIDList, which closes
		// the sequence.
		int seq_nr = enc.serializeSequence();
		if ( cpTypeList != null )
		{
			// Tagged implicitly with buildTag(2, 0); because this list comes first, the decoder
			// must check for it before reading userID.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			cpTypeList.serialize( enc );
		}
		enc.serializeInteger( BigInteger.valueOf( userID ) );
		neIDList.serialize( enc );
		enc.finishedBy( seq_nr );
	}

	/* Decode Method */
	public void deserialize( Decoder dec )
	throws
	FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// If isNextOptional reports false for the tag, the list is decoded; otherwise cpTypeList
		// keeps its prior value, null on a new object, and the next element is read as userID.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// A new list replaces any earlier one before decoding, so old entries never mix with
			// decoded ones.
			this.cpTypeList = new QAsnTinyIntList();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			cpTypeList.deserialize( dec );
		}
		// A null result leaves userID at its current value; values beyond int range keep their low
		// 32 bits.
		BigInteger userIDValue = dec.deserializeInteger();
		if ( null != userIDValue )
		{
			this.userID = userIDValue.intValue();
		}
		neIDList.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

	/* Print Method */
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		// The optional list is printed first and ends in ',', because userID and neIDList always
		// follow it.
		if ( cpTypeList != null )
		{
			for ( int ii = 0; ii < indent + 2; ++ii )
			{
				os.print( ' ' );
			}
			os.print( "cpTypeList = " );
			cpTypeList.print( os, indent + 2 );
			os.println( ',' );
		}

		for ( int ii = 0; ii < indent + 2; ++ii )
		{
			os.print( ' ' );
		}
		os.print( "userID = " );
		os.print( this.userID );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ++ii )
		{
			os.print( ' ' );
		}
		os.print( "neIDList = " );
		neIDList.print( os, indent + 2 );
		// neIDList is last, so its line ends with a plain newline and no comma.
		os.println();

		for ( int ii = 0; ii < indent; ++ii )
		{
			os.print( ' ' );
		}
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		// Buffers the output of print with indent 0 and returns it as a String in the default
		// charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
