/*
 * Holds one submap update record as public fields and converts it to and from an encoded sequence
 * through the Encoder or Decoder passed in. serialize and deserialize walk the fields in one fixed
 * order, with isSpread as the only optional element, so both methods must change together whenever
 * a field is added, removed or moved. The cloning constructor builds a copy with its own arrays,
 * and print writes an indented, readable dump of the same fields in the same order.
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

//
//Deal with submap update record type
//
@Deprecated

public class SubmapupdateRecordType implements FStruct {

	/**
	 * Byte arrays are encoded as octet strings and BigIntegers as integers; every field except
	 * isSpread is used without a null check in serialize, print and the cloning constructor, so
	 * each must be set first.
	 */
	public byte[] parentSubmapID;
	public byte[] submapID;
	public byte[] tSymbolType;
	public BigInteger submapLayoutType;
	public BigInteger topologyProcID;
	public byte[] labelName;
	public BigInteger posX;
	public BigInteger posY;
	public BigInteger width;
	public BigInteger height;
	public byte[] backGround;
	public BigInteger submapViewType;
	public BigInteger isFix;
	/**
	 * Null marks isSpread as absent: serialize then leaves it out and print omits its value.
	 */
	public BigInteger isSpread = null;
	public byte[] comment;

//	  Constructor
	public SubmapupdateRecordType() {
	}

//	  Cloning constructor
	public SubmapupdateRecordType( SubmapupdateRecordType arg ) {
		// Each byte array of arg is copied into a new array, so later writes to one object's
		// arrays do not reach the other; the BigInteger fields, isSpread included, share
		// references with arg, and BigInteger values are immutable.
		parentSubmapID = new byte[arg.parentSubmapID.length];
		System.arraycopy(arg.parentSubmapID, 0, parentSubmapID, 0, arg.parentSubmapID.length );
		submapID = new byte[arg.submapID.length];
		System.arraycopy(arg.submapID, 0, submapID, 0, arg.submapID.length );
		tSymbolType = new byte[arg.tSymbolType.length];
		System.arraycopy(arg.tSymbolType, 0, tSymbolType, 0, arg.tSymbolType.length );
		submapLayoutType = arg.submapLayoutType;
		topologyProcID = arg.topologyProcID;
		labelName = new byte[arg.labelName.length];
		System.arraycopy(arg.labelName, 0, labelName, 0, arg.labelName.length );
		posX = arg.posX;
		posY = arg.posY;
		width = arg.width;
		height = arg.height;
		backGround = new byte[arg.backGround.length];
		System.arraycopy(arg.backGround, 0, backGround, 0, arg.backGround.length );
		submapViewType = arg.submapViewType;
		isFix = arg.isFix;
		isSpread = arg.isSpread;
		comment = new byte[arg.comment.length];
		System.arraycopy(arg.comment, 0, comment, 0, arg.comment.length );
	}

//	  Serialize int the input
	public void serialize(Encoder enc) throws FStruException{
		// The number returned when the sequence is opened is handed to finishedBy at the end to
		// close that same sequence; every field between them is written in the order deserialize
		// reads it.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(parentSubmapID);
		enc.serializeOctetString(submapID);
		enc.serializeOctetString(tSymbolType);
		enc.serializeInteger(submapLayoutType);
		enc.serializeInteger(topologyProcID);
		enc.serializeOctetString(labelName);
		enc.serializeInteger(posX);
		enc.serializeInteger(posY);
		enc.serializeInteger(width);
		enc.serializeInteger(height);
		enc.serializeOctetString(backGround);
		enc.serializeInteger(submapViewType);
		enc.serializeInteger(isFix);
		// isSpread is written only when non-null; setNextImplicit is called just before
		// serializeInteger to give that integer the tag built from (2,0), and deserialize checks
		// for the very same tag, so both places must change together.
		if( isSpread != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,0));
			enc.serializeInteger(isSpread);
		}
		enc.serializeOctetString(comment);
		enc.finishedBy(seq_nr);
	}

//	  Deserialize int the input
	public void deserialize(Decoder dec) throws FStruException{
		// The decode calls take no field names, so fields are matched by position only and must be
		// read in exactly the order serialize writes them.
		int seq_nr = dec.deserializeSequence();
		parentSubmapID = dec.deserializeOctetString();
		submapID = dec.deserializeOctetString();
		tSymbolType = dec.deserializeOctetString();
		submapLayoutType = dec.deserializeInteger();
		topologyProcID = dec.deserializeInteger();
		labelName = dec.deserializeOctetString();
		posX = dec.deserializeInteger();
		posY = dec.deserializeInteger();
		width = dec.deserializeInteger();
		height = dec.deserializeInteger();
		backGround = dec.deserializeOctetString();
		submapViewType = dec.deserializeInteger();
		isFix = dec.deserializeInteger();
		// Only when isNextOptional returns false for the tag built from (2,0) is the next element
		// read as isSpread; otherwise isSpread is not assigned and keeps its earlier value, null
		// on a new object.
		if( !dec.isNextOptional( Decoder.buildTag(2,0))) {
			dec.setNextImplicit( Decoder.buildTag(2,0));
			isSpread = dec.deserializeInteger();
		}
		comment = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

//	  Print to the output
	public void print(PrintStream os, int indent) {

		// The opening line has no indent because the caller positions it; field lines are indented
		// by indent plus two and the closing brace by indent, so with indent 4 fields start after
		// 6 spaces and the brace after 4.
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("parentSubmapID = ");
		// A new FormatedOutputStream wraps os for each byte array; if it throws IOException, a
		// placeholder replaces the value and printing goes on.
		try {
			(new FormatedOutputStream( os )).write(parentSubmapID);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )" );
		}
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("submapID = ");
		try {
			(new FormatedOutputStream( os )).write(submapID);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )" );
		}
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("tSymbolType = ");
		try {
			(new FormatedOutputStream( os )).write(tSymbolType);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )" );
		}
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("submapLayoutType = ");
		os.print( submapLayoutType.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("topologyProcID = ");
		os.print( topologyProcID.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("labelName = ");
		try {
			(new FormatedOutputStream( os )).write(labelName);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )" );
		}
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("posX = ");
		os.print( posX.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("posY = ");
		os.print( posY.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("width = ");
		os.print( width.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("height = ");
		os.print( height.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("backGround = ");
		try {
			(new FormatedOutputStream( os )).write(backGround);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )" );
		}
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("submapViewType = ");
		os.print( submapViewType.toString() );
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("isFix = ");
		os.print( isFix.toString() );
		os.println(',');
		// Only the isSpread text depends on the null check; the comma and line break after it are
		// printed either way, so an absent isSpread leaves a line holding just a comma.
		if( isSpread != null ) {
			for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
			os.print("isSpread = ");
			os.print( isSpread.toString() );
		}
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("comment = ");
		try {
			(new FormatedOutputStream( os )).write(comment);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )" );
		}
		os.println();
		for( int ii=0; ii < indent; ii++ ) os.print(' ');
		os.print( '}' );
	}

	/**
	 * Prints at indent 0.
	 */
	public void print(PrintStream os) {
		print( os, 0 );
	}

} // end of class SubmapupdateRecordType
