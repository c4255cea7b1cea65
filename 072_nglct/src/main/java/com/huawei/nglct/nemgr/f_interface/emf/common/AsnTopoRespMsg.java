/*
 * Carries a return code plus three optional parts: two byte strings and a nested object-result
 * list, each null when absent. serialize writes only the non-null parts, under implicit tags (2,0)
 * to (2,2). deserialize checks for each tag in that order, so absent parts stay null on a fresh
 * object.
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
public class AsnTopoRespMsg implements FStruct {
	public int iReturnCode;	
	public byte[] strReserveID =  null;	
	public byte[] strErrInfo =  null;	
	public AsnEmsLstObjRet lstRet =  null;	
	
	public AsnTopoRespMsg (){}

/**
 * Byte arrays are duplicated, and lstRet is rebuilt with its own copy constructor when present, so
 * null parts stay null in the copy.
 */
public AsnTopoRespMsg (AsnTopoRespMsg o){
	 this.iReturnCode = o.iReturnCode;
	 if (o.strReserveID != null) {
	 this.strReserveID = new byte[o.strReserveID.length];
	System.arraycopy(o.strReserveID,0,this.strReserveID,0,o.strReserveID.length);
	 }
	
			if (o.strErrInfo != null) {
				this.strErrInfo = new byte[o.strErrInfo.length];
			System.arraycopy(o.strErrInfo,0,
					this.strErrInfo,0,o.strErrInfo.length);
			}
			
	
		if (o.lstRet != null) {
		this.lstRet = new AsnEmsLstObjRet(o.lstRet); 	}
	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		    
		
		enc.serializeInteger(iReturnCode);
	    
		
		        if(strReserveID != null) { 
			enc.setNextImplicit(Encoder.buildTag(2,0)); 
			enc.serializeOctetString(strReserveID);
        }
        
	    
		
		        if(strErrInfo != null) { 
			enc.setNextImplicit(Encoder.buildTag(2,1)); 
			enc.serializeOctetString(strErrInfo);
        }
        
	    
		
		// The implicit tag is set right before lstRet encodes itself, with nothing written in
		// between, so the tag is pending when lstRet starts writing.
		if(lstRet != null) {
		enc.setNextImplicit(Encoder.buildTag(2,2));
		lstRet.serialize(enc);     }
		
		enc.finishedBy(seq_nr);
	}


	
	public void deserialize(Decoder dec) 
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		// Get the content
		 
		
		iReturnCode = dec.deserializeIntegerAsInt();
	    
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,0));
		strReserveID =  dec.deserializeOctetString();
	    
		}
		 
		
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		    
		dec.setNextImplicit(Decoder.buildTag(2,1));
		strErrInfo =  dec.deserializeOctetString();
	    
		}
		 
		
		// lstRet is created only when its tag is present. Otherwise the field is left untouched,
		// so on a fresh object it stays null and callers must check for null before using it.
		if(!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
			lstRet = new AsnEmsLstObjRet();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			lstRet.deserialize(dec);	
			}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoRespMsg --");
		os.println("{ -- SEQUENCE --");
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iReturnCode = ");
 os.print( iReturnCode );
		os.println(',');
		 
		if(strReserveID != null) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("strReserveID = ");
		try { 
		    (new FormatedOutputStream(os)).write( strReserveID );
		    } catch(IOException e) {
	    	    os.print("( unprintable OCTET STRING value )");
		    }

		}
		os.println(',');
		 
		if(strErrInfo != null) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("strErrInfo = ");
		try { 
		    (new FormatedOutputStream(os)).write( strErrInfo );
		    } catch(IOException e) {
	    	    os.print("( unprintable OCTET STRING value )");
		    }

		}
		os.println(',');
		 
		// A null lstRet is skipped in the dump, but the line break after it is still written, so
		// the closing brace starts on its own line.
		if(lstRet != null) {
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("lstRet = ");
		lstRet.print(os,indentLevel+2);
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
