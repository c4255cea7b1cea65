/*
 * Holds four BigInteger identifiers, a label, a comment and an optional tLinkType byte array, and
 * converts them to and from one encoded sequence. tLinkType is the only optional element: null
 * means absent, and the cloning constructor, serialize, deserialize and print each check it before
 * touching it. serialize and deserialize share one fixed field order, so a change to one must be
 * made to the other.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Topo link attribute changing request
 */
@Deprecated
public class TopoLinkAttrChgReq implements FStruct {

	/**
	 * User ID
	 */
	public BigInteger userID;

	/**
	 * Equipment type
	 */
	public BigInteger   devType;

	/**
	 * Equipment subtype
	 */
	public BigInteger   subType;

	/**
	 * Link ID
	 */
	public BigInteger   linkID;

	/**
	 * Label
	 */
	public byte[]    label;

	/**
	 * Comments
	 */
	public byte[]    comment;

	/**
	 * Topo link type
	 */
	public byte[]    tLinkType = null;

	/**
	 * Constructor
	 */
	public TopoLinkAttrChgReq() {
	}

	/**
	 * Cloning constructor
	 */
	public TopoLinkAttrChgReq( TopoLinkAttrChgReq arg ) {
		// The BigInteger fields share references with arg; label and comment are copied into new
		// arrays, so arg must have both non-null.
		userID = arg.userID;
		devType = arg.devType;
		subType = arg.subType;
		linkID = arg.linkID;
		label = new byte[arg.label.length];
		System.arraycopy( arg.label, 0, label, 0, arg.label.length );
		comment = new byte[arg.comment.length];
		System.arraycopy( arg.comment, 0, comment, 0, arg.comment.length );
		// tLinkType is copied only when present, so a null in arg stays null in the copy.
		if( arg.tLinkType != null ) {
			tLinkType = new byte[arg.tLinkType.length];
			System.arraycopy( arg.tLinkType, 0, tLinkType, 0, arg.tLinkType.length );
		}
	}

	/**
	 * Serialize int the input
	 */
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		enc.serializeInteger( devType );
		enc.serializeInteger( subType );
		enc.serializeInteger( linkID );
		enc.serializeOctetString( label );
		enc.serializeOctetString( comment );
		// An absent tLinkType adds nothing, so the sequence then ends right after comment.
		if( tLinkType != null ) {
			enc.serializeOctetString( tLinkType );
		}
		enc.finishedBy( seq_nr );
	}

	/**
	 * Deserialize int the input
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		devType = dec.deserializeInteger();
		subType = dec.deserializeInteger();
		linkID = dec.deserializeInteger();
		label = dec.deserializeOctetString();
		comment = dec.deserializeOctetString();
		// tLinkType is read only when isNextOptional returns false for the tag built from (0,4);
		// otherwise it is not assigned and keeps its earlier value, null on a new object.
		if( !dec.isNextOptional( Decoder.buildTag( 0, 4 ) ) ) {
			// field tLinkType is OPTIONAl value and present
			tLinkType = dec.deserializeOctetString();
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * Print to the output
	 */
	public void print( PrintStream os, int indent ) {

		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "userID = " );
		os.print( userID.toString() );
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "devType = " );
		os.print( devType.toString() );
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "subType = " );
		os.print( subType.toString() );
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "linkID = " );
		os.print( linkID.toString() );
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "label = " );
		try {
			( new FormatedOutputStream( os ) ).write( label );
		} catch( IOException ex ) {
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "comment = " );
		try {
			( new FormatedOutputStream( os ) ).write( comment );
		} catch( IOException ex ) {
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		// With tLinkType null, the comma after comment is still printed and the following println
		// leaves an empty line before the brace.
		if( tLinkType != null ) {
			for( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			os.print( "tLinkType = " );
			try {
				( new FormatedOutputStream( os ) ).write( tLinkType );
			} catch( IOException ex ) {
				os.print( "( unprintable OCTET STRING value )" );
			}
		}
		// The closing brace sits at indent, for example after 3 spaces when indent is 3, with no
		// line break after it.
		os.println();
		for( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	/**
	 * Print
	 */
	public void print( PrintStream os ) {
		// Prints at indent 0.
		print( os, 0 );
	}

} // End of the class TopoLinkAttrChgReq
