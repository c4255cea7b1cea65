/*
 * Holds five optional integer status values, each using -1 to mark absence. serialize writes only
 * the fields that differ from -1, each under an implicit tag whose second argument runs from 0 to
 * 4 in field order. deserialize probes for those tags in the same order. For example, with
 * iPollStatus 3 and the rest at -1, only one tagged integer is written; decoding it into a fresh
 * object gives iPollStatus 3 with the others still -1.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoStatus implements FStruct {
	/**
	 * Every field starts at -1, so a freshly built object encodes as a sequence with no content. A
	 * real value of -1 cannot be sent and decodes as absent.
	 */
	public int iPollStatus =  -1;	
	public int iUnAckAlm =  -1;	
	public int iUnClearedAlm =  -1;	
	public int iReserved0 =  -1;	
	public int iServiceStatus =  -1;	
	
	public AsnTopoStatus (){}

/**
 * All fields are primitives, so copying them one by one already makes the new object independent
 * of o.
 */
public AsnTopoStatus (AsnTopoStatus o){
	 this.iPollStatus = o.iPollStatus;
	 this.iUnAckAlm = o.iUnAckAlm;
	 this.iUnClearedAlm = o.iUnClearedAlm;
	 this.iReserved0 = o.iReserved0;
	 this.iServiceStatus = o.iServiceStatus;
	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		    
		
		        if(iPollStatus != -1) { 
			enc.setNextImplicit(Encoder.buildTag(2,0)); 
			enc.serializeInteger(iPollStatus);
        }
        
	    
		
		        if(iUnAckAlm != -1) { 
			enc.setNextImplicit(Encoder.buildTag(2,1)); 
			enc.serializeInteger(iUnAckAlm);
        }
        
	    
		
		        if(iUnClearedAlm != -1) { 
			enc.setNextImplicit(Encoder.buildTag(2,2)); 
			enc.serializeInteger(iUnClearedAlm);
        }
        
	    
		
		        if(iReserved0 != -1) { 
			enc.setNextImplicit(Encoder.buildTag(2,3)); 
			enc.serializeInteger(iReserved0);
        }
        
	    
		
		        if(iServiceStatus != -1) { 
			enc.setNextImplicit(Encoder.buildTag(2,4)); 
			enc.serializeInteger(iServiceStatus);
        }
        
	    
		enc.finishedBy(seq_nr);
	}


	
	public void deserialize(Decoder dec) 
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		// Get the content
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,0));
		iPollStatus =  dec.deserializeIntegerAsInt();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,1));
		iUnAckAlm =  dec.deserializeIntegerAsInt();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,2));
		iUnClearedAlm =  dec.deserializeIntegerAsInt();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,3))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,3));
		iReserved0 =  dec.deserializeIntegerAsInt();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,4))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,4));
		iServiceStatus =  dec.deserializeIntegerAsInt();
	    
		}
		 
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoStatus --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE --");
		 
		nonePrinted = false;
	    // A field still at -1 prints no name or value. The separating comma is still written after
	    // each of the first four slots.
	    if(iPollStatus != -1) { 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
		os.print("iPollStatus = ");
 os.print( iPollStatus );
		}
	    if(!nonePrinted) os.println(',');
		 
		nonePrinted = false;
	    if(iUnAckAlm != -1) { 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
		os.print("iUnAckAlm = ");
 os.print( iUnAckAlm );
		}
	    if(!nonePrinted) os.println(',');
		 
		nonePrinted = false;
	    if(iUnClearedAlm != -1) { 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
		os.print("iUnClearedAlm = ");
 os.print( iUnClearedAlm );
		}
	    if(!nonePrinted) os.println(',');
		 
		nonePrinted = false;
	    if(iReserved0 != -1) { 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
		os.print("iReserved0 = ");
 os.print( iReserved0 );
		}
	    if(!nonePrinted) os.println(',');
		 
		nonePrinted = false;
	    if(iServiceStatus != -1) { 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
		os.print("iServiceStatus = ");
 os.print( iServiceStatus );
		}
	    os.println();
		
		for (int ii=0; ii< indentLevel; ii++) os.print(' ');
		os.print('}');		
	}
	
	public void print(PrintStream os)
	{
		print(os,0);
	}
}
