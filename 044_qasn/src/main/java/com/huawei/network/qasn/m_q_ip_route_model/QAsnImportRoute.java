/*
 * Converts a record of seven required values and six optional ones to and from an encoded sequence
 * through the fstru Encoder and Decoder, and renders it as indented text. The required values are
 * four ints and three byte arrays. serialize writes them untagged in declaration order, then each
 * non-null optional field under an implicit tag built from (2, n), with n from 0 to 5. deserialize
 * must read in exactly that order. The int fields start at -1 and keep it unless a value is
 * decoded, while optional fields use null for absent.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnImportRoute implements FStruct 
{
	/**
	 * -1 stays until deserialize assigns a value, and serialize writes it as -1 rather than
	 * skipping the field.
	 */
	public int protocolType = -1;
	public int procID = -1;
	/**
	 * These arrays have no default, so all three must be set before this object is passed to the
	 * copy constructor, which reads their length.
	 */
	public byte[] bgpMed;
	public byte[] routePolicy;
	public byte[] cost;
	public int isisCostType = -1;
	public int isisLevel = -1;
	public Integer poOperMask = null;
	public QAsnRoutePolicy poRoutePolicy = null;
	public QAsnNVSList poExAttrList = null;
	public byte[] poTag = null;
	public Integer poPermitIbgp = null;
	public Integer poOspfExternalRouteType = null;

	public QAsnImportRoute() 
	{
	}
	
	/**
	 * Deep copy: each byte array is copied into a new array of the same length, and poRoutePolicy
	 * and poExAttrList are rebuilt through their own copy constructors. Integer values are
	 * immutable and shared. bgpMed, routePolicy and cost of arg must be non-null, or .length
	 * throws NullPointerException.
	 */
	public QAsnImportRoute(QAsnImportRoute arg) 
	{
		this.protocolType = arg.protocolType;
		this.procID = arg.procID;
		this.bgpMed = new byte[arg.bgpMed.length];
	    System.arraycopy(arg.bgpMed,0,this.bgpMed,0,arg.bgpMed.length);
	    this.routePolicy = new byte[arg.routePolicy.length];
	    System.arraycopy(arg.routePolicy,0,this.routePolicy,0,arg.routePolicy.length);
	    this.cost = new byte[arg.cost.length];
	    System.arraycopy(arg.cost,0,this.cost,0,arg.cost.length);
		this.isisCostType = arg.isisCostType;
		this.isisLevel = arg.isisLevel;
		if(arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
		if(arg.poRoutePolicy != null) 
			this.poRoutePolicy = new QAsnRoutePolicy(arg.poRoutePolicy);
		if (arg.poExAttrList != null) 
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if(arg.poTag != null) 
		{
			this.poTag = new byte[arg.poTag.length];
		    System.arraycopy(arg.poTag,0,this.poTag,0,arg.poTag.length);
		}
		if(arg.poPermitIbgp != null) 
			this.poPermitIbgp = arg.poPermitIbgp;
		if(arg.poOspfExternalRouteType != null)
			this.poOspfExternalRouteType = arg.poOspfExternalRouteType;
	}
	

	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();
		// Each int goes through BigInteger.valueOf, so negative values such as the unset -1 are
		// written as they are.
		enc.serializeInteger(BigInteger.valueOf(this.protocolType));
		enc.serializeInteger(BigInteger.valueOf(this.procID));
		enc.serializeOctetString(this.bgpMed);
		enc.serializeOctetString(this.routePolicy);
		enc.serializeOctetString(this.cost);
		enc.serializeInteger(BigInteger.valueOf(this.isisCostType));
		enc.serializeInteger(BigInteger.valueOf(this.isisLevel));
		if(poOperMask != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if(poRoutePolicy != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poRoutePolicy.serialize(enc);
		}
		if(poExAttrList != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
		    poExAttrList.serialize(enc);
		}
		if(poTag != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(poTag);
		}
		if(poPermitIbgp!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf(poPermitIbgp.intValue()));
		}
		if(poOspfExternalRouteType != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(BigInteger.valueOf(poOspfExternalRouteType.intValue()));
		}
		enc.finishedBy(seq_nr);
	}


	
	/**
	 * Reads in the order serialize writes. Each int is assigned only when the decoder returns a
	 * non-null value, so a null keeps the current value (-1 on a fresh object) instead of failing
	 * on intValue.
	 */
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger protocolTypeValue = dec.deserializeInteger();
		if(null != protocolTypeValue)
			this.protocolType = protocolTypeValue.intValue();
		BigInteger procIdValue = dec.deserializeInteger();
		if(null != procIdValue)
			this.procID = procIdValue.intValue();
		// The byte arrays are stored as returned by the decoder, with no copy and no null check.
		this.bgpMed = dec.deserializeOctetString();
		this.routePolicy = dec.deserializeOctetString();
		this.cost = dec.deserializeOctetString();
		BigInteger isisCostTypeValue = dec.deserializeInteger();
		if(null != isisCostTypeValue)
			this.isisCostType = isisCostTypeValue.intValue();
		BigInteger isisLevelValue = dec.deserializeInteger();
		if(null != isisLevelValue)
			this.isisLevel = isisLevelValue.intValue();
		if(!(dec.isNextOptional(Decoder.buildTag(2,0)))) 
		{
			// Preset to 0, so a present tag whose value decodes to null leaves 0. Otherwise
			// intValue keeps the low 32 bits of the decoded number, so a decoded 2^32 + 7 becomes
			// 7.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger operMaskValue = dec.deserializeInteger();
			if(null != operMaskValue)
				poOperMask = operMaskValue.intValue();
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,1)))) 
		{
			poRoutePolicy = new QAsnRoutePolicy();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poRoutePolicy.deserialize(dec);
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,2)))) 
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poExAttrList.deserialize(dec);
		}
		// poTag is stored as returned, so unlike the Integer fields it gets no 0 preset.
		if(!(dec.isNextOptional(Decoder.buildTag(2,3)))) 
		{
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poTag = dec.deserializeOctetString();
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,4)))) 
		{
			poPermitIbgp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4));
			BigInteger permitIbgpValue = dec.deserializeInteger();
			if(null != permitIbgpValue)
				poPermitIbgp = permitIbgpValue.intValue();
		}
		if(!(dec.isNextOptional(Decoder.buildTag(2,5)))) 
		{
			poOspfExternalRouteType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,5));
			BigInteger ospfExternalRouteTypeValue = dec.deserializeInteger();
			if(null != ospfExternalRouteTypeValue)
				poOspfExternalRouteType = ospfExternalRouteTypeValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}


	/**
	 * One field per line at indent + 2 with a trailing comma, and the closing brace at indent with
	 * no final newline. Byte arrays are formatted by FStruFormat.convertToString. The nested
	 * policy and attribute list print themselves one level deeper.
	 */
	public void print(PrintStream os,int indent) 
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0;ii < (indent + 2); ii++) 
			os.print(' ');
		os.print("protocolType = ");
		os.print(protocolType);
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("procID = ");
		os.print(procID);
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("bgpMed = ");
		os.print(FStruFormat.convertToString(bgpMed));
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("routePolicy = ");
		os.print(FStruFormat.convertToString(routePolicy));
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("cost = ");
		os.print(FStruFormat.convertToString(cost));
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("isisCostType = ");
		os.print(isisCostType);
		os.println(',');
		for (ii = 0;ii < (indent + 2);ii++) 
			os.print(' ');
		os.print("isisLevel = ");
		os.print(isisLevel);
		os.println(',');
		if(poOperMask!=null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if(poRoutePolicy!=null)
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poRoutePolicy = ");
			poRoutePolicy.print(os,indent + 2);
			os.println(',');
		}
		if (poExAttrList != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println(',');
		}
		if(poTag != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poTag = ");
			os.print(FStruFormat.convertToString(poTag));
			os.println(',');
		}
		if(poPermitIbgp != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poPermitIbgp = ");
			os.print(poPermitIbgp.toString());
			os.println(',');
		}
		if(poOspfExternalRouteType != null) 
		{
			for (ii = 0;ii < (indent + 2);ii++) 
				os.print(' ');
			os.print("poOspfExternalRouteType = ");
			os.print(poOspfExternalRouteType.toString());
			// The last optional field ends with a bare newline instead of a comma.
			os.println();
		}
		for (ii = 0;ii < indent;ii++) 
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		print(os,0);
	}

	/**
	 * Collects print output at indent 0 in memory. Closing the PrintStream flushes it before the
	 * buffer becomes a String in the platform default charset.
	 */
	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(baos);
		print(os);
		os.close();
		return baos.toString();
	}

}
