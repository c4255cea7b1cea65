/*
 * Describes one interface policy binding. It has five mandatory fields (two identifiers, interface
 * name bytes, a policy type and policy name bytes) followed by seven optional ones, where null
 * means absent. serialize writes the mandatory fields in order, then each present optional field
 * under its own implicit tag from buildTag(2,n), with n running from 0 to 6 in field order.
 * deserialize reads in the same order and checks each tag before decoding. print shows the
 * mandatory fields and only the optional fields that are set, and toString returns that text.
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

public class AsnEmlQosIFPolicyInfo implements FStruct
{
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte[] strIFName;
	public AsnEmlQosPolicyTypeEnum iPolicyType;
	public byte[] strPolicyName;
	public byte[] postrVlanIDRange;
	public AsnEmlQosDirectionEnum poiDirection;
	public AsnEmlQosLayerTypeEnum poiEnableLayer;
	public BigInteger poiPEVID;
	public BigInteger poiCEVIDBegin;
	public BigInteger poiCEVIDEnd;
	public BigInteger poiTrust8021p;
	/**
	 * iPolicyType is created here because deserialize decodes into the existing object rather than
	 * assigning a new one; without it, deserialize would throw a NullPointerException. The
	 * optional fields start null, meaning absent.
	 */
	public AsnEmlQosIFPolicyInfo()
	{
		this.iPolicyType=new AsnEmlQosPolicyTypeEnum();
		this.postrVlanIDRange=null;
		this.poiDirection=null;
		this.poiEnableLayer=null;
		this.poiPEVID=null;
		this.poiCEVIDBegin=null;
		this.poiCEVIDEnd=null;
		this.poiTrust8021p=null;
	}
	/**
	 * Byte arrays are duplicated with System.arraycopy, and enumeration fields are rebuilt through
	 * their copy constructors, while the immutable BigIntegers are shared. The mandatory arrays
	 * and iPolicyType of arg must be non-null. Absent optional fields stay null in the copy.
	 */
	public AsnEmlQosIFPolicyInfo(AsnEmlQosIFPolicyInfo arg)
	{
		this.iResID=arg.iResID;
		this.iDevID=arg.iDevID;
		this.strIFName=new byte[arg.strIFName.length];
		System.arraycopy(arg.strIFName,0,strIFName,0,arg.strIFName.length);
		this.iPolicyType=new AsnEmlQosPolicyTypeEnum(arg.iPolicyType);
		this.strPolicyName=new byte[arg.strPolicyName.length];
		System.arraycopy(arg.strPolicyName,0,strPolicyName,0,arg.strPolicyName.length);
		if(arg.postrVlanIDRange!=null)
		{
			this.postrVlanIDRange=new byte[arg.postrVlanIDRange.length];
			System.arraycopy(arg.postrVlanIDRange,0,postrVlanIDRange,0,arg.postrVlanIDRange.length);
		}
		if(arg.poiDirection!=null)
		{
			this.poiDirection=new AsnEmlQosDirectionEnum(arg.poiDirection);
		}
		if(arg.poiEnableLayer!=null)
		{
			this.poiEnableLayer=new AsnEmlQosLayerTypeEnum(arg.poiEnableLayer);
		}
		if(arg.poiPEVID!=null)
		{
			this.poiPEVID=arg.poiPEVID;
		}
		if(arg.poiCEVIDBegin!=null)
		{
			this.poiCEVIDBegin=arg.poiCEVIDBegin;
		}
		if(arg.poiCEVIDEnd!=null)
		{
			this.poiCEVIDEnd=arg.poiCEVIDEnd;
		}
		if(arg.poiTrust8021p!=null)
		{
			this.poiTrust8021p=arg.poiTrust8021p;
		}
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr=enc.serializeSequence();
		enc.serializeInteger(this.iResID);
		enc.serializeInteger(this.iDevID);
		enc.serializeOctetString(this.strIFName);
		// The policy type is encoded with its own default tag, unlike the optional fields below,
		// which get an implicit one.
		this.iPolicyType.serialize(enc);
		enc.serializeOctetString(this.strPolicyName);
		// An optional field is written only when it is non-null, and setNextImplicit replaces the
		// tag of the element that follows. For example, with only poiPEVID and poiTrust8021p set,
		// the sequence ends with the elements built from buildTag(2,3) and buildTag(2,6), and the
		// decoder's per-tag checks find exactly those two.
		if(this.postrVlanIDRange!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(this.postrVlanIDRange);
		}
		if(this.poiDirection!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			this.poiDirection.serialize(enc);
		}
		if(this.poiEnableLayer!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			this.poiEnableLayer.serialize(enc);
		}
		if(this.poiPEVID!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(this.poiPEVID);
		}
		if(this.poiCEVIDBegin!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(this.poiCEVIDBegin);
		}
		if(this.poiCEVIDEnd!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(this.poiCEVIDEnd);
		}
		if(this.poiTrust8021p!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(this.poiTrust8021p);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr=dec.deserializeSequence();
		this.iResID=dec.deserializeInteger();
		this.iDevID=dec.deserializeInteger();
		this.strIFName=dec.deserializeOctetString();
		// This decodes into the object made by the constructor, so iPolicyType must not have been
		// set to null.
		this.iPolicyType.deserialize(dec);
		this.strPolicyName=dec.deserializeOctetString();
		// A field is decoded only when isNextOptional returns false for its tag, using the same
		// tag and order as serialize. Otherwise the field keeps its current value, which is null
		// only on an instance whose optional fields were never set.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.postrVlanIDRange=dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			// A new enumeration object is needed here because the default constructor leaves
			// poiDirection null and deserialize fills an existing object.
			this.poiDirection=new AsnEmlQosDirectionEnum();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.poiDirection.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
			this.poiEnableLayer=new AsnEmlQosLayerTypeEnum();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			this.poiEnableLayer.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,3));
			this.poiPEVID=dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,4));
			this.poiCEVIDBegin=dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,5)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,5));
			this.poiCEVIDEnd=dec.deserializeInteger();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,6)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,6));
			this.poiTrust8021p=dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * The mandatory fields must be non-null. An optional field gets a line only when it is set, so
	 * for an entry whose only optional value is poiPEVID 100, the line "  poiPEVID = 100," follows
	 * strPolicyName. Nested enumerations are printed at indent+2 so that their inner lines line up
	 * below this entry.
	 */
	public void print(PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("iResID = ");
		os.print(this.iResID.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(this.iDevID.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("strIFName = ");
		os.print(FStruFormat.convertToString(this.strIFName));
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("iPolicyType = ");
		this.iPolicyType.print(os,indent+2);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("strPolicyName = ");
		os.print(FStruFormat.convertToString(this.strPolicyName));
		os.println(',');
		if(postrVlanIDRange!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("postrVlanIDRange = ");
			os.print(FStruFormat.convertToString(this.postrVlanIDRange));
			os.println(',');
		}
		if(poiDirection!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("poiDirection = ");
			this.poiDirection.print(os,indent+2);
			os.println(',');
		}
		if(poiEnableLayer!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("poiEnableLayer = ");
			this.poiEnableLayer.print(os,indent+2);
			os.println(',');
		}
		if(poiPEVID!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("poiPEVID = ");
			os.print(this.poiPEVID.toString());
			os.println(',');
		}
		if(poiCEVIDBegin!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("poiCEVIDBegin = ");
			os.print(this.poiCEVIDBegin.toString());
			os.println(',');
		}
		if(poiCEVIDEnd!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("poiCEVIDEnd = ");
			os.print(this.poiCEVIDEnd.toString());
			os.println(',');
		}
		if(poiTrust8021p!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
			{
				os.print(' ');
			}
			os.print("poiTrust8021p = ");
			os.print(this.poiTrust8021p.toString());
			os.println();
		}

		// The closing brace goes at the caller's indent with no newline, matching the other
		// printers that a list may join with commas.
		for(int ii=0;ii<indent;ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os)
	{
		this.print(os,0);
	}
	/**
	 * The text comes from print at indent 0 and is read back with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
