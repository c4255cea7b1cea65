/*
 * Holds a record made of a resource ID, two integer codes, a ping parameter structure and six
 * optional members, and converts it to and from the fstru encoding as one sequence. The required
 * members are always written and read in fixed order. Each po-prefixed optional member is written
 * only when it is non-null, preceded by an implicit tag (2, n), where n runs from 0 to 5 in field
 * order. serialize and deserialize must walk the members in the same order, with pingParam sitting
 * between the tag 0 and tag 1 optionals, or decoding falls out of step. print renders the same
 * members as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnVCCVVsiSiteInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwPingConfInfo implements FStruct

{
	public QAsnUniResID pwKey = new QAsnUniResID();
	/**
	 * -1 is the starting value, and deserialize keeps it when the decoder returns null for this
	 * integer.
	 */
	public int protocolType = - 1;
	public int pingType = - 1;
	/**
	 * Null means absent. deserialize assigns this member only when its tag is found, so a reused
	 * object keeps its old value otherwise.
	 */
	public Integer poPeerPwID = null;
	public QAsnPingParam pingParam = new QAsnPingParam();
	public QAsnVCCVVsiSiteInfo poSiteInfo = null;
	public Integer poTtlCopyMode = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poLocalCeID = null;
	public Integer poRemoteCeID = null;

	public QAsnPwPingConfInfo()
	{
	}

	/**
	 * Structured members are rebuilt through their own copy constructors. Integer members are
	 * immutable and are shared directly, and optionals that are null in the source stay null.
	 */
	public QAsnPwPingConfInfo(QAsnPwPingConfInfo other)
	{
		pwKey = new QAsnUniResID(other.pwKey);
		protocolType = other.protocolType;
		pingType = other.pingType;
		if (other.poPeerPwID != null)
			poPeerPwID = other.poPeerPwID;
		pingParam = new QAsnPingParam(other.pingParam);
		if (other.poSiteInfo != null)
			poSiteInfo = new QAsnVCCVVsiSiteInfo(other.poSiteInfo);
		if (other.poTtlCopyMode != null)
			poTtlCopyMode = other.poTtlCopyMode;
		if (other.poExAttrList != null)
			poExAttrList = new QAsnNVSList(other.poExAttrList);
		if (other.poLocalCeID != null)
			poLocalCeID = other.poLocalCeID;
		if (other.poRemoteCeID != null)
			poRemoteCeID = other.poRemoteCeID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The returned handle goes to finishedBy at the end to close this sequence, so every
		// member written in between belongs to it.
		int seq_nr = enc.serializeSequence();

		pwKey.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(protocolType));

		enc.serializeInteger(BigInteger.valueOf(pingType));

		if (poPeerPwID != null)
		{
			// The implicit tag lets the decoder tell which optional member follows. Tag numbers 0
			// to 5 follow field order and must match the ones in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2,
				0));
			enc.serializeInteger(BigInteger.valueOf(poPeerPwID.intValue()));
		}

		pingParam.serialize(enc);

		if (poSiteInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				1));
			poSiteInfo.serialize(enc);
		}

		if (poTtlCopyMode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				2));
			enc.serializeInteger(BigInteger.valueOf(poTtlCopyMode.intValue()));
		}

		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				3));
			poExAttrList.serialize(enc);
		}

		if (poLocalCeID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				4));
			enc.serializeInteger(BigInteger.valueOf(poLocalCeID.intValue()));
		}

		if (poRemoteCeID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				5));
			enc.serializeInteger(BigInteger.valueOf(poRemoteCeID.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Members are read in exactly the order serialize writes them.
		pwKey.deserialize(dec);
		{
			// A null result leaves the prior value, which is -1 on a new object. intValue keeps
			// only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			BigInteger ret = dec.deserializeInteger();
			if (null != ret)
			{
				protocolType = ret.intValue();
			}
		}

		{
			BigInteger ret = dec.deserializeInteger();
			if (null != ret)
			{
				pingType = ret.intValue();
			}
		}

		// When isNextOptional is false for tag (2, 0), the member is read here. Otherwise it keeps
		// its current value.
		if (! dec.isNextOptional(Decoder.buildTag(2,
			0)))
		{
			// The member is set to 0 before reading, so if the tag is present but the decoder
			// returns null, it ends as 0 rather than null and serialize will write it back.
			poPeerPwID = new Integer(0);
			// The expected implicit tag is set before the read so that it matches the tag written
			// by serialize.
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poPeerPwID = ret.intValue();
				}
			}
		}

		pingParam.deserialize(dec);

		if (! dec.isNextOptional(Decoder.buildTag(
			2, 1)))
		{
			poSiteInfo = new QAsnVCCVVsiSiteInfo();
			dec.setNextImplicit(Decoder.buildTag(
				2, 1));
			poSiteInfo.deserialize(dec);
		}

		if (! dec.isNextOptional(Decoder.buildTag(
			2, 2)))
		{
			poTtlCopyMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 2));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poTtlCopyMode = ret.intValue();
				}
			}
		}

		if (! dec.isNextOptional(Decoder.buildTag(
			2, 3)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(
				2, 3));
			poExAttrList.deserialize(dec);
		}

		if (! dec.isNextOptional(Decoder.buildTag(
			2, 4)))
		{
			poLocalCeID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 4));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poLocalCeID = ret.intValue();
				}
			}
		}

		if (! dec.isNextOptional(Decoder.buildTag(
			2, 5)))
		{
			poRemoteCeID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 5));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poRemoteCeID = ret.intValue();
				}
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Members sit indent + 2 spaces in and nested structures get indent + 2, so at indent 0 a
	 * member line starts with two spaces and the closing brace with none. Absent optionals are
	 * skipped.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;

		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("pwKey = ");
		pwKey.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("protocolType = ");
		os.print(protocolType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("pingType = ");
		os.print(pingType);
		os.println(',');

		if (poPeerPwID != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPeerPwID = ");
			os.print(poPeerPwID.toString());
			os.println(',');
		}

		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("pingParam = ");
		pingParam.print(os, indent + 2);
		os.println(',');

		if (poSiteInfo != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poSiteInfo = ");
			poSiteInfo.print(os, indent + 2);
			os.println(',');
		}

		if (poTtlCopyMode != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poTtlCopyMode = ");
			os.print(poTtlCopyMode.toString());
			os.println(',');
		}

		if (poExAttrList != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}

		if (poLocalCeID != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poLocalCeID = ");
			os.print(poLocalCeID.toString());
			os.println(',');
		}

		if (poRemoteCeID != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poRemoteCeID = ");
			os.print(poRemoteCeID.toString());
			// The last member ends its line without a comma. If poRemoteCeID is absent, the
			// preceding member's line keeps its comma before the closing brace.
			os.println();
		}

		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// print output is captured in memory, and closing the stream flushes it before the bytes
		// become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
