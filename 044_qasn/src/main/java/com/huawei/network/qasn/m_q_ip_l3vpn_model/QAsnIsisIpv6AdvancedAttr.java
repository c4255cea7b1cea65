/*
 * Holds four plain integers, three optional nested structures, a required route-filter list, an
 * optional extra-attribute list and an optional integer mask, and encodes them as one sequence.
 * serialize writes the members in a fixed order and gives each optional member its own implicit
 * tag. deserialize reads them back in that same order, using the tags to decide which optional
 * members are present. The copy constructor, print and toString work over the same fields, with
 * null meaning absent for every optional member.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilterList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisIpv6AdvancedAttr implements FStruct
{
	public int l1Cost;
	public int l2Cost;
	public QAsnIsisDefaultRouteAdv poIsisDefaultRouteAdv;
	public int l1toL2;
	public int l2toL1;
	public QAsnRouteFilter poL1toL2Infiltration;
	public QAsnRouteFilter poL2toL1Infiltration;
	public QAsnRouteFilterList routeFilterList;
	public QAsnNVSList  poExAttrList;
	/**
	 * The mask is boxed so that null can mean absent; when it is null it is neither encoded nor
	 * printed.
	 */
	public Integer poCompOperMask;

	public QAsnIsisIpv6AdvancedAttr()
	{
		// The four ints start at -1 and the optional members start at null; routeFilterList is the
		// only member created here, because serialize, print and deserialize use it without a null
		// check.
		l1Cost = -1;
		l2Cost = -1;
		poIsisDefaultRouteAdv = null;
		l1toL2 = -1;
		l2toL1 = -1;
		poL1toL2Infiltration = null;
		poL2toL1Infiltration = null;
		routeFilterList = new QAsnRouteFilterList();
		poExAttrList = null;
		poCompOperMask = null;
	}

	/**
	 * Nested structures and the list are rebuilt through their own copy constructors, so the depth
	 * of the copy is decided there; the Integer mask is immutable, so its reference is shared.
	 */
	public QAsnIsisIpv6AdvancedAttr( QAsnIsisIpv6AdvancedAttr arg )
	{
		l1Cost = arg.l1Cost;
		l2Cost = arg.l2Cost;
		if(arg.poIsisDefaultRouteAdv!=null)
			poIsisDefaultRouteAdv = new QAsnIsisDefaultRouteAdv(arg.poIsisDefaultRouteAdv);
		l1toL2 = arg.l1toL2;
		l2toL1 = arg.l2toL1;
		if(arg.poL1toL2Infiltration!=null)
			poL1toL2Infiltration = new QAsnRouteFilter(arg.poL1toL2Infiltration);
		if(arg.poL2toL1Infiltration!=null)
			poL2toL1Infiltration = new QAsnRouteFilter(arg.poL2toL1Infiltration);
		routeFilterList = new QAsnRouteFilterList(arg.routeFilterList);
		if(arg.poExAttrList!=null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if(arg.poCompOperMask!=null)
			poCompOperMask = (Integer)arg.poCompOperMask;
	}

	/**
	 * The write order is fixed and deserialize must mirror it exactly: l1Cost, l2Cost, tag 0,
	 * l1toL2, l2toL1, tags 1 and 2, the untagged list, then tags 3 and 4.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf keeps the sign, so an untouched -1 default is encoded as -1.
		enc.serializeInteger(BigInteger.valueOf(l1Cost));
		enc.serializeInteger(BigInteger.valueOf(l2Cost));
		if(poIsisDefaultRouteAdv!=null)
		{
			// The implicit tag is set just before the optional member encodes itself, and
			// deserialize checks for the same tag.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poIsisDefaultRouteAdv.serialize(enc);
		}
		enc.serializeInteger(BigInteger.valueOf(l1toL2));
		enc.serializeInteger(BigInteger.valueOf(l2toL1));
		if(poL1toL2Infiltration!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poL1toL2Infiltration.serialize(enc);
		}
		if(poL2toL1Infiltration!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poL2toL1Infiltration.serialize(enc);
		}
		routeFilterList.serialize(enc);
		if(poExAttrList!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poExAttrList.serialize(enc);
		}
		if(poCompOperMask!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		{
			BigInteger tmp ;
			// Only a non-null integer overwrites the field; otherwise the current value stays,
			// which is -1 on a fresh object. intValue keeps only the low 32 bits of wider numbers.
			if(null != (tmp = dec.deserializeInteger()))
				l1Cost= tmp.intValue();
		}

		{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				l2Cost= tmp.intValue();
		}

		// An optional member is built and decoded only when isNextOptional returns false for its
		// tag; otherwise the field keeps its current value, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			poIsisDefaultRouteAdv= new QAsnIsisDefaultRouteAdv();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poIsisDefaultRouteAdv.deserialize(dec);
		}

		{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				l1toL2= tmp.intValue();
		}

		{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				l2toL1= tmp.intValue();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			poL1toL2Infiltration= new QAsnRouteFilter();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poL1toL2Infiltration.deserialize(dec);
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
			poL2toL1Infiltration= new QAsnRouteFilter();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poL2toL1Infiltration.deserialize(dec);
		}
		// The list has no tag and is always read, and decoded filters are appended to whatever the
		// list already holds.
		routeFilterList.deserialize(dec);

		if(!dec.isNextOptional(Decoder.buildTag(2,3)))
		{
			poExAttrList= new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poExAttrList.deserialize(dec);
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,4)))
		{
			// The mask is set to 0 first, so it ends up 0 rather than null if the tagged element
			// yields no integer.
			poCompOperMask= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4));
			{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				poCompOperMask= tmp.intValue();
		}

		}

		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("l1Cost = ");
		os.print(l1Cost);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("l2Cost = ");
		os.print(l2Cost);
		os.println(',');
		// Optional members print only when non-null, and every printed line ends with a comma
		// except the mask's, so a null mask leaves a trailing comma before the closing brace.
		if(poIsisDefaultRouteAdv!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poIsisDefaultRouteAdv = ");
			poIsisDefaultRouteAdv.print(os,indent+2);
			os.println(',');
		}
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("l1toL2 = ");
		os.print(l1toL2);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("l2toL1 = ");
		os.print(l2toL1);
		os.println(',');
		if(poL1toL2Infiltration!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poL1toL2Infiltration = ");
			poL1toL2Infiltration.print(os,indent+2);
			os.println(',');
		}
		if(poL2toL1Infiltration!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poL2toL1Infiltration = ");
			poL2toL1Infiltration.print(os,indent+2);
			os.println(',');
		}
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("routeFilterList = ");
		routeFilterList.print(os,indent+2);
		os.println(',');
		if(poExAttrList!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent+2);
			os.println(',');
		}
		if(poCompOperMask!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		for(int ii =0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print (os,0);
	}

	/**
	 * Renders print at indent 0 into an in-memory buffer and turns the bytes into text with the
	 * platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
