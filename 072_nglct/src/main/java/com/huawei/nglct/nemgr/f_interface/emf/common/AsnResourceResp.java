/*
 * Pairs an int return code with a list of AsnResourceReturnCode entries and encodes both, code
 * first, inside one SEQUENCE. deserialize reads them back in the same order that serialize writes
 * them.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceResp implements FStruct
{
	public int iReturnCode;
	/**
	 * Starts as an empty list, and serialize, deserialize and print all use it without a null
	 * check, so it must never be set to null.
	 */
	public AsnResourceRespSeqOf lstResult = new AsnResourceRespSeqOf();

	public AsnResourceResp() {
		super();
	}

	public AsnResourceResp( AsnResourceResp arg) {
		super();
		iReturnCode = arg.iReturnCode;
		// A new list container is made, but under the AsnResourceRespSeqOf copy constructor it
		// shares its element objects with arg.
		lstResult = new AsnResourceRespSeqOf( arg.lstResult);
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( iReturnCode);
		lstResult.serialize( enc);
		enc.finishedBy( seq_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iReturnCode = dec.deserializeIntegerAsInt();
		lstResult.deserialize( dec);
		dec.finishedBy( seq_nr);
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceResp --");
		os.println( "{ -- SEQUENCE --");
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "iReturnCode = ");
		os.print( iReturnCode);
		os.println( ',');
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "lstResult = ");
		lstResult.print( os, indent+2);
		os.println();
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
