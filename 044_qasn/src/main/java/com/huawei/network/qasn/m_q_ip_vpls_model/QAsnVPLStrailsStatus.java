/*
 * Carries the status of one trail: a key, three integer status codes, and two optional parts, an
 * operation mask and a list of extra attributes. serialize writes them as one sequence in
 * declaration order, writing the optional parts only when they are non-null, each under its own
 * tag. deserialize reads in the same order and must use the same tags. print lists the fields with
 * indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLStrailsStatus implements FStruct
{

	public QAsnVPLStrailsStatus ()
	{
	}

	public QAsnVPLStrailsStatus (QAsnVPLStrailsStatus arg)
	{
		this.trailKey = new QAsnUniResID(arg.trailKey);

		this.iRunningStatus = arg.iRunningStatus;

		this.iDeployStatus = arg.iDeployStatus;

		this.iEnableStatus = arg.iEnableStatus;

		// poOperMask is copied by reference, which is sound because Integer is immutable;
		// poExAttrList goes through its own copy constructor, and both stay null when arg's are
		// null.
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;

		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);

	}


	public QAsnUniResID trailKey = new QAsnUniResID();
	/**
	 * -1 is what each status keeps when nothing sets it, including when the decoder returns no
	 * integer for that slot.
	 */
	public int iRunningStatus = -1;
	public int iDeployStatus = -1;
	public int iEnableStatus = -1;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;


	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		trailKey.serialize(enc);
		
		// The three status codes are written unconditionally, even at their default -1, so
		// deserialize reads them in order without any presence check.
		enc.serializeInteger(BigInteger.valueOf(iRunningStatus));
		enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
		enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
		
		// The tag set here is the one deserialize tests for and sets before reading poOperMask;
		// the two numbers must stay equal, and likewise for poExAttrList below.
		if (poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));
		enc.serializeInteger(BigInteger.valueOf(poOperMask)); }
		if (poExAttrList != null) { enc.setNextImplicit(Encoder.buildTag(2, 1));  poExAttrList.serialize(enc); }
		enc.finishedBy(seq_nr);
	}


	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		trailKey.deserialize(dec);

			{
			BigInteger tmp = dec.deserializeInteger();
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
			// null result leaves the field at its previous value.
			if (null != tmp) iRunningStatus = tmp.intValue();
		}

			{
			BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) iDeployStatus = tmp.intValue();
		}

			{
			BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) iEnableStatus = tmp.intValue();
		}

		if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Set to 0 before reading, so a present tag with a null integer still ends as 0 rather
			// than null; when the tag is absent, the field keeps its previous value.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) poOperMask = tmp.intValue();
		}

		if (! dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1)); poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}


	public void print (PrintStream os, int indent)
	{
		int ii;

		// Each printed field sits on its own line indented by indent+2, nested values print at
		// that deeper indent, and the closing brace goes back to indent.
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("trailKey = "); trailKey.print(os, indent+2); os.println(',');
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("iRunningStatus = "); os.print(iRunningStatus); os.println(',');
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("iDeployStatus = "); os.print(iDeployStatus); os.println(',');
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("iEnableStatus = "); os.print(iEnableStatus); os.println(',');
		if (poOperMask != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("poOperMask = "); os.print(poOperMask.toString()); os.println(','); }
		if (poExAttrList != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("poExAttrList = "); poExAttrList.print(os, indent+2); os.println(); }
		for (ii=0; ii<indent; ii=ii+1) os.print(' ');
		os.print('}');
	}

	public void print (PrintStream os)
	{
		print(os,0);
	}

	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
