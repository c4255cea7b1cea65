/*
 * Holds a response made of error information, an existing rule list and an optional list of
 * another type, and converts it to and from the Encoder/Decoder stream. errorInfo and
 * boardOXCRuleList are always present and always written first, in that order. boardNewOXCRuleList
 * is encoded only when non-null, under an implicit tag that deserialize checks for before it
 * builds the list. print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBoardsOXCRuleRsp implements FStruct
{
	public QAsnErrInfoReturn    errorInfo             = new QAsnErrInfoReturn();         /* 错误信息 */
	public QAsnBoardOXCRuleList boardOXCRuleList      = new QAsnBoardOXCRuleList();      /* 已有交叉规则列表 */
	/**
	 * Optional, and a different list type from boardOXCRuleList; null means absent.
	 */
	public QAsnXCRelationPortList boardNewOXCRuleList   = null;                           /* 新增交叉规则列表 */

	/* Bean Constructor */
	public QAsnGetBoardsOXCRuleRsp()
	{
	}

	/* Copy Constructor */
	public QAsnGetBoardsOXCRuleRsp( QAsnGetBoardsOXCRuleRsp arg )
	{
		// Both required members are rebuilt through their copy constructors, so this response does
		// not hold arg's objects.
		this.errorInfo = new QAsnErrInfoReturn( arg.errorInfo );
		this.boardOXCRuleList = new QAsnBoardOXCRuleList( arg.boardOXCRuleList );
		if ( arg.boardNewOXCRuleList != null )
		{
			// Only copied when arg has the optional list; otherwise it stays null.
			this.boardNewOXCRuleList = new QAsnXCRelationPortList( arg.boardNewOXCRuleList );
		}
	}

	/* Encode Method */
	public void serialize( Encoder enc )
	throws
	FStruException
	{
		int seq_nr = enc.serializeSequence();
		// errorInfo is written before the rule lists, and deserialize reads it first too.
		errorInfo.serialize( enc );
		boardOXCRuleList.serialize( enc );
		if ( boardNewOXCRuleList != null )
		{
			// Tags the optional list implicitly with buildTag(2, 0), matching the isNextOptional
			// check in deserialize.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			boardNewOXCRuleList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	/* Decode Method */
	public void deserialize( Decoder dec )
	throws
	FStruException
	{
		int seq_nr = dec.deserializeSequence();
		errorInfo.deserialize( dec );
		// Fills the existing rule list object instead of replacing it.
		boardOXCRuleList.deserialize( dec );
		// The new-rule list is read only when isNextOptional reports false for the tag; otherwise
		// the field keeps its previous value, null on a new object.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// Created right before decoding, so after decoding the field is non-null exactly when
			// the tagged element was found, assuming it started null.
			this.boardNewOXCRuleList = new QAsnXCRelationPortList();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			this.boardNewOXCRuleList.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	/* Print Method */
	public void print( PrintStream os, int indent )
	{
		// With indent 0, the output is '{ -- SEQUENCE --', then '  errorInfo = ' and its print,
		// then '  boardOXCRuleList = ' and its print, each ending ','.
		os.println( "{ -- SEQUENCE --" );

		for ( int ii = 0; ii < indent + 2; ++ii )
		{
			os.print( ' ' );
		}
		os.print( "errorInfo = " );
		errorInfo.print( os, indent + 2 );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ++ii )
		{
			os.print( ' ' );
		}
		os.print( "boardOXCRuleList = " );
		boardOXCRuleList.print( os, indent + 2 );
        os.println( ',' );
		if ( boardNewOXCRuleList != null )
		{
			for ( int ii = 0; ii < indent + 2; ++ii )
			{
				os.print( ' ' );
			}
			os.print( "boardNewOXCRuleList = " );
			// Nested prints get indent + 2, so their fields sit one level deeper.
			boardNewOXCRuleList.print( os, indent + 2 );
			os.println();

		}

		for ( int ii = 0; ii < indent; ++ii )
		{
			os.print( ' ' );
		}
		// No trailing newline, which leaves line ending to whatever encloses this print.
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		// Returns the text print(os, 0) produced, decoded with the default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
