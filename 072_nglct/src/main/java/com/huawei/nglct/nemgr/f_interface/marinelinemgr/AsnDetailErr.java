/*
 * Describes one item: a cmdID, an opaque byte string in object, and an AsnSingleReturn, with
 * serialize and deserialize walking these three in that order inside one sequence. toString reuses
 * print and captures its text in memory, so logged output matches print exactly.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDetailErr implements FStruct  {
	public AsnDetailErr() { }
	/**
	 * object is copied into a new array of the same length, so later edits to either byte array do
	 * not reach the other. arg.object must be non-null, or reading its length throws
	 * NullPointerException.
	 */
	public AsnDetailErr(AsnDetailErr arg) { 
		cmdID = arg.cmdID;
		object = new byte[arg.object.length];
		System.arraycopy( arg.object, 0, object, 0, arg.object.length );
		result = new AsnSingleReturn(arg.result);
	}

	public BigInteger cmdID; 
	public byte[] object; 
	public AsnSingleReturn result = new AsnSingleReturn(); 
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( cmdID );
		enc.serializeOctetString( object );
		result.serialize( enc );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		cmdID = dec.deserializeInteger();
		// Replaces the array reference wholesale rather than filling the old one.
		object = dec.deserializeOctetString();
		result.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("cmdID = "); os.print( cmdID.toString() ); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		// The bytes are turned into text with the platform default charset. A null array prints
		// nothing after "object = ", whereas cmdID must be non-null.
		os.print("object = "); if ( object != null ) os.print(new String(object)); 
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("result = ");
		result.print(os,indent+2);
		os.println();
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print('}');
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}

	/**
	 * The returned text has no trailing newline because print ends on a bare brace.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream bao =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}


}
