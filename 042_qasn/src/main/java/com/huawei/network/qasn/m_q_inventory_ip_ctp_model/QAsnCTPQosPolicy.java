/*
 * Holds a QoS policy record and moves it through an Encoder or Decoder as one SEQUENCE. The record
 * has ID and name byte arrays, a type code, and optional local ID, three parameter blocks, package
 * type, extension list and mask. Unlike QAsnCTPQosCar, one optional field sits between required
 * ones: the local ID (tag id 0) comes right after strPolicyID, while ids 1 to 6 follow
 * iPolicyType. serialize and deserialize must keep that exact order. print shows the same order as
 * text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * strPolicyID, strPolicyName and iPolicyType are always written. Every other field is optional and
 * treated as absent while null.
 */
public class QAsnCTPQosPolicy	implements FStruct
{
	//-- 策略ID
	public byte[]  strPolicyID;				

	//-- 策略本地id
	public byte[]  postrPolicyLocalID=null;
	
	//-- 策略名称
	public byte[]  strPolicyName;
		
	/**
	 * Type code that stays -1 until set or decoded, and is serialized even at -1.
	 */
	public int iPolicyType=-1;

	//-- 传统QoS策略
	public QAsnCBQoSParam poPolicyCBQoSParam=null;

	//-- 加强IMA Qos策略
	public QAsnHQoSParam poPolicyHQoSParam=null;

	//-- 端口镜像参数
	public QAsnDSParam poPolicyDSParam=null;

	//-- 协议Type应用标识
	public BigInteger iPackageType=null;
	
	//--扩展信息
	public QAsnNVSList poExAttrList=null;
	
	//--适配层操作掩码
	public Integer poCompOperMask=null;
	
	public QAsnCTPQosPolicy()
	{
	}
		
