/*
 * Holds a reply of an AsnSingleReturn and an AsnDetailErrList, written and read in that order
 * between one pair of sequence markers. print shows both as nested indented text and leaves the
 * closing brace without a newline for any enclosing printer.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteMarineLineRsp implements FStruct  {
	public AsnDeleteMarineLineRsp() { }
	/**
	 * A new list object is built for detailRet, but the AsnDetailErr objects inside it are the
	 * same ones arg holds.
	 */
	public AsnDeleteMarineLineRsp(AsnDeleteMarineLineRsp arg) { 
		result = new AsnSingleReturn(arg.result);
		detailRet = new AsnDetailErrList(arg.detailRet);
	}

	public AsnSingleReturn result = new AsnSingleReturn(); 
	public AsnDetailErrList detailRet = new AsnDetailErrList(); 
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize( enc );
		detailRet.serialize( enc );
		enc.finishedBy( seq_nr );
	}

	/**
	 * The members are decoded in place, so anything already in detailRet is kept and the new
	 * entries follow it.
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize( dec );
		detailRet.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

	/**
	 * Children receive indent+2, so each of their inner lines is two spaces deeper than this
	 * object's own fields.
	 */
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("result = ");
		result.print(os,indent+2);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
		os.print("detailRet = ");
		detailRet.print(os,indent+2);
		os.println();
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print('}');
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}


}
