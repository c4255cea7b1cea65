/*
 * A growable list of per-object results that encodes as a sequence-of. Each element serializes
 * itself in list order, and decoding keeps reading elements until the decoder reports that the
 * sequence-of is finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoObjOperRspSeqOf extends Vector implements FStruct {
	public AsnTopoObjOperRspSeqOf (){}

/**
 * Copies the list but not its elements, so both lists hold the same result objects. Changing a
 * field of one element is visible through both lists.
 */
public AsnTopoObjOperRspSeqOf (AsnTopoObjOperRspSeqOf o){
		Enumeration e = o.elements();
		while(e.hasMoreElements())
		{
			AsnTopoObjectOperResult el = (AsnTopoObjectOperResult)e.nextElement();		
				addElement((AsnTopoObjectOperResult)(el));
		}
	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();   
		
		Enumeration el = elements();
		while (el.hasMoreElements()) {
			((AsnTopoObjectOperResult)(el.nextElement())).serialize(enc);           
		}
		enc.finishedBy(seq_of_nr);	
	}
	
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int  seq_of_nr = dec.deserializeSequenceOf();
	    

		// finishedBy serves as the loop test here. An empty sequence-of therefore adds nothing,
		// and decoded elements are appended after any already held.
		while(!dec.finishedBy(seq_of_nr)) {
		    AsnTopoObjectOperResult tmp = new AsnTopoObjectOperResult();
		    tmp.deserialize(dec);    
		    
		    addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoObjOperRspSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		
		  Enumeration el = this.elements();
		  while(el.hasMoreElements()) {
		      // A comma closes the previous element only when another element follows. After the
		      // last element a newline is written instead; for example, two elements print as
		      // first, comma, second, newline.
		      if(!nonePrinted) os.println(',');
		      nonePrinted = false;
		      
		      
		      for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');

		      ((AsnTopoObjectOperResult)(el.nextElement())).print(os,indentLevel+2);     

		      if(!el.hasMoreElements()) os.println();
		  }
	
		
		for (int ii=0; ii< indentLevel; ii++) os.print(' ');
		os.print('}');		
	}
	
	public void print(PrintStream os)
	{
		print(os,0);
	}
}
