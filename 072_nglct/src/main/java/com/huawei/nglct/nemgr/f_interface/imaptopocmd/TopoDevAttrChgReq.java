/*
 * Holds five BigInteger identifiers and two byte arrays, label and comment, as public fields, and
 * converts them to and from one encoded sequence in which all seven elements are required.
 * serialize and deserialize handle the fields in the same fixed order, the cloning constructor
 * makes a copy with its own arrays, and print writes an indented, readable dump.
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
 * Deal with attribute changing information
 */
@Deprecated
public class TopoDevAttrChgReq implements FStruct {

	/**
	 * User ID
	 */
	public BigInteger userID;

	/**
	 * Equipment type
	 */
	public BigInteger devType;

	/**
	 * Device subtype
	 */
	public BigInteger subType;

	/**
	 * Equipment ID
	 */
	public BigInteger devID;

	/**
	 * Equipment subtype
	 */
	public BigInteger subType1;

	/**
	 * Equipment label
	 */
	public byte[]     label;

	/**
	 * Comments
	 */
	public byte[]     comment;

	/**
	 * Constructor
	 */
	public TopoDevAttrChgReq() {
	}

	/**
	 * Cloning constructor
	 */
	public TopoDevAttrChgReq( TopoDevAttrChgReq arg ) {
		// BigInteger fields share references with arg, and BigInteger values are immutable; label
		// and comment get new arrays, so arg.label and arg.comment must be non-null.
		userID = arg.userID;
		devType = arg.devType;
		subType = arg.subType;
		devID = arg.devID;
		subType1 = arg.subType1;
		label = new byte[arg.label.length];
		System.arraycopy( arg.label, 0, label, 0, arg.label.length );
		comment = new byte[arg.comment.length];
		System.arraycopy( arg.comment, 0, comment, 0, arg.comment.length );
	}

	/**
	 * Serialize int the input
	 */
	public void serialize( Encoder enc ) throws FStruException {
		// Writes the five integers, then the two octet strings; deserialize must read them in this
		// exact order because elements are matched by position, and no field may be null since
		// none is treated as optional.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		enc.serializeInteger( devType );
		enc.serializeInteger( subType );
		enc.serializeInteger( devID );
		enc.serializeInteger( subType1 );
		enc.serializeOctetString( label );
		enc.serializeOctetString( comment );
		enc.finishedBy( seq_nr );
	}

	/**
	 * Deserialize int the input
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		// The number from deserializeSequence is given back to finishedBy, so the sequence read
		// here is closed after the seventh field.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		devType = dec.deserializeInteger();
		subType = dec.deserializeInteger();
		devID = dec.deserializeInteger();
		subType1 = dec.deserializeInteger();
		label = dec.deserializeOctetString();
		comment = dec.deserializeOctetString();
		dec.finishedBy( seq_nr );
	}

	/**
	 * Print to the output
	 * 
	 * @param os PrintStream
	 * @param indent int 
	 */
	public void print( PrintStream os, int indent ) {

		// The opening line is not indented; with indent 2, each field line starts after 4 spaces
		// and the closing brace after 2.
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
		os.print( "devID = " );
		os.print( devID.toString() );
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "subType1 = " );
		os.print( subType1.toString() );
		os.println( ',' );
		for( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "label = " );
		// If FormatedOutputStream throws IOException, a placeholder replaces the label and
		// printing continues.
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
		os.println();
		for( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	/**
	 * Print
	 * 
	 * @param os PrintStream
	 */
	public void print( PrintStream os ) {
		// Prints at indent 0.
		print( os, 0 );
	}

} // End of the class TopoDevAttrChgReq
