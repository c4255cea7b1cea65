/*
 * Holds four BigInteger values, userID, lineID, srcNeID and snkNeID, encoded and decoded as one
 * sequence in that order. Each field is read straight into its member, so reordering lines in
 * either method alone changes the wire layout and breaks round-tripping. print writes the four
 * values one per line, two spaces deeper than the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAvaMarineLineResourceReq implements FStruct  {
	public AsnGetAvaMarineLineResourceReq() { }
	/**
	 * All four fields are shared references, which is enough because BigInteger is immutable.
	 */
	public AsnGetAvaMarineLineResourceReq(AsnGetAvaMarineLineResourceReq arg) { 
		userID = arg.userID;
		lineID = arg.lineID;
		srcNeID = arg.srcNeID;
		snkNeID = arg.snkNeID;
	}

	public BigInteger userID; 
	public BigInteger lineID; 
	public BigInteger srcNeID; 
	public BigInteger snkNeID; 
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		enc.serializeInteger( lineID );
		enc.serializeInteger( srcNeID );
		enc.serializeInteger( snkNeID );
		enc.finishedBy( seq_nr );
	}

	/**
	 * Overwrites every field, and the number from the open marker must go back to finishedBy after
	 * the last field.
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		lineID = dec.deserializeInteger();
		srcNeID = dec.deserializeInteger();
		snkNeID = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}

	/**
	 * All four fields must be non-null, as toString is called on each. The closing brace has no
	 * newline after it, so an enclosing printer can continue the line.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("userID = "); os.print( userID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("lineID = "); os.print( lineID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("srcNeID = "); os.print( srcNeID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("snkNeID = "); os.print( snkNeID.toString() ); 
		os.println();
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print('}');
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}


}
