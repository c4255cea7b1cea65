/*
 * Holds a request with a user ID, an NE ID list and an optional frequency width held as a nullable
 * Integer, and converts it to and from the Encoder/Decoder stream. The optional width goes last,
 * under an implicit tag that serialize sets and deserialize tests. A null width means the field is
 * absent on the wire and in print output.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBoardOXCReq implements FStruct
{
	public int          userID        = -1; /* 用户ID */
	public QAsnNEIDList neIDList      = new QAsnNEIDList(); /* Ne Id Array */
	/**
	 * A null value means absent; serialize then writes nothing for it.
	 */
	public Integer      freqWidth     = null; /* 可选字段，频率宽度 */

	/* Bean Constructor */
	public QAsnGetBoardOXCReq()
	{
	}

	/* Copy Constructor */
	public QAsnGetBoardOXCReq( QAsnGetBoardOXCReq arg )
	{
		this.userID = arg.userID;
		this.neIDList = new QAsnNEIDList( arg.neIDList );
		if ( arg.freqWidth != null )
		{
			// Integer is immutable, so sharing arg's object is as good as a copy.
			this.freqWidth = arg.freqWidth;
		}
	}

	/* Encode Method */
	public void serialize( Encoder enc )
	throws
	FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf( userID ) );
		// The list is always written after userID and before the optional width, matching the
		// order in deserialize.
		neIDList.serialize( enc );
		if ( freqWidth != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			// The Integer is unboxed and widened to BigInteger only in this branch, where it is
			// known to be non-null.
			enc.serializeInteger( BigInteger.valueOf( freqWidth.intValue() ) );
		}
		enc.finishedBy( seq_nr );
	}

	/* Decode Method */
	public void deserialize( Decoder dec )
	throws
	FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if ( null != userIDValue )
		{
			this.userID = userIDValue.intValue();
		}

		neIDList.deserialize( dec );

		// The width is read only when isNextOptional reports false for the tag; otherwise
		// freqWidth keeps its prior value.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// Preset to 0, so if the tagged element is present but deserializeInteger returns
			// null, freqWidth ends up as 0 rather than null.
			this.freqWidth = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			BigInteger freqWidthValue = dec.deserializeInteger();
			if ( null != freqWidthValue )
			{
				// Autoboxes the decoded int; values beyond int range keep their low 32 bits.
				this.freqWidth = freqWidthValue.intValue();
			}
		}

		dec.finishedBy( seq_nr );
	}

	/* Print Method */
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );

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
		os.println( ',' );
		// The width line is printed only when present; the neIDList line ends in ',' either way.
		if ( freqWidth != null )
		{
			for ( int ii = 0; ii < indent + 2; ++ii )
			{
				os.print( ' ' );
			}
			os.print( "freqWidth = " );
			os.print( freqWidth.toString() );
			os.println();

		}

		for ( int ii = 0; ii < indent; ++ii )
		{
			os.print( ' ' );
		}
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		// Indent 0 gives field lines a two-space lead and puts the closing brace at column 0.
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
