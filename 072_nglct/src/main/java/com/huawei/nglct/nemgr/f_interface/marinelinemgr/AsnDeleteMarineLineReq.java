/*
 * Holds a request of a userID and an AsnNeLineStrList, encoded and decoded as one sequence with
 * the ID first and the list second. The list brackets and counts its own entries, so this class
 * only frames the two fields.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteMarineLineReq implements FStruct  {
	public AsnDeleteMarineLineReq() { }
	/**
	 * userID is shared, which is enough because BigInteger is immutable. lineList is rebuilt
	 * through its own copy constructor.
	 */
	public AsnDeleteMarineLineReq(AsnDeleteMarineLineReq arg) { 
		userID = arg.userID;
		lineList = new AsnNeLineStrList(arg.lineList);
	}

	public BigInteger userID; 
	public AsnNeLineStrList lineList = new AsnNeLineStrList(); 
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		lineList.serialize( enc );
		enc.finishedBy( seq_nr );
	}

	/**
	 * lineList is filled in place, so entries it already held stay ahead of the decoded ones.
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		lineList.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

	/**
	 * userID must be non-null, as toString is called on it directly. The nested list is printed at
	 * indent+2 so its entries line up under "lineList = ".
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("userID = "); os.print( userID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("lineList = ");
		lineList.print(os,indent+2);
		os.println();
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print('}');
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}


}
