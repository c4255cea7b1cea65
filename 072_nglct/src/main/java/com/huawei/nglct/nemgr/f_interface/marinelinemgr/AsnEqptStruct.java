/*
 * Holds one record of eight fields: eqptID, eqptType, the byte string eqptName, eqptSpan,
 * fiberLenth, eqptPos, isAdd and isConsistent, all but the name being BigInteger. serialize and
 * deserialize process these in one fixed order inside a sequence. That order is the wire layout,
 * so a field that is added or moved must change both methods together. print lays the fields out
 * one per line, and toString captures that same text.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEqptStruct implements FStruct  {
	public AsnEqptStruct() { }
	/**
	 * The BigInteger fields are shared, which is harmless as BigInteger is immutable. eqptName
	 * alone is copied into a fresh array, and it must be non-null or reading its length throws
	 * NullPointerException.
	 */
	public AsnEqptStruct(AsnEqptStruct arg) { 
		eqptID = arg.eqptID;
		eqptType = arg.eqptType;
		eqptName = new byte[arg.eqptName.length];
		System.arraycopy( arg.eqptName, 0, eqptName, 0, arg.eqptName.length );
		eqptSpan = arg.eqptSpan;
		fiberLenth = arg.fiberLenth;
		eqptPos = arg.eqptPos;
		isAdd = arg.isAdd;
		isConsistent = arg.isConsistent;
	}

	public BigInteger eqptID; 
	public BigInteger eqptType; 
	public byte[] eqptName; 
	public BigInteger eqptSpan; 
	public BigInteger fiberLenth; 
	public BigInteger eqptPos; 
	/**
	 * isAdd and isConsistent travel as plain integers, and this class places no limit on their
	 * values.
	 */
	public BigInteger isAdd; 
	public BigInteger isConsistent; 
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( eqptID );
		enc.serializeInteger( eqptType );
		enc.serializeOctetString( eqptName );
		enc.serializeInteger( eqptSpan );
		enc.serializeInteger( fiberLenth );
		enc.serializeInteger( eqptPos );
		enc.serializeInteger( isAdd );
		enc.serializeInteger( isConsistent );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		eqptID = dec.deserializeInteger();
		eqptType = dec.deserializeInteger();
		// eqptName is replaced by the decoded array, not filled in place.
		eqptName = dec.deserializeOctetString();
		eqptSpan = dec.deserializeInteger();
		fiberLenth = dec.deserializeInteger();
		eqptPos = dec.deserializeInteger();
		isAdd = dec.deserializeInteger();
		isConsistent = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}

	/**
	 * Every BigInteger field must be non-null, since toString is called on each. eqptName alone is
	 * null-checked, and when set it is decoded with the platform default charset. For an indent of
	 * 4, each field line starts with 6 spaces and the closing brace with 4.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("eqptID = "); os.print( eqptID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("eqptType = "); os.print( eqptType.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("eqptName = "); if ( eqptName != null ) os.print(new String(eqptName)); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("eqptSpan = "); os.print( eqptSpan.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("fiberLenth = "); os.print( fiberLenth.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("eqptPos = "); os.print( eqptPos.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("isAdd = "); os.print( isAdd.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("isConsistent = "); os.print( isConsistent.toString() ); 
		os.println();
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print('}');
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}

	/**
	 * Builds the string by running print into an in-memory stream, so the text has no trailing
	 * newline.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream bao =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}


}
