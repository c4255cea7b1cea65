/*
 * Holds one record of plain integers, byte-string fields, three optional integers and a nested
 * QAsnUniResIDList, and converts it to and from an Encoder/Decoder stream as a single SEQUENCE.
 * The copy constructor, serialize and deserialize all walk the fields in the same fixed order, and
 * the encoded order must match exactly for decoding to line up. The three optional integers are
 * null when absent and carry their own tags when present. print renders the record as indented
 * text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateSeviceSplicePlan
implements FStruct{

	public BigInteger seviceSplicePlanKey;
	public BigInteger type;
	public BigInteger buildTime;
	public BigInteger effectTime;	   
	/**
	 * Null means absent: serialize writes nothing for it, print omits its line, and deserialize
	 * sets it only when the input carries the (2, 0) tag.
	 */
	public BigInteger trueEffectTime = null;
	public BigInteger effectMode;
	
	public BigInteger effectPolicy;
	
	/**
	 * Each byte array must be non-null for the copy constructor, which reads .length, and for
	 * print, which formats its contents.
	 */
	public byte[] name;
	public byte[] userLabel;
	public byte[] owner;			    
	public byte[] buildUser;	   
	public byte[] memo;	
	/**
	 * verifyResult and verifyTime follow the same null-means-absent rule as trueEffectTime, under
	 * tags (2, 1) and (2, 2).
	 */
	public BigInteger verifyResult = null;
	public BigInteger verifyTime = null;
	public BigInteger switchState;	    	    	    
	public BigInteger cutPlanID;	    	    	    
	/**
	 * Created up front so that deserialize can fill the list in place and serialize never meets a
	 * null list.
	 */
	public QAsnUniResIDList trailIDList = new QAsnUniResIDList();

	public QAsnCreateSeviceSplicePlan(){}

	//copy the values of the referenced argument
	//into this object
	public QAsnCreateSeviceSplicePlan(QAsnCreateSeviceSplicePlan arg)
	{
		// BigInteger values are immutable, so sharing them with arg is enough; only the byte
		// arrays and the trail list get new objects.
		this.seviceSplicePlanKey = arg.seviceSplicePlanKey;
		this.type = arg.type;
		this.buildTime = arg.buildTime;
		this.effectTime = arg.effectTime;
		if(arg.trueEffectTime!=null)
		{
			this.trueEffectTime = arg.trueEffectTime;
		}
		this.effectMode = arg.effectMode;
		this.effectPolicy = arg.effectPolicy;
		// A fresh array is allocated and filled, so later writes to this object's bytes do not
		// change arg's bytes.
		this.name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		this.userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
		this.owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
		this.buildUser = new byte[arg.buildUser.length];
        System.arraycopy(arg.buildUser, 0, this.buildUser, 0, arg.buildUser.length);
		this.memo = new byte[arg.memo.length];
        System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
        if(arg.verifyResult!=null)
        {
        	this.verifyResult = arg.verifyResult;
        }
        if(arg.verifyTime!=null)
        {
        	this.verifyTime = arg.verifyTime;
        }
        this.switchState = arg.switchState;
        this.cutPlanID = arg.cutPlanID;
		this.trailIDList = new QAsnUniResIDList(arg.trailIDList);
	}

	public void serialize(Encoder enc)
	throws FStruException{
		// The sequence number from serializeSequence is passed back to finishedBy at the end,
		// which closes this SEQUENCE after trailIDList.
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.seviceSplicePlanKey);
		enc.serializeInteger(this.type);
		enc.serializeInteger(this.buildTime);	   
		enc.serializeInteger(this.effectTime);	   
		if(this.trueEffectTime!=null)
		{			
			// The implicit tag applies to the next value written, so it must sit directly before
			// serializeInteger; tags 0, 1 and 2 let the decoder tell the three optional integers
			// apart.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(this.trueEffectTime);		
		}		
		enc.serializeInteger(this.effectMode);		
		enc.serializeInteger(this.effectPolicy);		
		enc.serializeOctetString(this.name);
		enc.serializeOctetString(this.userLabel);
		enc.serializeOctetString(this.owner);			    
		enc.serializeOctetString(this.buildUser);	   
		enc.serializeOctetString(this.memo);	   
		if(this.verifyResult!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.verifyResult);	
		}		
		if(this.verifyTime!=null)
		{			
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(this.verifyTime);        		
		}
		enc.serializeInteger(this.switchState);	    	    	    
		enc.serializeInteger(this.cutPlanID);	    	    	    
		trailIDList.serialize(enc);
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec)
	throws FStruException{
		// Reads fields in exactly the order serialize writes them; any change to one method's
		// order must be made in the other.
		int seqNr = dec.deserializeSequence();
		this.seviceSplicePlanKey = dec.deserializeInteger();
		this.type = dec.deserializeInteger();	
		this.buildTime = dec.deserializeInteger();	   
		this.effectTime = dec.deserializeInteger();	 
		// The value is read only when isNextOptional reports false for tag (2, 0); otherwise the
		// field keeps its previous value, which is null only on a newly built object.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.trueEffectTime = dec.deserializeInteger();	
		}		
		this.effectMode = dec.deserializeInteger();	
		this.effectPolicy = dec.deserializeInteger();	
		this.name = dec.deserializeOctetString();
		this.userLabel = dec.deserializeOctetString();
		this.owner = dec.deserializeOctetString();
		this.buildUser = dec.deserializeOctetString();
		this.memo = dec.deserializeOctetString();
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.verifyResult = dec.deserializeInteger();
		}       
		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.verifyTime = dec.deserializeInteger();
		}
		this.switchState = dec.deserializeInteger();
		this.cutPlanID = dec.deserializeInteger();
		 // Appends decoded entries to the existing trailIDList, so a reused object keeps any
		 // entries it already had.
		 this.trailIDList.deserialize(dec);
		dec.finishedBy(seqNr);
	}


	public void print(PrintStream os, int indent)
	{
		// With indent 0, each field line is indented two spaces and the closing brace starts at
		// column 0, with no newline after it.
		os.println("{ -- SEQUENCE --");
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("seviceSplicePlanKey = ");
		os.print(this.seviceSplicePlanKey.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("type = ");
		os.print(this.type.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("buildTime = ");
		os.print(this.buildTime.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("effectTime = ");
		os.print(this.effectTime.toString());
		os.println(',');
		// Absent optional fields produce no line at all, rather than a null entry.
		if(this.trueEffectTime!=null)
		{
			for(int i=0; i<indent+2; i++) os.print(' ');
			os.print("trueEffectTime = ");
			os.print(this.trueEffectTime.toString());
			os.println(',');
		}					
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("effectMode = ");
		os.print(this.effectMode.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("effectPolicy = ");
		os.print(this.effectPolicy.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("name = ");
		os.print(FStruFormat.convertToString(this.name));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("userLabel = ");
		os.print(FStruFormat.convertToString(this.userLabel));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("owner = ");
		os.print(FStruFormat.convertToString(this.owner));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("buildUser = ");
		os.print(FStruFormat.convertToString(this.buildUser));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("memo = ");
		os.print(FStruFormat.convertToString(this.memo));
		os.println(',');
		if(this.verifyResult!=null)
		{
			for(int i=0; i<indent+2; i++) os.print(' ');
			os.print("verifyResult = ");
			os.print(this.verifyResult.toString());
			os.println(',');
		}	    
		if(this.verifyTime!=null)
		{
			for(int i=0; i<indent+2; i++) os.print(' ');
			os.print("verifyTime = ");
			os.print(this.verifyTime.toString());
			os.println(',');
		}
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("switchState = ");
		os.print(this.switchState.toString());
		os.println(',');	    	    	    
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("cutPlanID = ");
		os.print(this.cutPlanID.toString());
		os.println(',');	    	    	    
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("trailIDList = ");
		// The nested list is printed two spaces deeper, so its own closing brace lines up with
		// this record's field names.
		this.trailIDList.print(os, indent+2);
		os.println();
		for(int i=0; i<indent; i++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		// Closing the PrintStream flushes it into the byte buffer before the buffer is turned into
		// a string using the platform's default charset.
		java.io.PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
