/*
 * Holds a reply made of an AsnSingleReturn followed by an AsnDetailErrList, and encodes or decodes
 * both as one sequence in that order. print writes them as nested indented text, passing indent+2
 * down so each child lines up under its field name.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnActivateBaselineRsp implements FStruct  {
	public AsnActivateBaselineRsp() { }
	/**
	 * Both members are rebuilt through their own copy constructors. For detailRet that makes a new
	 * list, but its AsnDetailErr entries stay shared, because AsnDetailErrList's copy constructor
	 * adds the same references.
	 */
	public AsnActivateBaselineRsp(AsnActivateBaselineRsp arg) { 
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
	 * Decodes into the eagerly created members, so detailRet appends the decoded entries after any
	 * it already held.
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize( dec );
		detailRet.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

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
