/*
 * Groups a resource-ID list, an integer level and a second list into one sequence with no optional
 * parts. Both lists encode and decode themselves nested inside it, in the order lstResid, iLevel,
 * iMainType. serialize and deserialize must keep that order identical.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoToiFMSRefreshStatusStrc implements FStruct {
	/**
	 * Both list fields are built at construction, so they are never null on a new object and
	 * deserialize can decode into them in place.
	 */
	public AsnResIDList lstResid = new AsnResIDList();	
	public int iLevel;	
	public ASNULList iMainType = new ASNULList();	
	
	public AsnTopoToiFMSRefreshStatusStrc (){}

/**
 * Each list is rebuilt through its own copy constructor, so the new object holds list instances
 * separate from those of o.
 */
public AsnTopoToiFMSRefreshStatusStrc (AsnTopoToiFMSRefreshStatusStrc o){
	
	 this.lstResid = new AsnResIDList(o.lstResid); 
	 this.iLevel = o.iLevel;
	 this.iMainType = new ASNULList(o.iMainType); 	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		    
		
		  lstResid.serialize(enc);     
	    
		
		enc.serializeInteger(iLevel);
	    
		
		  iMainType.serialize(enc);     
		enc.finishedBy(seq_nr);
	}


	
	public void deserialize(Decoder dec) 
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		// Get the content
		 
		
		  lstResid.deserialize(dec);     
	    
		 
		
		iLevel = dec.deserializeIntegerAsInt();
	    
		 
		
		  iMainType.deserialize(dec);     
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoToiFMSRefreshStatusStrc --");
		os.println("{ -- SEQUENCE --");
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("lstResid = ");
		// Nested lists print with the indent deepened by two, the same indent used for the field
		// names.
		lstResid.print(os,indentLevel+2);
		os.println(',');
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iLevel = ");
 os.print( iLevel );
		os.println(',');
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iMainType = ");
		iMainType.print(os,indentLevel+2);
		os.println();
		
		for (int ii=0; ii< indentLevel; ii++) os.print(' ');
		os.print('}');		
	}
	
	public void print(PrintStream os)
	{
		print(os,0);
	}
}
