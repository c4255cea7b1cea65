/*
 * Holds one mandatory integer and up to eight optional values, and converts them to and from an
 * Encoder/Decoder stream as one sequence. serialize writes iIpBindType untagged, then each
 * non-null optional field under its own implicit tag, numbered 0 to 7 in declaration order.
 * deserialize reads the fields back in that same order and numbering, so the two methods must
 * change together. A null optional field counts as absent: it is skipped on write, left untouched
 * on read and left out of print, whose text toString returns.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBfdBindIpLink implements FStruct
{
	public QAsnBfdBindIpLink()
	{
	}
	
	/**
	 * Copies each byte array element by element and rebuilds the QAsnUniResID and QAsnNVSList
	 * members through their own copy constructors. The Integer fields share the reference, since
	 * Integer is immutable. Fields that are null in arg stay null here.
	 */
	public QAsnBfdBindIpLink(QAsnBfdBindIpLink arg)
	{
		iIpBindType = arg.iIpBindType; 

		if(arg.poRemoteIp != null)
		{
			poRemoteIp = new byte[arg.poRemoteIp.length];
			System.arraycopy(arg.poRemoteIp, 0, this.poRemoteIp, 0, arg.poRemoteIp.length);
		}

		if(arg.poSourceIp != null)
		{
			poSourceIp = new byte[arg.poSourceIp.length];
			System.arraycopy(arg.poSourceIp, 0, this.poSourceIp, 0, arg.poSourceIp.length);
		}

		if(arg.poOutInfFdn != null)
		{
			poOutInfFdn = new QAsnUniResID(arg.poOutInfFdn);
		}

		if(arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}

		if(arg.poTrackInterfaceType != null)
		{
			poTrackInterfaceType = arg.poTrackInterfaceType; 
		}

		if(arg.poTrackInterfaceFdn != null)
		{
			poTrackInterfaceFdn = new QAsnUniResID(arg.poTrackInterfaceFdn);
		}

		if(arg.poSelectedBoard != null)
		{
			poSelectedBoard = arg.poSelectedBoard; 
		}

		if(arg.poCompOperMask != null)
		{
			poCompOperMask = arg.poCompOperMask; 
		}

	}

	/**
	 * Always written. A new object holds -1, and deserialize keeps that value when the decoder
	 * yields no integer.
	 */
	public int iIpBindType = -1;

	public byte[] poRemoteIp = null;

	public byte[] poSourceIp = null;

	public QAsnUniResID poOutInfFdn = null;

	public QAsnNVSList poExAttrList = null;

	public Integer poTrackInterfaceType = null;

	public QAsnUniResID poTrackInterfaceFdn = null;

	public Integer poSelectedBoard = null;
	public Integer poCompOperMask = null;
	
	/**
	 * serializeSequence and finishedBy must bracket every field and use the same seq_nr. Example:
	 * with only poRemoteIp and poCompOperMask set, the output holds iIpBindType, then poRemoteIp
	 * under tag (2, 0), then poCompOperMask under tag (2, 7); tags 1 to 6 do not appear.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(iIpBindType));
	
		if(poRemoteIp != null)
		{
			// setNextImplicit goes directly before the value it tags, and each tag number must
			// match the one checked in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poRemoteIp);
		}
	
		if(poSourceIp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poSourceIp);
		}
	
		if(poOutInfFdn != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poOutInfFdn.serialize(enc);
		}
	
		if(poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poExAttrList.serialize(enc);
		}
	
		if(poTrackInterfaceType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poTrackInterfaceType.intValue()));
		}
	
		if(poTrackInterfaceFdn != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poTrackInterfaceFdn.serialize(enc);
		}
	
		if(poSelectedBoard != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poSelectedBoard.intValue()));
		}
	
		if(poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
		}
	
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Reads fields in serialize's order. Optional fields whose tags are absent keep their current
	 * value: null on a new object, but possibly left over from an earlier decode if the object is
	 * reused.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null!=bi)
		{
			iIpBindType = bi.intValue();	
		}
		// The field is read only when isNextOptional returns false for its tag. The same tag is
		// then passed to setNextImplicit before the read.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poRemoteIp = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poSourceIp = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			// A fresh QAsnUniResID is created because deserialize fills an existing object rather
			// than returning one.
			poOutInfFdn = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poOutInfFdn.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poExAttrList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			// Set to 0 first, so a present field whose decoded integer is null ends up as 0, not
			// null.
			poTrackInterfaceType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			bi = dec.deserializeInteger();
			if(null!=bi)
			{
				poTrackInterfaceType = bi.intValue();	
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			poTrackInterfaceFdn = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poTrackInterfaceFdn.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poSelectedBoard = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			bi = dec.deserializeInteger();
			if(null!=bi)
			{
				poSelectedBoard = bi.intValue();	
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			bi = dec.deserializeInteger();
			if(null!=bi)
			{
				poCompOperMask = bi.intValue();	
			}
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Prints a header line, then one line per present field at indent + 2 spaces, then the closing
	 * brace at indent spaces with no newline. The caller ends that last line.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iIpBindType = ");
		os.print(this.iIpBindType);
		os.println(',');
		if(poRemoteIp != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poRemoteIp = ");
			os.print(FStruFormat.convertToString(poRemoteIp));
			os.println(',');
		}
		if(poSourceIp != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poSourceIp = ");
			os.print(FStruFormat.convertToString(poSourceIp));
			os.println(',');
		}
		if(poOutInfFdn != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poOutInfFdn = ");
			poOutInfFdn.print(os, indent + 2);
			os.println(',');
		}
		if(poExAttrList != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if(poTrackInterfaceType != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTrackInterfaceType = ");
			os.print(this.poTrackInterfaceType.toString());
			os.println(',');
		}
		if(poTrackInterfaceFdn != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTrackInterfaceFdn = ");
			poTrackInterfaceFdn.print(os, indent + 2);
			os.println(',');
		}
		if(poSelectedBoard != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poSelectedBoard = ");
			os.print(this.poSelectedBoard.toString());
			os.println(',');
		}
		if(poCompOperMask != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			// poCompOperMask, the last field, ends its line without a comma.
			os.println();
		}
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Runs print at indent 0 into memory. Closing the PrintStream flushes it before the bytes
	 * become a String in the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos;
		PrintStream ps;
    
		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		print(ps);
		ps.close();
    
		return baos.toString();
	}
}
