/*
 * Holds one pool record and converts it to and from an encoded sequence through the Encoder and
 * Decoder, and to indented text. resID always comes first and carries no tag. Each of the ten
 * other fields is optional: it is written only when non-null and carries its own tag (2, n), where
 * n runs from 0 to 9 in declaration order. deserialize checks those tags in the same order that
 * serialize writes them. The nested lists encode, decode and print themselves, so one call covers
 * the whole tree of values.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBrasIPPoolStandInfo implements FStruct
 {
	/* default constructor */
	public QAsnBrasIPPoolStandInfo()
	{
	}

	/* copy constructor */
	public QAsnBrasIPPoolStandInfo(QAsnBrasIPPoolStandInfo arg)
	{
		// resID is rebuilt through its own copy constructor, so arg.resID must be non-null. The
		// byte arrays are duplicated, so changing a copy's bytes leaves arg unchanged.
		resID			=	new QAsnResourceIdentifier(arg.resID);

		// Integer is immutable, so sharing the same boxed value is enough.
		if (arg.poiType != null)
			this.poiType	=	(Integer)arg.poiType;

		if (arg.postrName != null)
		{
			this.postrName	=	new byte[arg.postrName.length];
			System.arraycopy(arg.postrName, 0, this.postrName, 0, arg.postrName.length);
		}

		if (arg.postrVpnInstance != null)
		{
			this.postrVpnInstance	=	new byte[arg.postrVpnInstance.length];
			System.arraycopy(arg.postrVpnInstance, 0, this.postrVpnInstance, 0, arg.postrVpnInstance.length);
		}

		if (arg.postrGatewayAddress != null)
		{
			this.postrGatewayAddress	=	new byte[arg.postrGatewayAddress.length];
			System.arraycopy(arg.postrGatewayAddress, 0, this.postrGatewayAddress, 0, arg.postrGatewayAddress.length);
		}

		if (arg.postrGatewayMask != null)
		{
			this.postrGatewayMask	=	new byte[arg.postrGatewayMask.length];
			System.arraycopy(arg.postrGatewayMask, 0, this.postrGatewayMask, 0, arg.postrGatewayMask.length);
		}

		if (arg.poiStatus != null)
			this.poiStatus	=	(Integer)arg.poiStatus;

		// Nested lists go through their own copy constructors. QAsnBrasIPSectionStandInfoList's
		// constructor adds arg's element objects themselves, so the section entries stay shared
		// with arg.
		if (arg.postrDnsIPList != null)
			this.postrDnsIPList	=	new QAsnStrList(arg.postrDnsIPList);

		if (arg.poIPSectionStandInfoList != null)
			this.poIPSectionStandInfoList	=	new QAsnBrasIPSectionStandInfoList(arg.poIPSectionStandInfoList);

		if (arg.poExAttrList != null)
			this.poExAttrList	=	new QAsnNVSList(arg.poExAttrList);

		if (arg.poiDnsIPOperMask != null)
			this.poiDnsIPOperMask	=	(Integer)arg.poiDnsIPOperMask;

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be handed to finishedBy at the end; every field written in
		// between then lands inside this record.
		int seq_nr = enc.serializeSequence();

		// resID is mandatory and untagged, and it has no null check: a null resID throws
		// NullPointerException here.
		resID.serialize(enc);

		if (poiType != null)
		{
			// The tag lets the decoder tell which optional fields are present. For example, with
			// poiType null and postrName set, the first element after resID carries tag (2, 1).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poiType.intValue()));
		}

		if (postrName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrName);
		}

		if (postrVpnInstance != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(postrVpnInstance);
		}

		if (postrGatewayAddress != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(postrGatewayAddress);
		}

		if (postrGatewayMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(postrGatewayMask);
		}

		if (poiStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poiStatus.intValue()));
		}

		if (postrDnsIPList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			postrDnsIPList.serialize(enc);
		}

		if (poIPSectionStandInfoList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			poIPSectionStandInfoList.serialize(enc);
		}

		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			poExAttrList.serialize(enc);
		}

		if (poiDnsIPOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poiDnsIPOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);	
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Must mirror serialize step for step: resID first, then tags 0 to 9 in ascending order.
		int seq_nr = dec.deserializeSequence();

		resID.deserialize(dec);

		// A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
		// its prior value, which is null on a freshly built object.
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
		{
			// Preset to 0, so the field ends up 0 rather than null if deserializeInteger returns
			// null. intValue keeps only the low 32 bits, so 4294967301 becomes 5.
			poiType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi;
			if (null != (bi = dec.deserializeInteger()))
				poiType = Integer.valueOf(bi.intValue());
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			postrName = dec.deserializeOctetString();
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false)
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			postrVpnInstance = dec.deserializeOctetString();
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false)
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			postrGatewayAddress = dec.deserializeOctetString();
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false)
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			postrGatewayMask = dec.deserializeOctetString();
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false)
		{
			poiStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi;
			if (null != (bi = dec.deserializeInteger()))
				poiStatus = Integer.valueOf(bi.intValue());
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 6)) == false)
		{
			// A new empty list is needed because the list's deserialize appends to whatever the
			// list already holds.
			postrDnsIPList		=	new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			postrDnsIPList.deserialize(dec);
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 7)) == false)
		{
			poIPSectionStandInfoList		=	new QAsnBrasIPSectionStandInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poIPSectionStandInfoList.deserialize(dec);
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 8)) == false)
		{
			poExAttrList		=	new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poExAttrList.deserialize(dec);
		}

		if (dec.isNextOptional(Decoder.buildTag(2, 9)) == false)
		{
			poiDnsIPOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger bi;
			if (null != (bi = dec.deserializeInteger()))
				poiDnsIPOperMask = Integer.valueOf(bi.intValue());
		}

		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Prints a header line, then one line per present field at indent + 2, then the closing brace
	 * at indent with no newline after it, so a parent can append its own comma. Every field line
	 * ends in a comma except poiDnsIPOperMask's, which ends with a plain newline.
	 */
	public void print(PrintStream os, int indent)
	{
	
		os.println("{ -- SEQUENCE --");
		
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("resID" + " = ");
			
		// Nested values print their own braces. Passing indent + 2 makes their closing brace line
		// up with this field's name.
		resID.print(os, indent + 2);
		
		os.println(',');	
	
		if (this.poiType != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poiType" + " = ");
				
			os.print(this.poiType.toString());
			
			os.println(',');
		}	
	
		if (this.postrName != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("postrName" + " = ");
				
			os.print(FStruFormat.convertToString(this.postrName));
			
			os.println(',');
		}	
	
		if (this.postrVpnInstance != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("postrVpnInstance" + " = ");
				
			os.print(FStruFormat.convertToString(this.postrVpnInstance));
			
			os.println(',');
		}	
	
		if (this.postrGatewayAddress != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("postrGatewayAddress" + " = ");
				
			os.print(FStruFormat.convertToString(this.postrGatewayAddress));
			
			os.println(',');
		}	
	
		if (this.postrGatewayMask != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("postrGatewayMask" + " = ");
				
			os.print(FStruFormat.convertToString(this.postrGatewayMask));
			
			os.println(',');
		}	
	
		if (this.poiStatus != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poiStatus" + " = ");
				
			os.print(this.poiStatus.toString());
			
			os.println(',');
		}	
	
		if (this.postrDnsIPList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("postrDnsIPList" + " = ");
				
			postrDnsIPList.print(os, indent + 2);
			
			os.println(',');
		}	
	
		if (this.poIPSectionStandInfoList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poIPSectionStandInfoList" + " = ");
				
			poIPSectionStandInfoList.print(os, indent + 2);
			
			os.println(',');
		}	
	
		if (this.poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList" + " = ");
				
			poExAttrList.print(os, indent + 2);
			
			os.println(',');
		}	
	
		if (this.poiDnsIPOperMask != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poiDnsIPOperMask" + " = ");
				
			os.print(this.poiDnsIPOperMask.toString());
			
			os.println();
		}
		
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');	
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	/**
	 * Renders print(os, 0) into a memory buffer. Closing the PrintStream flushes it before the
	 * bytes become a String in the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream			  ps   = new PrintStream(baos);
		
		print(ps);
		
		ps.close();
		
		return baos.toString();
	}
	
	/**
	 * Created up front because serialize, deserialize and print all use resID without a null
	 * check.
	 */
	public QAsnResourceIdentifier				resID					=	new QAsnResourceIdentifier();
	/**
	 * Null means absent: serialize and print skip every null optional field.
	 */
	public Integer								poiType					=	null;
	public byte[]								postrName				=	null;
	public byte[]								postrVpnInstance				=	null;
	public byte[]								postrGatewayAddress				=	null;
	public byte[]								postrGatewayMask				=	null;
	public Integer								poiStatus				=	null;
	public QAsnStrList								postrDnsIPList				=	null;
	public QAsnBrasIPSectionStandInfoList								poIPSectionStandInfoList				=	null;
	public QAsnNVSList								poExAttrList				=	null;
	public Integer								poiDnsIPOperMask					=	null;
}
