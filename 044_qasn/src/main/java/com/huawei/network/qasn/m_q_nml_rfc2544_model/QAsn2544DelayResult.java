/*
 * Carries one measurement record. It always has two integers and an octet string, followed by six
 * optional octet strings, an optional integer status and an optional attribute list. serialize
 * writes these in declaration order and tags each optional member implicitly with (2,0) through
 * (2,7). deserialize walks the same order and fills an optional field only when the decoder
 * reports its tag next, otherwise leaving it null. print and toString show only the fields that
 * are set, and the copy constructor clones every array so that a copy owns its buffers.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//--每组数据结构对应一次测量结果
//QAsn2544DelayResult:::=SEQUENCE
//{
//iScaleOfTMValue INTEGER, --时延测量值比例因子
//iFrameSize INTEGER,
//strDelayValue OCTET STRING,
//poMinRTT OCTET STRING OPTIONAL,
//poMaxRTT OCTET STRING OPTIONAL,
//poAvgRTT OCTET STRING OPTIONAL,
//poMinJitter OCTET STRING OPTIONAL,
//poMaxJitter OCTET STRING OPTIONAL,
//poAvgJitter OCTET STRING OPTIONAL,
//poCompletionStatus INTEGER OPTIONAL,--指定完成状态。 
//poExAttrList QAsnNVSList OPTIONAL --预留扩展属性
//}


public class QAsn2544DelayResult implements FStruct
{
	/**
	 * In the two integers, -1 marks "not set". strDelayValue is not assigned here and starts null,
	 * so it must be set before this object is passed to the copy constructor.
	 */
	public QAsn2544DelayResult()
	{
		iScaleOfTMValue=-1;
		iFrameSize=-1;
		poMinRTT=null;
		poMaxRTT=null;
		poAvgRTT=null;
		poMinJitter=null;
		poMaxJitter=null;
		poAvgJitter=null;
		poCompletionStatus=null;
		poExAttrList=null;
	}
	/**
	 * Each non-null array gets a fresh buffer of the same length, so later writes to aObj's arrays
	 * do not show here. aObj.strDelayValue is read unchecked and must be non-null.
	 */
	public QAsn2544DelayResult(QAsn2544DelayResult aObj)
	{ 
		iScaleOfTMValue=aObj.iScaleOfTMValue;
		iFrameSize=aObj.iFrameSize;
		
		strDelayValue=new byte[aObj.strDelayValue.length];
		System.arraycopy(aObj.strDelayValue, 0, strDelayValue, 0, aObj.strDelayValue.length);
		 
		if(aObj.poMinRTT!=null)
		{
			poMinRTT=new byte[aObj.poMinRTT.length];
			System.arraycopy(aObj.poMinRTT, 0, poMinRTT, 0, aObj.poMinRTT.length);
		}
		if(aObj.poMaxRTT!=null)
		{
			poMaxRTT=new byte[aObj.poMaxRTT.length];
			System.arraycopy(aObj.poMaxRTT, 0, poMaxRTT, 0, aObj.poMaxRTT.length);	
		}
		if(aObj.poAvgRTT!=null)
		{
			poAvgRTT=new byte[aObj.poAvgRTT.length];
			System.arraycopy(aObj.poAvgRTT, 0, poAvgRTT, 0, aObj.poAvgRTT.length);
			 
		}
		if(aObj.poMinJitter!=null)
		{
			poMinJitter=new byte[aObj.poMinJitter.length];
			System.arraycopy(aObj.poMinJitter, 0, poMinJitter, 0, aObj.poMinJitter.length);
			 
		}
		if(aObj.poMaxJitter!=null)
		{
			poMaxJitter=new byte[aObj.poMaxJitter.length];
			System.arraycopy(aObj.poMaxJitter, 0, poMaxJitter, 0, aObj.poMaxJitter.length);
			 
		}
		if(aObj.poAvgJitter!=null)
		{
			poAvgJitter=new byte[aObj.poAvgJitter.length];
			System.arraycopy(aObj.poAvgJitter, 0, poAvgJitter, 0, aObj.poAvgJitter.length);
		}
		if(aObj.poCompletionStatus!=null)
		{
			// Integer is immutable, so sharing the reference is enough.
			poCompletionStatus=aObj.poCompletionStatus;		 
		}
		if(aObj.poExAttrList!=null)
		{
			poExAttrList=new QAsnNVSList(aObj.poExAttrList); 
		}
		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The mandatory fields go in the order scale, frame size, delay value. deserialize reads
		// them in exactly this order, and no tags tell them apart.
		enc.serializeInteger(BigInteger.valueOf(iScaleOfTMValue));
		enc.serializeInteger(BigInteger.valueOf(iFrameSize));
		enc.serializeOctetString(strDelayValue);
		
		// Each optional tag number follows the field's position among the optionals: MinRTT 0,
		// MaxRTT 1, AvgRTT 2, MinJitter 3, MaxJitter 4, AvgJitter 5, status 6, attributes 7. If
		// only one side is renumbered, the other side reads values into the wrong members.
		if(poMinRTT!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(poMinRTT);
		}
		if(poMaxRTT!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(poMaxRTT);
		}
		if(poAvgRTT!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString(poAvgRTT);
		}
		if(poMinJitter!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(poMinJitter);
		}
		if(poMaxJitter!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeOctetString(poMaxJitter);
		}
		if(poAvgJitter!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(poAvgJitter);
		}
		if(poCompletionStatus!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			// Unboxes the stored status and widens it for the encoder. This line is reached only
			// when the Integer is non-null.
			enc.serializeInteger(BigInteger.valueOf(poCompletionStatus.intValue()));
		}
		if(poExAttrList!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,7));
			poExAttrList.serialize(enc);
		}  
		enc.finishedBy(seq_nr);	
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi = null;
		int seq_nr = dec.deserializeSequence();
		
		// If the decoder returns null, the field keeps its prior value, which is -1 after the
		// default constructor. Values beyond the int range keep only their low 32 bits.
		bi = dec.deserializeInteger(); 
		if(null != bi) 
			iScaleOfTMValue = bi.intValue();
		
		bi = dec.deserializeInteger(); 
		if(null != bi) 
			iFrameSize = bi.intValue();
		
		strDelayValue=dec.deserializeOctetString();

		// A record carrying only poAvgRTT fails the (2,0) and (2,1) checks and is read at the
		// (2,2) branch. The checks after that leave the later fields null.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poMinRTT=dec.deserializeOctetString(); 
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poMaxRTT=dec.deserializeOctetString();
		} 
		if(!dec.isNextOptional(Decoder.buildTag(2,2)))
		{ 
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poAvgRTT=dec.deserializeOctetString(); 
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,3)))
		{ 
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poMinJitter=dec.deserializeOctetString(); 
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,4)))
		{ 
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poMaxJitter=dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,5)))
		{ 
			dec.setNextImplicit(Decoder.buildTag(2,5));
			poAvgJitter=dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,6)))
		{
			// The status is preset to 0, so if the decoder returns null it is still present, as 0,
			// which matches the tag having been seen.
			poCompletionStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6));
			bi = dec.deserializeInteger(); 
			if(null != bi) 
				poCompletionStatus = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,7)))
		{ 
			// The list is created only on a matching tag, so decoded records without attributes
			// keep it null.
			poExAttrList=new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,7));
			poExAttrList.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}
	/**
	 * Mandatory fields always appear, and each optional line appears only when its field is
	 * non-null. Arrays go through FStruFormat.convertToString, the status through
	 * Integer.toString, and the attribute list prints itself nested at indent+2.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iScaleOfTMValue = ");
		os.print(iScaleOfTMValue);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iFrameSize = ");
		os.print(iFrameSize);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strDelayValue = ");
		os.print(FStruFormat.convertToString(strDelayValue));
		os.println(',');
		
		if(poMinRTT!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poMinRTT = ");
			os.print(FStruFormat.convertToString(poMinRTT));
			os.println(',');
		}
		if(poMaxRTT!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poMaxRTT = ");
			os.print(FStruFormat.convertToString(poMaxRTT));
			os.println(',');
		}
		if(poAvgRTT!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poAvgRTT = ");
			os.print(FStruFormat.convertToString(poAvgRTT));
			os.println(',');
		}
		if(poMinJitter!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poMinJitter = ");
			os.print(FStruFormat.convertToString(poMinJitter));
			os.println(',');
		}
		if(poMaxJitter!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poMaxJitter = ");
			os.print(FStruFormat.convertToString(poMaxJitter));
			os.println(',');
		}
		if(poAvgJitter!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poAvgJitter = ");
			os.print(FStruFormat.convertToString(poAvgJitter));
			os.println(',');
		}
		if(poCompletionStatus!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poCompletionStatus = ");
			os.print(poCompletionStatus.toString());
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
	/**
	 * Captures print(os, 0) in memory and converts it to a String with the platform default
	 * charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
	public int iScaleOfTMValue;
	public int iFrameSize; 
	public byte[] strDelayValue;
	public byte[] poMinRTT;
	public byte[] poMaxRTT;
	public byte[] poAvgRTT;
	public byte[] poMinJitter;
	public byte[] poMaxJitter;
	public byte[] poAvgJitter;
	public Integer poCompletionStatus;
	public QAsnNVSList poExAttrList;
}
