/*
 * Describes the outcome of one object operation: two mandatory integers followed by four optional
 * fields. The byte arrays mark absence with null and iView marks it with -1. serialize writes only
 * the optional fields that are present, each under its own implicit tag. deserialize probes for
 * each tag in the same order and leaves a field at its default when the probe reports it absent.
 * The print methods give a readable dump that leaves out absent values.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnTopoObjectOperResult implements FStruct {
	public int iTopoObjType;	
	public int iErrorCode;	
	public byte[] strObjectID =  null;	
	public byte[] strObjectParentID =  null;	
	/**
	 * -1 is the absence marker. A real value of -1 is therefore never encoded, and it reads back
	 * as absent.
	 */
	public int iView =  -1;	
	public byte[] strObjectName =  null;	
	
	public AsnTopoObjectOperResult (){}

/**
 * Each non-null byte array is copied into a fresh array, and null stays null, so the copy shares
 * no byte arrays with o.
 */
public AsnTopoObjectOperResult (AsnTopoObjectOperResult o){
	 this.iTopoObjType = o.iTopoObjType;
	 this.iErrorCode = o.iErrorCode;
	 if (o.strObjectID != null) {
	 this.strObjectID = new byte[o.strObjectID.length];
	System.arraycopy(o.strObjectID,0,this.strObjectID,0,o.strObjectID.length);
	 }
	
			if (o.strObjectParentID != null) {
				this.strObjectParentID = new byte[o.strObjectParentID.length];
			System.arraycopy(o.strObjectParentID,0,
					this.strObjectParentID,0,o.strObjectParentID.length);
			}
			
	
	 this.iView = o.iView;
	
			if (o.strObjectName != null) {
				this.strObjectName = new byte[o.strObjectName.length];
			System.arraycopy(o.strObjectName,0,
					this.strObjectName,0,o.strObjectName.length);
			}
			
		
	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		    
		
		enc.serializeInteger(iTopoObjType);
	    
		
		enc.serializeInteger(iErrorCode);
	    
		
		        if(strObjectID != null) { 
			// The implicit tag is set just before the value it applies to. Its second argument
			// differs for each optional field (0 to 3), which lets the decoder tell which optional
			// fields are present when some are skipped.
			enc.setNextImplicit(Encoder.buildTag(2,0)); 
			enc.serializeOctetString(strObjectID);
        }
        
	    
		
		        if(strObjectParentID != null) { 
			enc.setNextImplicit(Encoder.buildTag(2,1)); 
			enc.serializeOctetString(strObjectParentID);
        }
        
	    
		
		        // Example: iView 5 writes an integer under tag (2,2). iView -1 writes nothing, and
		        // the next present field, if any, follows directly.
		        if(iView != -1) { 
			enc.setNextImplicit(Encoder.buildTag(2,2)); 
			enc.serializeInteger(iView);
        }
        
	    
		
		        if(strObjectName != null) { 
			enc.setNextImplicit(Encoder.buildTag(2,3)); 
			enc.serializeOctetString(strObjectName);
        }
        
	    
		enc.finishedBy(seq_nr);
	}


	
	public void deserialize(Decoder dec) 
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		// Get the content
		 
		
		iTopoObjType = dec.deserializeIntegerAsInt();
	    
		 
		
		iErrorCode = dec.deserializeIntegerAsInt();
	    
		 
		
		// When isNextOptional returns true the field is skipped and keeps its current value: the
		// default on a fresh object, or whatever an earlier use left on a reused one.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,0));
		strObjectID =  dec.deserializeOctetString();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,1));
		strObjectParentID =  dec.deserializeOctetString();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,2));
		iView =  dec.deserializeIntegerAsInt();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,3))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,3));
		strObjectName =  dec.deserializeOctetString();
	    
		}
		 
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoObjectOperResult --");
		os.println("{ -- SEQUENCE --");
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iTopoObjType = ");
 os.print( iTopoObjType );
		os.println(',');
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iErrorCode = ");
 os.print( iErrorCode );
		os.println(',');
		 
		// An absent optional field prints no name and no value.
		if(strObjectID != null) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("strObjectID = ");
		try { 
		    (new FormatedOutputStream(os)).write( strObjectID );
		    } catch(IOException e) {
	    	    os.print("( unprintable OCTET STRING value )");
		    }

		}
		os.println(',');
		 
		if(strObjectParentID != null) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("strObjectParentID = ");
		try { 
		    (new FormatedOutputStream(os)).write( strObjectParentID );
		    } catch(IOException e) {
	    	    os.print("( unprintable OCTET STRING value )");
		    }

		}
		os.println(',');
		 
		if(iView != -1) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iView = ");
 os.print( iView );
		}
		os.println(',');
		 
		if(strObjectName != null) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("strObjectName = ");
		try { 
		    (new FormatedOutputStream(os)).write( strObjectName );
		    } catch(IOException e) {
	    	    os.print("( unprintable OCTET STRING value )");
		    }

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
