/*
 * Describes one VSI: a key, an optional single-return result, basic settings, optional IGMP
 * snooping details and two optional integers. Required and optional parts alternate, so the
 * optional result sits between the key and the basic settings on the wire. deserialize therefore
 * checks each optional tag at exactly the point where serialize may have written it. Tags 0 to 3
 * belong to the four optional fields in order and must match on both sides. print and toString
 * give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVSIBaseInfo implements FStruct
{

	public QAsnVSIBaseInfo ()
	{
	}

	/**
	 * Required parts and the two object-valued optional parts are passed to their own types' copy
	 * constructors; the two Integer fields share the same immutable object, and any optional field
	 * that is null in arg stays null here.
	 */
	public QAsnVSIBaseInfo (QAsnVSIBaseInfo arg)
	{
		this.oVsiKey = new QAsnUniResID(arg.oVsiKey);

		if (arg.poResult != null)
			this.poResult = new QAsnSingleReturn(arg.poResult);

		this.oVsiBasic = new QAsnVplsVsiBasic(arg.oVsiBasic);

		if (arg.poIgmpSnpInfo != null)
			this.poIgmpSnpInfo = new QAsnVplsIgmpSnpDetailInfo(arg.poIgmpSnpInfo);

		if (arg.poMacLearnStyle != null)
			this.poMacLearnStyle = arg.poMacLearnStyle;

		if (arg.poOperBit != null)
			this.poOperBit = arg.poOperBit;

	}


	public QAsnUniResID oVsiKey = new QAsnUniResID();
	public QAsnSingleReturn poResult = null;
	public QAsnVplsVsiBasic oVsiBasic = new QAsnVplsVsiBasic();
	public QAsnVplsIgmpSnpDetailInfo poIgmpSnpInfo = null;
	public Integer poMacLearnStyle = null;
	public Integer poOperBit = null;


	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		oVsiKey.serialize(enc);
		
		// The tag set here is the one deserialize tests for and sets before reading poResult, so
		// the two must change together.
		if (poResult != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));
		poResult.serialize(enc); }
		
		oVsiBasic.serialize(enc);
		
		if (poIgmpSnpInfo != null) { enc.setNextImplicit(Encoder.buildTag(2, 1));
		poIgmpSnpInfo.serialize(enc); }
		// Optional integers are widened to BigInteger only when present; a null Integer skips both
		// the tag and the value.
		if (poMacLearnStyle != null) { enc.setNextImplicit(Encoder.buildTag(2, 2));
		enc.serializeInteger(BigInteger.valueOf(poMacLearnStyle)); }
		if (poOperBit != null) { enc.setNextImplicit(Encoder.buildTag(2, 3));
		enc.serializeInteger(BigInteger.valueOf(poOperBit)); }
		enc.finishedBy(seq_nr);
	}


	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		oVsiKey.deserialize(dec);

		// Checked before oVsiBasic is read because serialize places poResult ahead of it; reading
		// in any other order would not follow the sequence as it was written.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0)); poResult.deserialize(dec);
		}

		oVsiBasic.deserialize(dec);

		if (! dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poIgmpSnpInfo = new QAsnVplsIgmpSnpDetailInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 1)); poIgmpSnpInfo.deserialize(dec);
		}

		if (! dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			// Starts at 0 so a null integer from the decoder leaves 0 instead of null; when tag 2
			// is absent the field keeps its previous value, null on a fresh object.
			poMacLearnStyle = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2)); 
			BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) poMacLearnStyle = tmp.intValue();
		}

		if (! dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3)); 
			BigInteger tmp = dec.deserializeInteger();
			// As with the other integers, intValue keeps only the low 32 bits, so 4294967296
			// (2^32) decodes as 0.
			if (null != tmp) poOperBit = tmp.intValue();
		}

		dec.finishedBy(seq_nr);
	}


	public void print (PrintStream os, int indent)
	{
		int ii;

		// Each present field goes on its own line indented by indent+2; absent optional fields
		// print nothing, and the closing brace returns to indent.
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("oVsiKey = "); oVsiKey.print(os, indent+2); os.println(',');
		if (poResult != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("poResult = "); poResult.print(os, indent+2); os.println(','); }
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("oVsiBasic = "); oVsiBasic.print(os, indent+2); os.println(',');
		if (poIgmpSnpInfo != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("poIgmpSnpInfo = "); poIgmpSnpInfo.print(os, indent+2); os.println(','); }
		if (poMacLearnStyle != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("poMacLearnStyle = "); os.print(poMacLearnStyle.toString()); os.println(','); }
		if (poOperBit != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("poOperBit = "); os.print(poOperBit.toString()); os.println(); }
		for (ii=0; ii<indent; ii=ii+1) os.print(' ');
		os.print('}');
	}

	public void print (PrintStream os)
	{
		print(os,0);
	}

	public String toString ()
	{
		// Printing goes into an in-memory buffer; closing the stream flushes it before the bytes
		// become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
