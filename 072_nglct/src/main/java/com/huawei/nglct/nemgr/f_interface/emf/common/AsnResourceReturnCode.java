/*
 * Couples an AsnResID with an int return code and encodes them as a SEQUENCE, identifier first.
 * The copy constructor builds a fresh AsnResID from arg's. print nests the identifier's own dump
 * two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceReturnCode implements FStruct
{
	/**
	 * Created up front so that deserialize can fill it in place. serialize and print use it
	 * without a null check.
	 */
	public AsnResID iRes = new AsnResID();
	public int iReturnCode;

	public AsnResourceReturnCode() {
		super();
	}

	public AsnResourceReturnCode( AsnResourceReturnCode arg) {
		super();
		iRes = new AsnResID( arg.iRes);
		iReturnCode = arg.iReturnCode;
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		iRes.serialize( enc);
		enc.serializeInteger( iReturnCode);
		enc.finishedBy( seq_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		// The identifier is read before the code, matching the order serialize writes them.
		int seq_nr = dec.deserializeSequence();
		iRes.deserialize( dec);
		iReturnCode = dec.deserializeIntegerAsInt();
		dec.finishedBy( seq_nr);
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceReturnCode --");
		os.println( "{ -- SEQUENCE --");
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "iRes = ");
		iRes.print( os, indent+2);
		os.println( ',');
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "iReturnCode = ");
		os.print( iReturnCode);
		os.println();
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
