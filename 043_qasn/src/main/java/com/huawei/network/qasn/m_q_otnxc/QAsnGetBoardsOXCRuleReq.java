/*
 * Holds a request with a user ID, an NE ID, a frequency code, a slot index list and an optional
 * nested frequency record, and moves it to and from the Encoder/Decoder stream. The three integers
 * and the list are always encoded in that order, followed by flexFreq when it is non-null.
 * flexFreq is the only optional part. It is tagged implicitly on the way out and detected with
 * isNextOptional on the way in, so both sides must use the same tag and keep it last.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBoardsOXCRuleReq implements FStruct
{
	public int                  userID        = -1; /* 用户ID */
	public int                  neID          = -1; /* 设备ID  */
	/**
	 * Default -1, kept when the decoder returns null for it.
	 */
	public int                  frequency     = -1; /* 板卡频率类型 */
	public QAsnCPIndexList      slotIdxList   = new QAsnCPIndexList(); /* slot列表 */
    /**
     * Optional nested record; null means it is neither encoded nor printed.
     */
    public QAsnFreqInfo         flexFreq      = null; /* 自定义频率类型 */

	/* Bean Constructor */
	public QAsnGetBoardsOXCRuleReq()
	{
	}

	/* Copy Constructor */
	public QAsnGetBoardsOXCRuleReq( QAsnGetBoardsOXCRuleReq arg )
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.frequency = arg.frequency;
		// Copied through the list's copy constructor, so the two requests hold different list
		// objects.
		this.slotIdxList = new QAsnCPIndexList( arg.slotIdxList );
		if ( arg.flexFreq != null )
		{
			// A new QAsnFreqInfo is built only when arg has one; otherwise this field stays null.
			this.flexFreq = new QAsnFreqInfo( arg.flexFreq );
		}
	}

	/* Encode Method */
	public void serialize( Encoder enc )
	throws
	FStruException
	{
		// Opens the outer sequence; its handle goes to finishedBy once all fields, including the
		// optional one, are written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf( userID ) );
		enc.serializeInteger( BigInteger.valueOf( neID ) );
		// frequency is written even at -1, so the decoder always finds three integers before the
		// list.
		enc.serializeInteger( BigInteger.valueOf( frequency ) );
		slotIdxList.serialize( enc );
		if ( flexFreq != null )
        {
			// The implicit tag set here applies to the nested record's encoding that follows, so
			// the record goes out under the buildTag(2, 0) tag instead of its own.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			flexFreq.serialize( enc );
        }
		enc.finishedBy( seq_nr );
	}

	/* Decode Method */
	public void deserialize( Decoder dec )
	throws
	FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Integers are read in write order (userID, neID, frequency); each null result leaves that
		// field unchanged, and each value beyond int range keeps its low 32 bits.
		BigInteger userIDValue = dec.deserializeInteger();
		if ( null != userIDValue )
		{
			this.userID = userIDValue.intValue();
		}
		BigInteger neIDValue = dec.deserializeInteger();
		if ( null != neIDValue )
		{
			this.neID = neIDValue.intValue();
		}
		BigInteger frequencyValue = dec.deserializeInteger();
		if ( null != frequencyValue )
		{
			this.frequency = frequencyValue.intValue();
		}
		// Reads into the existing list instance, replacing its contents rather than the reference.
		slotIdxList.deserialize( dec );

		// The nested record is decoded only when isNextOptional reports false for the tag.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// A fresh record is created before decoding, so flexFreq is non-null whenever the
			// tagged element was found, and the old record, if any, is dropped.
			this.flexFreq = new QAsnFreqInfo();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			this.flexFreq.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	/* Print Method */
	public void print( PrintStream os, int indent )
	{
		// With userID 1, neID 2, frequency 3 and indent 0, the output is '{ -- SEQUENCE --', '
		// userID = 1,', '  neID = 2,', '  frequency = 3,', then the slot list.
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
		os.print( "neID = " );
		os.print( this.neID );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ++ii )
		{
			os.print( ' ' );
		}
		os.print( "frequency = " );
		os.print( this.frequency );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ++ii )
		{
			os.print( ' ' );
		}
		os.print( "slotIdxList = " );
		slotIdxList.print( os, indent + 2 );
        // This comma is printed even when flexFreq is absent and nothing follows.
        os.println( ',' );
		if ( flexFreq != null )
        {
			for ( int ii = 0; ii < indent + 2; ++ii )
			{
				os.print( ' ' );
			}
			os.print( "flexFreq = " );
			// Passes indent + 2, so the nested record's own fields sit two spaces deeper than this
			// struct's fields.
			flexFreq.print( os, indent + 2 );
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
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		// Prints into a memory buffer, closes the stream, and returns the buffer as a String in
		// the default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
