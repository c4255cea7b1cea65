/*
 * Holds one attribute record made of two integers and a byte string. It encodes the record as a
 * sequence through an Encoder, rebuilds it from a Decoder, and prints a readable dump. Every field
 * is mandatory and read by position, so serialize and deserialize must visit the fields in the
 * same order.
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
public class AsnTopoObjAttrTab implements FStruct {
	public int iUserID;	
	public int iAttrID;	
	public byte[] strValue;	
	
	public AsnTopoObjAttrTab (){}

/**
 * Deep copy: strValue gets its own array, so later edits to either object's bytes do not reach the
 * other. o.strValue must be non-null, because its length is read without a check.
 */
public AsnTopoObjAttrTab (AsnTopoObjAttrTab o){
	 this.iUserID = o.iUserID;
	 this.iAttrID = o.iAttrID;
	 this.strValue = new byte[o.strValue.length];
	System.arraycopy(o.strValue,0,this.strValue,0,o.strValue.length);
	
	} 
	public void serialize(Encoder enc) 
		throws FStruException
	{
		// The returned number opens this sequence and is passed back to finishedBy, so the encoder
		// closes exactly this sequence.
		int seq_nr = enc.serializeSequence();
		    
		
		enc.serializeInteger(iUserID);
	    
		
		enc.serializeInteger(iAttrID);
	    
		
		enc.serializeOctetString(strValue);
	    
		enc.finishedBy(seq_nr);
	}


	
	public void deserialize(Decoder dec) 
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		// Get the content
		 
		
		iUserID = dec.deserializeIntegerAsInt();
	    
		 
		
		iAttrID = dec.deserializeIntegerAsInt();
	    
		 
		
		strValue = dec.deserializeOctetString();
	    
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indentLevel) {
		os.println("-- asn file name: AsnTopoObjAttrTab --");
		os.println("{ -- SEQUENCE --");
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iUserID = ");
 os.print( iUserID );
		os.println(',');
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("iAttrID = ");
 os.print( iAttrID );
		os.println(',');
		 
		for (int ii=0; ii< indentLevel+2; ii++) os.print(' ');
	    os.print("strValue = ");
		// An IOException from the formatted writer is caught and replaced by a placeholder text,
		// so print itself does not throw it.
		try { 
		    (new FormatedOutputStream(os)).write( strValue );
		    } catch(IOException e) {
	    	    os.print("( unprintable OCTET STRING value )");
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
