/*
 * Models a SEQUENCE that pairs a resource key and an integer age time with an optional result and
 * an optional attribute list, and moves it through the encoder and decoder. The mandatory members
 * are written and read in a fixed order. The optional ones go under implicit tags (2,0) and (2,1),
 * and only when present. toString reuses the text form produced by print.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//--RFC2544-Defined  Data  Types--

//QAsn2544CaseAgeTime:::=SEQUENCE
//{
//oSapKey QAsnUniResID,--指定SAPKEY
//iAgeTime INTEGER,--表项寿命时间
//poResult QAsnSingleReturn OPTIONAL,--执行结果，含结果码与结果描述
//poExAttrList QAsnNVSList OPTIONAL --扩展属性
//}

public class QAsn2544CaseAgeTime implements FStruct
{
	/**
	 * oSapKey starts as an empty key object so that deserialize can fill it in place. The value -1
	 * marks an age time that has not been set.
	 */
	public QAsn2544CaseAgeTime()
	{
		oSapKey=new QAsnUniResID();
		iAgeTime=-1;
		poResult=null;
		poExAttrList=null;
	}
	/**
	 * The key, result and attribute list are copied through their own copy constructors, and
	 * absent optionals stay null. aObj.oSapKey must be non-null.
	 */
	public QAsn2544CaseAgeTime(QAsn2544CaseAgeTime aObj)
	{
		 oSapKey=new QAsnUniResID(aObj.oSapKey);
		 iAgeTime=aObj.iAgeTime;
		 
		 if(aObj.poResult!=null)
		 {
			 poResult=new QAsnSingleReturn(aObj.poResult); 
		 }
		 if(aObj.poExAttrList!=null)
		 {
			 poExAttrList=new QAsnNVSList(aObj.poExAttrList); 
		 } 
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oSapKey.serialize(enc);
		// The int is widened to a BigInteger because the encoder's integer call takes one.
		enc.serializeInteger(BigInteger.valueOf(iAgeTime));
		if(poResult!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poResult.serialize(enc);
		} 
		if(poExAttrList!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);	
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi = null;
		int seq_nr = dec.deserializeSequence();
		// Decodes into the existing key object, so this relies on the constructor having created
		// it.
		oSapKey.deserialize(dec); 
		
		// When the decoder returns null, iAgeTime keeps its previous value, which is -1 after the
		// default constructor. intValue keeps only the low 32 bits, so a wire value of 2^32+5
		// becomes 5.
		bi = dec.deserializeInteger(); 
		if(null != bi) 
			iAgeTime = bi.intValue();
		
		// The result is read only when the decoder reports tag (2,0) next. The object is created
		// just before decoding, so an absent result stays null.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			poResult=new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poResult.deserialize(dec);
		} 
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{ 
			poExAttrList=new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poExAttrList.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}
	/**
	 * Nested members print at indent+2, and the closing brace is written at indent with no
	 * newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("oSapKey = ");
		oSapKey.print(os,indent + 2);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iAgeTime = ");
		os.print(iAgeTime);
		os.println(',');
		
		if(poResult!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poResult = ");
			poResult.print(os,indent + 2);
			os.println(',');
		} 
		if(poExAttrList!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println();
		}	
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
	public QAsnUniResID oSapKey;
	public int iAgeTime;
	public QAsnSingleReturn poResult;
	public QAsnNVSList poExAttrList;
}
