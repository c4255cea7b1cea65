/*
 * Holds nine optional values, seven integers and two nested lists, and converts them to and from a
 * tagged sequence. serialize writes only the non-null fields, each under an implicit tag built
 * from (2, n), with n running from 0 to 8 in declaration order. deserialize checks the same tags
 * in the same order. The nested lists encode their own sequence-of and are created on decode only
 * when present. print shows only the set fields, so an object with every field null encodes as an
 * empty sequence and prints only the header and the closing brace.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosPPGQInfo implements FStruct
{
	/**
	 * Every field is optional with null meaning absent, so a freshly constructed object can be
	 * encoded without setting anything.
	 */
	public BigInteger poiPPCirVal = null;
	public BigInteger poiPPCirPercent = null;
	public BigInteger poiPPPirVal = null;
	public BigInteger poiPPPirPercent = null;
	public BigInteger poiPPCbsVal = null;
	public BigInteger poiPPPbsVal = null;
	public BigInteger poiPPWeightMode = null;
	public AsnEmlQosPPGQParaInfoList polstPPGQParaInfo = null;
	public AsnEmlQosPPGQIFInfoList polstPPGQIFInfo = null;
	
	public AsnEmlQosPPGQInfo()
	{
	}
	
	/**
	 * BigInteger fields are shared, which is enough because BigInteger is immutable. The lists get
	 * new list objects through their copy constructors. For polstPPGQIFInfo, that constructor
	 * shares the records, so both copies still point to the same record objects.
	 */
	public AsnEmlQosPPGQInfo(AsnEmlQosPPGQInfo arg)
	{
		if(arg.poiPPCirVal != null) {
			this.poiPPCirVal = arg.poiPPCirVal;
		}
		if(arg.poiPPCirPercent != null) {
			this.poiPPCirPercent = arg.poiPPCirPercent;
		}
		if(arg.poiPPPirVal != null) {
			this.poiPPPirVal = arg.poiPPPirVal;
		}
		if(arg.poiPPPirPercent != null) {
			this.poiPPPirPercent = arg.poiPPPirPercent;
		}
		if(arg.poiPPCbsVal != null) {
			this.poiPPCbsVal = arg.poiPPCbsVal;
		}
		if(arg.poiPPPbsVal != null) {
			this.poiPPPbsVal = arg.poiPPPbsVal;
		}
		if(arg.poiPPWeightMode != null) {
			this.poiPPWeightMode = arg.poiPPWeightMode;
		}
		if(arg.polstPPGQParaInfo != null) {
			this.polstPPGQParaInfo = new AsnEmlQosPPGQParaInfoList(arg.polstPPGQParaInfo);
		}
		if(arg.polstPPGQIFInfo != null) {
			this.polstPPGQIFInfo = new AsnEmlQosPPGQIFInfoList(arg.polstPPGQIFInfo);
		}
	}

	/**
	 * Opens a sequence and emits each set field in declaration order. setNextImplicit is called
	 * right before each value, so the next item the encoder writes carries that field's tag. For
	 * the lists, that item is the sequence-of opened inside their serialize. finishedBy closes the
	 * outer sequence.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		if(this.poiPPCirVal != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				0));			
			enc.serializeInteger(this.poiPPCirVal);
		}
		if(this.poiPPCirPercent != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				1));			
			enc.serializeInteger(this.poiPPCirPercent);
		}
		if(this.poiPPPirVal != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				2));			
			enc.serializeInteger(this.poiPPPirVal);
		}
		if(this.poiPPPirPercent != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				3));			
			enc.serializeInteger(this.poiPPPirPercent);
		}
		if(this.poiPPCbsVal != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				4));			
			enc.serializeInteger(this.poiPPCbsVal);
		}
		if(this.poiPPPbsVal != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				5));			
			enc.serializeInteger(this.poiPPPbsVal);
		}
		if(this.poiPPWeightMode != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				6));			
			enc.serializeInteger(this.poiPPWeightMode);
		}
		// For example, with only poiPPPirVal and polstPPGQIFInfo set, the sequence holds two items
		// tagged with n = 2 and n = 8, and the unset fields leave no trace.
		if(this.polstPPGQParaInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				7));			
			this.polstPPGQParaInfo.serialize(enc);
		}
		if(this.polstPPGQIFInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2,
				8));			
			this.polstPPGQIFInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Mirrors serialize. For each tag in order it calls isNextOptional and reads the value only
	 * when that returns false. A field whose tag is not matched keeps its current value, which is
	 * null on a new object.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				0))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				0));			 
			this.poiPPCirVal = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				1))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				1));			 
			this.poiPPCirPercent = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				2))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				2));			 
			this.poiPPPirVal = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				3))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				3));			 
			this.poiPPPirPercent = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				4))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				4));			 
			this.poiPPCbsVal = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				5))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				5));			 
			this.poiPPPbsVal = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				6))) {
			dec.setNextImplicit(Decoder.buildTag(
				2,
				6));			 
			this.poiPPWeightMode = dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				7))) {
			// The list is created only when present and then filled by its own deserialize. A list
			// read this way is non-null, but it is empty if its sequence-of holds no records.
			this.polstPPGQParaInfo = new AsnEmlQosPPGQParaInfoList();
			dec.setNextImplicit(Decoder.buildTag(
				2,
				7));			 
			this.polstPPGQParaInfo.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(
				2,
				8))) {
			this.polstPPGQIFInfo = new AsnEmlQosPPGQIFInfoList();
			dec.setNextImplicit(Decoder.buildTag(
				2,
				8));			 
			this.polstPPGQIFInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Uses the same layout as the other records: a header line, each set field on its own line at
	 * indent + 2 as "name = value,", nested lists printed through their own print at that deeper
	 * indent, then indent spaces and "}" with no newline.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		if(this.poiPPCirVal != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPCirVal = ");
			os.print(this.poiPPCirVal.toString());
			os.println(',');
		}
		if(this.poiPPCirPercent != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPCirPercent = ");
			os.print(this.poiPPCirPercent.toString());
			os.println(',');
		}
		if(this.poiPPPirVal != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPPirVal = ");
			os.print(this.poiPPPirVal.toString());
			os.println(',');
		}
		if(this.poiPPPirPercent != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPPirPercent = ");
			os.print(this.poiPPPirPercent.toString());
			os.println(',');
		}
		if(this.poiPPCbsVal != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPCbsVal = ");
			os.print(this.poiPPCbsVal.toString());
			os.println(',');
		}
		if(this.poiPPPbsVal != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPPbsVal = ");
			os.print(this.poiPPPbsVal.toString());
			os.println(',');
		}
		if(this.poiPPWeightMode != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("poiPPWeightMode = ");
			os.print(this.poiPPWeightMode.toString());
			os.println(',');
		}
		if(this.polstPPGQParaInfo != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("polstPPGQParaInfo = ");
			this.polstPPGQParaInfo.print(os, indent + 2);
			os.println(',');
		}
		if(this.polstPPGQIFInfo != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');		
			}
			os.print("polstPPGQIFInfo = ");
			this.polstPPGQIFInfo.print(os, indent + 2);
			// Only this final field ends with a bare newline instead of a comma.
			os.println();
		}
		for(ii = 0; ii < indent; ii++) {
			os.print(' ');		
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	
	/**
	 * Captures the print output with no indentation and returns it as a string decoded with the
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
