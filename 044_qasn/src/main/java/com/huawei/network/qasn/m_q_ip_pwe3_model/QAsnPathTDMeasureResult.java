/*
 * Carries one result record: iPathType, the list lstTimeDelay, iMaxTimeDelay, and two optional
 * parts, an error info and an extra attribute list. serialize writes these as one SEQUENCE in that
 * fixed order, and deserialize reads them back in the same order, so the two methods and their tag
 * numbers must change together. The optional parts are written only when non-null, each behind its
 * own implicit tag. print shows the same fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPathTDMeasureResult implements FStruct
{
	public BigInteger iPathType;
	public QAsnIntList lstTimeDelay = new QAsnIntList();
	public BigInteger iMaxTimeDelay;
	/**
	 * Optional, and null means absent: serialize then writes nothing for it, and deserialize
	 * leaves it null when its tag is not next.
	 */
	public QAsnErrInfo poResult = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnPathTDMeasureResult()
	{
	}

	/**
	 * lstTimeDelay and the optional parts are copied through their own copy constructors. The two
	 * BigInteger fields share references to immutable values.
	 */
	public QAsnPathTDMeasureResult(QAsnPathTDMeasureResult arg)
	{
		this.iPathType = arg.iPathType;
		this.lstTimeDelay = new QAsnIntList(arg.lstTimeDelay);
		this.iMaxTimeDelay = arg.iMaxTimeDelay;
		if (arg.poResult != null)
		{
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iPathType);
		lstTimeDelay.serialize(enc);
		enc.serializeInteger(iMaxTimeDelay);
		if (this.poResult != null)
		{
			// setNextImplicit applies the tag built from (2, 0) to the next value written. That
			// tag is how the decoder later tells this optional part from the one tagged (2, 1).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}
		if (this.poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iPathType = dec.deserializeInteger();
		lstTimeDelay.deserialize(dec);
		iMaxTimeDelay = dec.deserializeInteger();
		// A part is decoded only when isNextOptional reports false for its tag. Otherwise the
		// field keeps its value, which for a new instance is null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iPathType = ");
		os.print(iPathType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstTimeDelay = ");
		lstTimeDelay.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iMaxTimeDelay = ");
		os.print(iMaxTimeDelay.toString());
		os.println(',');
		// Absent optional parts are left out of the text entirely rather than printed as null.
		if (poResult != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
