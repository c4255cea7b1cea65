/*
 * Carries four optional fields, an AsnAclBool, two byte arrays and a QAsnNVSList, and moves them
 * to and from an encoded SEQUENCE through the given Encoder and Decoder, or prints them as
 * indented text. Each field is null when absent and uses its own implicit tag, (2,0) through
 * (2,3), in declaration order. serialize and deserialize walk the fields in that order. A record
 * with every field null opens and closes the sequence with nothing written in between.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleLinkHexInfo implements FStruct 
{
	/**
	 * All four fields are optional and start as null, so a new record has nothing to encode.
	 */
	public AsnAclBool poisMatchAll = null;
	public byte[] postrInfo = null;
	public byte[] postrMask = null;
	public QAsnNVSList poExAttrList = null;

	public AsnAclRuleLinkHexInfo(){
		super();
		} 
	/**
	 * Builds a copy of arg. Both byte arrays get fresh buffers of their own length, the other two
	 * fields go through their own copy constructors, and fields that are null in arg stay null.
	 */
	public AsnAclRuleLinkHexInfo(AsnAclRuleLinkHexInfo arg){
		super();
	
		if (arg.poisMatchAll != null)
			poisMatchAll = new AsnAclBool(arg.poisMatchAll);
		
		
		
		if (arg.postrInfo != null){
			postrInfo = new byte[arg.postrInfo.length];
			System.arraycopy(arg.postrInfo,0,postrInfo,0,arg.postrInfo.length);
			}
		
		
		
		if (arg.postrMask != null){
			postrMask = new byte[arg.postrMask.length];
			System.arraycopy(arg.postrMask,0,postrMask,0,arg.postrMask.length);
			}
		
		
		
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		
		
		
		}

	/**
	 * Writes only the non-null fields, each preceded by its implicit tag, between opening the
	 * sequence and calling finishedBy. For example, with only postrInfo and postrMask set, just
	 * tags (2,1) and (2,2) appear.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		if (poisMatchAll!= null){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poisMatchAll.serialize(enc);
			}
		
		if (postrInfo!= null){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(postrInfo);
			}
		
		if (postrMask!= null){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString(postrMask);
			}
		
		if (poExAttrList!= null){
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poExAttrList.serialize(enc);
			}
		
		enc.finishedBy(seq_nr);
		}
	
	/**
	 * Checks tags (2,0) to (2,3) in order and decodes a field only when isNextOptional reports
	 * false for it. A field whose tag is not next keeps whatever value it had before the call.
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2,0))){
			// A new AsnAclBool is made before decoding, since the field may still be null.
			poisMatchAll = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poisMatchAll.deserialize(dec);
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))){
			dec.setNextImplicit(Decoder.buildTag(2,1));
			postrInfo = dec.deserializeOctetString();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))){
			dec.setNextImplicit(Decoder.buildTag(2,2));
			postrMask = dec.deserializeOctetString();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poExAttrList.deserialize(dec);
			}
		dec.finishedBy(seq_nr);}
	
	/**
	 * Uses the same layout as the other printers. Each present field goes at indent + 2 with a
	 * trailing comma, except poExAttrList, which ends with a newline. The closing brace goes at
	 * indent with no newline.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		int ii;
		
		if (poisMatchAll != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poisMatchAll = ");
			poisMatchAll.print(os,indent + 2);
			os.println(',');
			}
		
		
		if (postrInfo != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("postrInfo = ");
			// Byte arrays are printed through FStruFormat.convertToString rather than as raw
			// bytes.
			os.print(FStruFormat.convertToString(postrInfo));
			os.println(',');
			}
		
		
		if (postrMask != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("postrMask = ");
			os.print(FStruFormat.convertToString(postrMask));
			os.println(',');
			}
		
		
		if (poExAttrList != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println();
			}
		
		
		for (ii = 0;ii <indent; os.print(' '),ii++);
		os.print('}');
		}
	
	public void print(PrintStream os){
		print(os,0);
		}
	
	/**
	 * Returns the text of print(os) at indent 0, gathered in memory and decoded with the platform
	 * default charset.
	 */
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();}
	
}
