/*
 * Holds one set of default-route advertisement settings and converts it to and from a tagged
 * sequence with the fstru Encoder and Decoder. Six fields are always written in a fixed order,
 * then two optional fields follow under implicit tags built from (2,0) and (2,1), each written
 * only when non-null. deserialize reads in the same order as serialize, so the two methods must
 * change together. The print methods produce an indented text dump, which toString captures into a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsisDefaultRouteAdv implements FStruct
{

	/**
	 * -1 marks an integer field as unset; deserialize keeps -1 when the decoder returns null for
	 * that integer.
	 */
	public int condition = -1;
	public byte cost[];
	public byte tag[];
	public int avoidLearning = -1;
	public int level = -1;
	public byte routePolicy[];
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;	
	
	
	public QAsnIsisDefaultRouteAdv()
	{
	}
	/**
	 * The three byte arrays are copied into new arrays so the copy does not share them with arg;
	 * all three must be non-null in arg, or this throws NullPointerException.
	 */
	public QAsnIsisDefaultRouteAdv(QAsnIsisDefaultRouteAdv arg)
	{
		this.condition = arg.condition;
		this.cost = new byte[arg.cost.length];
		System.arraycopy(arg.cost,0,this.cost,0,arg.cost.length);
		this.tag = new byte[arg.tag.length];
		System.arraycopy(arg.tag,0,this.tag,0,arg.tag.length);
		this.avoidLearning = arg.avoidLearning;
		this.level = arg.level;
		this.routePolicy = new byte[arg.routePolicy.length];
		System.arraycopy(arg.routePolicy,0,this.routePolicy,0,arg.routePolicy.length);
		if (null != arg.poOperMask)
		{
			this.poOperMask = arg.poOperMask;
		}
		if (null != arg.poExAttrList)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	public void serialize(Encoder enc) throws FStruException
	{
		// seq_nr identifies the sequence opened here; finishedBy(seq_nr) closes it, so every field
		// written in between is nested inside it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)condition));
		enc.serializeOctetString(cost);
		enc.serializeOctetString(tag);
		enc.serializeInteger(BigInteger.valueOf((long)avoidLearning));
		enc.serializeInteger(BigInteger.valueOf((long)level));
		enc.serializeOctetString(routePolicy);
		if ( poOperMask != null )
		{
			// The implicit tag applies only to the next item, giving the optional integer a
			// distinct tag that deserialize checks for.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf((long)poOperMask.intValue()));
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.condition =  ((BigInteger)bi).intValue() ;
		}
		this.cost =(byte[]) dec.deserializeOctetString();
		this.tag =(byte[]) dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.avoidLearning =  ((BigInteger)bi).intValue() ;
		}
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.level =  ((BigInteger)bi).intValue() ;
		}
		this.routePolicy =(byte[]) dec.deserializeOctetString();
		// The field is read only when isNextOptional returns false for its tag; otherwise
		// poOperMask stays null.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			 // Preset to 0, so a field that is present but decodes as a null integer ends up as 0
			 // rather than null.
			 poOperMask = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2,0));
			bi = dec.deserializeInteger();
			if(null != bi)
			{
				poOperMask =  ((BigInteger)bi).intValue() ;
			}
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,1)) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poExAttrList.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}
	public void print(java.io.PrintStream os , int indent)
	{
		// The opening brace is not indented, since the caller has already placed the cursor;
		// fields use indent+2, and the closing brace uses indent.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("condition = ");
		os.print(this.condition);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("cost = ");
		os.print(FStruFormat.convertToString(this.cost));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("tag = ");
		os.print(FStruFormat.convertToString(this.tag));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("avoidLearning = ");
		os.print(this.avoidLearning);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("level = ");
		os.print(this.level);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("routePolicy = ");
		os.print(FStruFormat.convertToString(this.routePolicy));
		os.println(',');
		if (poOperMask != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			// The nested list is printed with indent+2 so its own closing brace lines up with the
			// field names.
			poExAttrList.print(os,indent+2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		this.print(os , 0);
	}
	public String toString()
	{
		// The text is decoded with the platform default charset when converting the bytes back to
		// a String.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
