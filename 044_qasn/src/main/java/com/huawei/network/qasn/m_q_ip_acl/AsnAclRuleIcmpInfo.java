/*
 * Holds an ICMP type and code, both mandatory, plus an optional extra attribute list, and encodes
 * them as one sequence in that fixed order. deserialize must read the fields in the order
 * serialize writes them, and both sides mark the list with the tag built from (2,0), so changing
 * one side alone breaks the other.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleIcmpInfo
	implements FStruct
{
	// Mandatory fields
	public BigInteger poiIcmpType;
	public BigInteger poiIcmpCode;

	public QAsnNVSList poExAttrList = null;

	public AsnAclRuleIcmpInfo()
	{
	}

	/**
	 * The BigInteger values are shared, which is harmless because BigInteger is immutable; the
	 * attribute list is rebuilt through its own copy constructor only when present.
	 */
	public AsnAclRuleIcmpInfo(AsnAclRuleIcmpInfo arg)
	{
		poiIcmpType = arg.poiIcmpType;
		poiIcmpCode = arg.poiIcmpCode;
		if ( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(poiIcmpType);
		enc.serializeInteger(poiIcmpCode);
		// A null list is left out of the encoding, which keeps the field optional.
		if ( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		poiIcmpType = dec.deserializeInteger();
		poiIcmpCode = dec.deserializeInteger();
		// The list is created and read only when isNextOptional returns false for its tag;
		// otherwise the field keeps its prior value.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
		os.print("poiIcmpType = ");
		// Both integers must be non-null here, since toString is called on them unconditionally.
		os.print(poiIcmpType.toString());
		os.println(',');
		for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
		os.print("poiIcmpCode = ");
		os.print(poiIcmpCode.toString());
		os.println(',');
		if ( poExAttrList != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for ( int ii = 0 ; ii < indent+0 ; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