	//deep copy constructor
	public QAsnCTPQosPolicy(QAsnCTPQosPolicy arg)
	{
		// strPolicyID and strPolicyName must be non-null in arg, since their lengths are read
		// directly. postrPolicyLocalID is copied only when present.
		this.strPolicyID = new byte[arg.strPolicyID.length];
		System.arraycopy(arg.strPolicyID,0,this.strPolicyID,0,arg.strPolicyID.length);
		if (arg.postrPolicyLocalID != null)
		{
			this.postrPolicyLocalID = new byte[arg.postrPolicyLocalID.length];
			System.arraycopy(arg.postrPolicyLocalID,0,this.postrPolicyLocalID,0,arg.postrPolicyLocalID.length);
		}
		this.strPolicyName = new byte[arg.strPolicyName.length];
		System.arraycopy(arg.strPolicyName,0,this.strPolicyName,0,arg.strPolicyName.length);
		this.iPolicyType = arg.iPolicyType;
		// Each parameter block is copied through its own copy constructor when present; absent
		// blocks stay null.
		if (arg.poPolicyCBQoSParam != null)
		{
			this.poPolicyCBQoSParam = new QAsnCBQoSParam(arg.poPolicyCBQoSParam);
		}
		if (arg.poPolicyHQoSParam != null)
		{
			this.poPolicyHQoSParam = new QAsnHQoSParam(arg.poPolicyHQoSParam);
		}
		if (arg.poPolicyDSParam != null)
		{
			this.poPolicyDSParam = new QAsnDSParam(arg.poPolicyDSParam);
		}
		// BigInteger and Integer are immutable, so sharing these references is enough.
		if (arg.iPackageType != null)
		{
			this.iPackageType = arg.iPackageType;
		}
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}  
		
	}
	
	public void serialize(Encoder enc)
				throws FStruException
		{
			// The marker from serializeSequence is handed to finishedBy to close the SEQUENCE.
			int seq_nr = enc.serializeSequence();
			enc.serializeOctetString(strPolicyID);
			// The optional local ID (tag id 0) sits between the two required octet strings. Moving
			// it would break deserialize, which looks for it right after strPolicyID.
			if(postrPolicyLocalID != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              0 /*id*/));
				enc.serializeOctetString(postrPolicyLocalID);
			}
			enc.serializeOctetString(strPolicyName);
			// Written even while still -1.
			enc.serializeInteger(BigInteger.valueOf(iPolicyType));
			if(poPolicyCBQoSParam != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              1 /*id*/));
				poPolicyCBQoSParam.serialize(enc);
			}
			if(poPolicyHQoSParam != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              2 /*id*/));
				poPolicyHQoSParam.serialize(enc);
			}
			if(poPolicyDSParam != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              3 /*id*/));
				poPolicyDSParam.serialize(enc);
			}
			// iPackageType is already a BigInteger and is written as is, with no int narrowing.
			if(iPackageType != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              4 /*id*/));
				enc.serializeInteger(iPackageType);
			}
			if(poExAttrList != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              5 /*id*/));
				poExAttrList.serialize(enc);
			}
			if(poCompOperMask != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              6 /*id*/));
				enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
			}
			enc.finishedBy(seq_nr);
			  		
		}
	
	public void deserialize(Decoder dec)
				throws FStruException
		{
			int seq_nr = dec.deserializeSequence();
			strPolicyID = dec.deserializeOctetString();
			// Checked right after strPolicyID, matching where serialize puts it. When absent, the
			// field keeps its prior value, which is null on a new object.
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              0 /*id*/)) == false)
			{
	  
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              0 /*id*/));
				postrPolicyLocalID = dec.deserializeOctetString();
			}
	  
			strPolicyName = dec.deserializeOctetString();
			// A null result leaves iPolicyType unchanged; otherwise intValue keeps only the low 32
			// bits.
			BigInteger iPolicyTypeValue = dec.deserializeInteger();
		    if (null != iPolicyTypeValue)
		    {
		  	    iPolicyType = iPolicyTypeValue.intValue();
		    }
			
			// Each parameter block (tag ids 1, 2 and 3) is created and filled only when its tag is
			// found.
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              1 /*id*/)) == false)
			{
	  
				poPolicyCBQoSParam = new QAsnCBQoSParam();
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              1 /*id*/));
				poPolicyCBQoSParam.deserialize(dec);
			}
				  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              2 /*id*/)) == false)
			{
	  
				poPolicyHQoSParam = new QAsnHQoSParam();
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              2 /*id*/));
				poPolicyHQoSParam.deserialize(dec);
			}
				  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              3 /*id*/)) == false)
			{
	  
				poPolicyDSParam = new QAsnDSParam();
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              3 /*id*/));
				poPolicyDSParam.deserialize(dec);
			}
				  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              4 /*id*/)) == false)
			{
	  
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              4 /*id*/));
				// Stored as the full BigInteger, so large values are not truncated.
				iPackageType = dec.deserializeInteger();
			}
				  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              5 /*id*/)) == false)
			{
	  
				poExAttrList = new QAsnNVSList();
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              5 /*id*/));
				poExAttrList.deserialize(dec);
			}
				  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              6 /*id*/)) == false)
			{
	  
				// Preset to 0, so a present tag with a null integer still yields 0.
				poCompOperMask = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              6 /*id*/));
					BigInteger poCompOperMaskValue = dec.deserializeInteger();
				    if (null != poCompOperMaskValue)
				    {
				  	    poCompOperMask = poCompOperMaskValue.intValue();
				    }
			}
			// Closes the SEQUENCE with the marker taken at the start.
			dec.finishedBy(seq_nr);
		  		
		}	
	
		
	/**
	 * Same layout as the other records: header, fields at indent+2 each ending with a comma, then
	 * '}' at indent. Optional entries are skipped while null.
	 */
	public void print(PrintStream os, int indent)
    {
		os.println("{ -- SEQUENCE --");
     
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strPolicyID = ");
		os.print(FStruFormat.convertToString(strPolicyID));
		os.println(',');
  
  
		if(postrPolicyLocalID!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("postrPolicyLocalID = ");
			os.print(FStruFormat.convertToString(postrPolicyLocalID));
			os.println(',');
		}
  		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strPolicyName = ");
		os.print(FStruFormat.convertToString(strPolicyName));
		os.println(',');
  		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iPolicyType = ");
		os.print(iPolicyType);
		os.println(',');
		
		if(poPolicyCBQoSParam!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poPolicyCBQoSParam = ");
			poPolicyCBQoSParam.print(os,indent + 2);
			
			os.println(',');
		}  
		
		if(poPolicyHQoSParam!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poPolicyHQoSParam = ");
			poPolicyHQoSParam.print(os,indent + 2);
			
			os.println(',');
		}  
  
		  
		if(poPolicyDSParam!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poPolicyDSParam = ");
			poPolicyDSParam.print(os,indent + 2);
			
			os.println(',');
		}  
		  
		  
		if(iPackageType!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("iPackageType = ");
			// BigInteger.toString prints the full decimal value.
			os.print((iPackageType.toString()));
			os.println(',');
		}
		  
  
		if(poExAttrList!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println(',');

		}  
  
		  
		if(poCompOperMask!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print((poCompOperMask.toString()));
			// A bare newline with no comma follows the last optional field.
			os.println();
		}  			
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
    }
	
	public void print(PrintStream os)
    {
		// Top-level printing starts at indent 0.
		print(os, 0);
    }
	
	public String toString()
    {
		// Captures print's output and decodes it with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	this.print(ps);
    	ps.close();
    	return baos.toString();
    }
	
}
