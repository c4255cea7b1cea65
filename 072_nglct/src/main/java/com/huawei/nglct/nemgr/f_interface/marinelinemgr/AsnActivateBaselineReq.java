/*
 * Holds a request made of a userID, a nested AsnNeLineStr and four BigInteger slot and port IDs,
 * and moves it to and from an Encoder or Decoder as one sequence. serialize and deserialize walk
 * the fields in the same fixed order, and that order is the wire layout, so reordering either
 * method alone breaks round-tripping. print renders the same fields as indented text, handing
 * indent+2 to the nested neLine so its lines sit under its field name.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnActivateBaselineReq implements FStruct  {
	public AsnActivateBaselineReq() { }
	/**
	 * The BigInteger fields are shared between the two objects, which is enough because BigInteger
	 * is immutable. neLine is rebuilt through its own copy constructor so the two requests do not
	 * share that nested object.
	 */
	public AsnActivateBaselineReq(AsnActivateBaselineReq arg) { 
		userID = arg.userID;
		neLine = new AsnNeLineStr(arg.neLine);
		srcLmiSlotID = arg.srcLmiSlotID;
		srcLmiPortID = arg.srcLmiPortID;
		snkLmiSlotID = arg.snkLmiSlotID;
		snkLmiPortID = arg.snkLmiPortID;
	}

	public BigInteger userID; 
	/**
	 * Created eagerly so deserialize can fill it in place rather than replace it.
	 */
	public AsnNeLineStr neLine = new AsnNeLineStr(); 
	public BigInteger srcLmiSlotID; 
	public BigInteger srcLmiPortID; 
	public BigInteger snkLmiSlotID; 
	public BigInteger snkLmiPortID; 
	
	public void serialize( Encoder enc ) throws FStruException {
		// The number returned here marks the open sequence and must be passed back to finishedBy
		// once every field has been written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		neLine.serialize( enc );
		enc.serializeInteger( srcLmiSlotID );
		enc.serializeInteger( srcLmiPortID );
		enc.serializeInteger( snkLmiSlotID );
		enc.serializeInteger( snkLmiPortID );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neLine.deserialize( dec );
		srcLmiSlotID = dec.deserializeInteger();
		srcLmiPortID = dec.deserializeInteger();
		snkLmiSlotID = dec.deserializeInteger();
		snkLmiPortID = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}

	/**
	 * Every BigInteger field must be non-null here, since toString is called on each directly. The
	 * opening brace gets no leading indent because the caller has already printed its own "name =
	 * " prefix. The closing brace ends without a newline so an enclosing print can append a comma.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("userID = "); os.print( userID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("neLine = ");
		neLine.print(os,indent+2);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("srcLmiSlotID = "); os.print( srcLmiSlotID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("srcLmiPortID = "); os.print( srcLmiPortID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("snkLmiSlotID = "); os.print( snkLmiSlotID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("snkLmiPortID = "); os.print( snkLmiPortID.toString() ); 
		os.println();
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print('}');
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}


}
