/*
 * Carries three int values for one moved subrack, encodes them as a sequence of integers, decodes
 * them back in the same order, copies them and prints them indented.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Deal with moved subrack information
//
@Deprecated

public class SubrackMovedInfo implements FStruct {

	public int subrackID;
	public int srcONEID;
	public int dstONEID;

//	  Constructor
	public SubrackMovedInfo() {
	}

//	  Cloning constructor
	public SubrackMovedInfo( SubrackMovedInfo arg ) {
		// All fields are primitives, so plain assignment gives a fully independent copy.
		subrackID = arg.subrackID;
		srcONEID = arg.srcONEID;
		dstONEID = arg.dstONEID;
	}

//	  Serialize int the input
	public void serialize(Encoder enc) throws FStruException{
		// The order subrackID, srcONEID, dstONEID must match deserialize, since elements are
		// matched by position.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(subrackID);
		enc.serializeInteger(srcONEID);
		enc.serializeInteger(dstONEID);
		enc.finishedBy(seq_nr);
	}

//	  Deserialize int the input
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		// Each integer is decoded straight into an int field.
		subrackID = dec.deserializeIntegerAsInt();
		srcONEID = dec.deserializeIntegerAsInt();
		dstONEID = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

//	  Print to the output
	public void print(PrintStream os, int indent) {

		// Fields are indented by indent plus two and the closing brace by indent, with a comma
		// after every field but the last.
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("subrackID = ");
		os.print( subrackID);
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("srcONEID = ");
		os.print( srcONEID);
		os.println(',');
		for( int ii=0; ii < (indent + 2); ii++ ) os.print(' ');
		os.print("dstONEID = ");
		os.print( dstONEID);
		os.println();
		for( int ii=0; ii < indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print( os, 0 );
	}

} // end of class SubrackMovedInfo
