/*
 * Pairs an integer return code with a list of per-object results and encodes both as one sequence.
 * The list writes and reads itself through its own serialize and deserialize, nested inside this
 * sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoObjOperRsp implements FStruct {
	public int iReturnCode;	
	/**
	 * Created up front so the list is never null on a new object and deserialize can fill it in
	 * place.
	 */
	public AsnTopoObjOperRspSeqOf lstObjResult = new AsnTopoObjOperRspSeqOf();	
	
	public AsnTopoObjOperRsp (){}

public AsnTopoObjOperRsp (AsnTopoObjOperRsp o){
	 this.iReturnCode = o.iReturnCode;
	 this.lstObjResult = new AsnTopoObjOperRspSeqOf(o.lstObjResult); 
	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		    
		
		enc.serializeInteger(iReturnCode);
	    
		
		  lstObjResult.serialize(enc);     
		enc.finishedBy(seq_nr);
	}


	
	public void deserialize(Decoder dec) 
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		// Get the content
		 
		
		iReturnCode = dec.deserializeIntegerAsInt();
	    
		 
		
		  // Decodes into the existing list, which appends. Reusing this object for a second decode
		  // keeps the old results ahead of the new ones.
		  lstObjResult.deserialize(dec);     
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoObjOperRsp --");
		os.println("{ -- SEQUENCE --");
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iReturnCode = ");
 os.print( iReturnCode );
		os.println(',');
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("lstObjResult = ");
		lstObjResult.print(os,indentLevel+2);
		os.println();
		
		for (int ii=0; ii< indentLevel; ii++) os.print(' ');
		os.print('}');		
	}
	
	public void print(PrintStream os)
	{
		print(os,0);
	}
}
