/*
 * Carries an int result and an optional AsnResourceReq, encoded as a SEQUENCE. resinfo is written
 * only when non-null, preceded by the implicit tag built from (2, 0). deserialize tests for that
 * same tag before reading it, so the two tag values must stay equal.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceRsp implements FStruct
{
	public int result;
	/**
	 * Null means absent: serialize then writes only result, and print leaves out the resinfo line.
	 */
	public AsnResourceReq resinfo = null;

	public AsnResourceRsp() {
		super();
	}

	public AsnResourceRsp( AsnResourceRsp arg) {
		super();
		result = arg.result;
		if( arg.resinfo != null)
			resinfo = new AsnResourceReq( arg.resinfo);
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( result);
		if( resinfo != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0));
			resinfo.serialize( enc);
		}
		enc.finishedBy( seq_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		// When the tag is not next, resinfo keeps its current value, which is null on a freshly
		// built object.
		if( ! dec.isNextOptional( Decoder.buildTag( 2, 0))) {
			resinfo = new AsnResourceReq();
			dec.setNextImplicit( Decoder.buildTag( 2, 0));
			resinfo.deserialize( dec);
		}
		dec.finishedBy( seq_nr);
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceRsp --");
		os.println( "{ -- SEQUENCE --");
		for( ii=0; ii < indent+2; ++ii) os.print( ' ');
		os.print( "result = ");
		os.print( result);
		os.println( ',');
		if( resinfo != null) {
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			os.print( "resinfo = ");
			resinfo.print( os, indent+2);
		}
		// With resinfo null this newline follows the comma line, so the dump has an empty line
		// before the brace.
		os.println();
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
