/*
 * Holds one record of three required values and eight optional ones, and converts it to and from a
 * tagged sequence through the encoder and decoder passed in. serialize and deserialize walk the
 * fields in the same order: the three required values go first without tags, then each set
 * optional value under an implicit tag built from (2, n), with n running from 0 to 7 in
 * declaration order. An optional field left null is skipped on encode, and it stays null on decode
 * when the decoder does not find its tag. print renders the same structure as indented text, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosPPGQIFInfo implements FStruct
{
	/**
	 * iResID, iDevID and strIFName are required: they are encoded without a tag and printed
	 * unconditionally, so all three must be non-null before serialize or print is called.
	 */
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte[] strIFName;
	/**
	 * Optional fields start at null, and null means absent both in the encoding and in the print
	 * output.
	 */
	public byte[] postrGroup = null;
	public AsnEmlQosDirectionEnum poiDirection = null;
	public BigInteger poiVlanIDBegin = null;
	public BigInteger poiVlanIDEnd = null;
	public BigInteger poiPEVlanID = null;
	public BigInteger poiCEVlanIDBegin = null;
	public BigInteger poiCEVlanIDEnd = null;
	public byte[] postrIdentifier = null;
	
	public AsnEmlQosPPGQIFInfo()
	{
	}
	
	/**
	 * Copies arg field by field. Byte arrays get fresh copies, so later edits to arg's buffers do
	 * not reach this object. BigInteger values are shared, which is enough because BigInteger is
	 * immutable. The direction is rebuilt through its own copy constructor. arg.strIFName must be
	 * non-null because it is copied without a check, and optional fields that are null in arg stay
	 * null here.
	 */
	public AsnEmlQosPPGQIFInfo(AsnEmlQosPPGQIFInfo arg)
	{
		this.iResID = arg.iResID;
		this.iDevID = arg.iDevID;
		this.strIFName = new byte[arg.strIFName.length];			
		System.arraycopy(arg.strIFName, 0, this.strIFName, 0, arg.strIFName.length);
		if(arg.postrGroup != null) {
			this.postrGroup = new byte[arg.postrGroup.length];			
			System.arraycopy(arg.postrGroup, 0, this.postrGroup, 0, arg.postrGroup.length);
		}
		if(arg.poiDirection != null) {
			this.poiDirection = new AsnEmlQosDirectionEnum(arg.poiDirection);
		}
		if(arg.poiVlanIDBegin != null) {
			this.poiVlanIDBegin = arg.poiVlanIDBegin;
		}
		if(arg.poiVlanIDEnd != null) {
			this.poiVlanIDEnd = arg.poiVlanIDEnd;
		}
		if(arg.poiPEVlanID != null) {
			this.poiPEVlanID = arg.poiPEVlanID;
		}
		if(arg.poiCEVlanIDBegin != null) {
			this.poiCEVlanIDBegin = arg.poiCEVlanIDBegin;
		}
		if(arg.poiCEVlanIDEnd != null) {
			this.poiCEVlanIDEnd = arg.poiCEVlanIDEnd;
		}
		if(arg.postrIdentifier != null) {
			this.postrIdentifier = new byte[arg.postrIdentifier.length];			
			System.arraycopy(arg.postrIdentifier, 0, this.postrIdentifier, 0, arg.postrIdentifier.length);
		}
	}

	/**
	 * Opens a sequence and writes the required values in order. It then writes each non-null
	 * optional value, calling setNextImplicit right before it so that value is encoded under the
	 * tag built for its field. finishedBy(seq_nr) closes the sequence opened at the start.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iResID);
		enc.serializeInteger(this.iDevID);
		enc.serializeOctetString(this.strIFName);
		// setNextImplicit applies to the value written right after it. Moving these blocks or
		// changing their tag numbers would put tags in an order that deserialize does not check
		// for.
		if(this.postrGroup != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				0));			
			enc.serializeOctetString(this.postrGroup);
		}
		if(this.poiDirection != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				1));			
			this.poiDirection.serialize(enc);
		}
		if(this.poiVlanIDBegin != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				2));			
			enc.serializeInteger(this.poiVlanIDBegin);
		}
		if(this.poiVlanIDEnd != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				3));			
			enc.serializeInteger(this.poiVlanIDEnd);
		}
		if(this.poiPEVlanID != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				4));			
			enc.serializeInteger(this.poiPEVlanID);
		}
		if(this.poiCEVlanIDBegin != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				5));			
			enc.serializeInteger(this.poiCEVlanIDBegin);
		}
		if(this.poiCEVlanIDEnd != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				6));			
			enc.serializeInteger(this.poiCEVlanIDEnd);
		}
		if(this.postrIdentifier != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				7));			
			enc.serializeOctetString(this.postrIdentifier);
		}
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Reads fields in the order serialize writes them. For each optional field it calls
	 * isNextOptional with that field's tag; when that returns false, the value is read under the
	 * same implicit tag. Otherwise the field is left untouched and keeps whatever value this
	 * object already had, which is null on a new object.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		this.iResID = dec.deserializeInteger();
		this.iDevID = dec.deserializeInteger();
		this.strIFName = dec.deserializeOctetString();
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				0))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				0));			 
			this.postrGroup = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				1))) {
			// A direction object is allocated only when the field is present, and then fills
			// itself from the decoder.
			this.poiDirection = new AsnEmlQosDirectionEnum();
			dec.setNextImplicit(Decoder.buildTag(
				2,
				1));			 
			this.poiDirection.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				2))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				2));			 
			this.poiVlanIDBegin = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				3))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				3));			 
			this.poiVlanIDEnd = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				4))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				4));			 
			this.poiPEVlanID = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				5))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				5));			 
			this.poiCEVlanIDBegin = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				6))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				6));			 
			this.poiCEVlanIDEnd = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				7))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				7));			 
			this.postrIdentifier = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes the header line, then one line per field as "name = value," at indent + 2 spaces, and
	 * finally indent spaces and "}" with no newline, so the caller decides what follows. Required
	 * fields are always printed and need non-null values; optional ones appear only when set. Byte
	 * arrays are rendered by FStruFormat.convertToString, and the nested direction prints itself
	 * at the deeper indent. With indent 0 and iResID 5, the first field line is "  iResID = 5,".
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');		
		}
		os.print("iResID = ");
		os.print(this.iResID.toString());
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');		
		}
		os.print("iDevID = ");
		os.print(this.iDevID.toString());
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');		
		}
		os.print("strIFName = ");
		os.print(FStruFormat.convertToString(this.strIFName));
		os.println(',');
		if(this.postrGroup != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("postrGroup = ");
			os.print(FStruFormat.convertToString(this.postrGroup));
			os.println(',');
		}
		if(this.poiDirection != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiDirection = ");
			this.poiDirection.print(os, indent + 2);
			os.println(',');
		}
		if(this.poiVlanIDBegin != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiVlanIDBegin = ");
			os.print(this.poiVlanIDBegin.toString());
			os.println(',');
		}
		if(this.poiVlanIDEnd != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiVlanIDEnd = ");
			os.print(this.poiVlanIDEnd.toString());
			os.println(',');
		}
		if(this.poiPEVlanID != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPEVlanID = ");
			os.print(this.poiPEVlanID.toString());
			os.println(',');
		}
		if(this.poiCEVlanIDBegin != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiCEVlanIDBegin = ");
			os.print(this.poiCEVlanIDBegin.toString());
			os.println(',');
		}
		if(this.poiCEVlanIDEnd != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiCEVlanIDEnd = ");
			os.print(this.poiCEVlanIDEnd.toString());
			os.println(',');
		}
		if(this.postrIdentifier != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			// This last optional field ends with a bare newline instead of a comma.
			os.print("postrIdentifier = ");
			os.print(FStruFormat.convertToString(this.postrIdentifier));
			os.println();
		}
		for(ii = 0; ii < indent; ii++) {
			os.print(' ');		
		}
		os.print('}');
	}

	/**
	 * Top-level form of print, with no indentation.
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	
	/**
	 * Renders the print output into an in-memory buffer and returns it decoded with the platform's
	 * default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return(baos.toString());
	}
}
