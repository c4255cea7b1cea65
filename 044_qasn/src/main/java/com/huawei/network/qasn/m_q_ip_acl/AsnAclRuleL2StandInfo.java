/*
 * Holds one record made of a required poResID and eight optional fields. The record moves to and
 * from an encoded SEQUENCE through the Encoder and Decoder passed in, or is printed as indented
 * text. poResID is written first and untagged; each optional field is null when absent and travels
 * under its own implicit tag, (2,0) through (2,7), in declaration order. serialize and deserialize
 * must walk the fields in that same order, because the decoder checks one tag after another.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleL2StandInfo implements FStruct 
{
	/**
	 * This field is never null here. It is created at construction, copied by the copy constructor
	 * without a check, and encoded and printed without a check, so it is the one required member
	 * of the sequence.
	 */
	public QAsnDistinguishedRes poResID = new QAsnDistinguishedRes();
	/**
	 * Null marks this and each field below as absent. serialize and print skip the field, and
	 * deserialize fills it only when its tag comes next.
	 */
	public BigInteger poiMacGroup = null;
	public BigInteger poi8021p = null;
	public AsnAclRuleL2OperEnum poiVlanOper = null;
	public BigInteger poiLeftVlan = null;
	public BigInteger poiRightVlan = null;
	public byte[] postrTimeRange = null;
	public AsnAclBool poisActive = null;
	public QAsnNVSList poExAttrList = null;

	public AsnAclRuleL2StandInfo(){
		super();
		} 
	/**
	 * Builds a record from arg. Fields that are null in arg stay null here. BigInteger values are
	 * shared, which is harmless because BigInteger is immutable. The byte array gets its own
	 * buffer, and the structured fields go through their own copy constructors.
	 */
	public AsnAclRuleL2StandInfo(AsnAclRuleL2StandInfo arg){
		super();
	
			// Unlike every field below, arg.poResID is passed on without a null check.
			poResID = new QAsnDistinguishedRes(arg.poResID);
		
		
		if (arg.poiMacGroup != null)
			poiMacGroup = arg.poiMacGroup;
		
		
		
		if (arg.poi8021p != null)
			poi8021p = arg.poi8021p;
		
		
		
		if (arg.poiVlanOper != null)
			poiVlanOper = new AsnAclRuleL2OperEnum(arg.poiVlanOper);
		
		
		
		if (arg.poiLeftVlan != null)
			poiLeftVlan = arg.poiLeftVlan;
		
		
		
		if (arg.poiRightVlan != null)
			poiRightVlan = arg.poiRightVlan;
		
		
		
		// A fresh buffer of the same length is used, so later writes to arg's array do not show up
		// in this copy.
		if (arg.postrTimeRange != null){
			postrTimeRange = new byte[arg.postrTimeRange.length];
			System.arraycopy(arg.postrTimeRange,0,postrTimeRange,0,arg.postrTimeRange.length);
			}
		
		
		
		if (arg.poisActive != null)
			poisActive = new AsnAclBool(arg.poisActive);
		
		
		
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		
		
		
		}

	/**
	 * Opens a sequence and writes poResID. It then writes each non-null optional field with its
	 * implicit tag set just before the value, and closes with finishedBy on the number returned
	 * when the sequence was opened.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		poResID.serialize(enc);
		if (poiMacGroup!= null){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(poiMacGroup);
			}
		
		if (poi8021p!= null){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(poi8021p);
			}
		
		if (poiVlanOper!= null){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poiVlanOper.serialize(enc);
			}
		
		if (poiLeftVlan!= null){
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(poiLeftVlan);
			}
		
		if (poiRightVlan!= null){
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(poiRightVlan);
			}
		
		if (postrTimeRange!= null){
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(postrTimeRange);
			}
		
		if (poisActive!= null){
			enc.setNextImplicit(Encoder.buildTag(2,6));
			poisActive.serialize(enc);
			}
		
		if (poExAttrList!= null){
			enc.setNextImplicit(Encoder.buildTag(2,7));
			poExAttrList.serialize(enc);
			}
		
		enc.finishedBy(seq_nr);
		}
	
	/**
	 * Reads in the same order as serialize. poResID is decoded into the existing object. For each
	 * tag from (2,0) to (2,7), the field is decoded only when isNextOptional reports false.
	 * Otherwise it is left untouched, so a reused object keeps its earlier value for any tag that
	 * is not present.
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		poResID.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2,0))){
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poiMacGroup = dec.deserializeInteger();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))){
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poi8021p = dec.deserializeInteger();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))){
			// Structured fields get a fresh object before decoding, since on a new record they are
			// still null.
			poiVlanOper = new AsnAclRuleL2OperEnum();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poiVlanOper.deserialize(dec);
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))){
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poiLeftVlan = dec.deserializeInteger();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,4))){
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poiRightVlan = dec.deserializeInteger();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,5))){
			dec.setNextImplicit(Decoder.buildTag(2,5));
			postrTimeRange = dec.deserializeOctetString();
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,6))){
			poisActive = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			poisActive.deserialize(dec);
			}
		if (!dec.isNextOptional(Decoder.buildTag(2,7))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,7));
			poExAttrList.deserialize(dec);
			}
		dec.finishedBy(seq_nr);}
	
	/**
	 * Prints a header line, then each present field on its own line, indented by indent + 2 spaces
	 * and ending in a comma. The closing brace goes at indent with no newline after it. For
	 * example, with indent 0 and only poi8021p set, the output is the header, a poResID line and a
	 * poi8021p line each starting with two spaces, then a lone brace.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		int ii;
		
		for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
		os.print("poResID = ");
		poResID.print(os,indent + 2);
		os.println(',');
		
		if (poiMacGroup != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poiMacGroup = ");
			os.print(poiMacGroup.toString());	
			os.println(',');
			}
		
		
		if (poi8021p != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poi8021p = ");
			os.print(poi8021p.toString());	
			os.println(',');
			}
		
		
		if (poiVlanOper != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poiVlanOper = ");
			poiVlanOper.print(os,indent + 2);
			os.println(',');
			}
		
		
		if (poiLeftVlan != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poiLeftVlan = ");
			os.print(poiLeftVlan.toString());	
			os.println(',');
			}
		
		
		if (poiRightVlan != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poiRightVlan = ");
			os.print(poiRightVlan.toString());	
			os.println(',');
			}
		
		
		if (postrTimeRange != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("postrTimeRange = ");
			os.print(FStruFormat.convertToString(postrTimeRange));
			os.println(',');
			}
		
		
		if (poisActive != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poisActive = ");
			poisActive.print(os,indent + 2);
			os.println(',');
			}
		
		
		if (poExAttrList != null){
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			// The last field ends with a newline rather than a comma. When poExAttrList is null,
			// the previous field's comma and line break are the last output before the brace.
			os.println();
			}
		
		
		for (ii = 0;ii <indent; os.print(' '),ii++);
		os.print('}');
		}
	
	public void print(PrintStream os){
		print(os,0);
		}
	
	/**
	 * Renders print(os) with indent 0 into memory and turns the bytes into a String using the
	 * platform default charset.
	 */
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();}
	
}
