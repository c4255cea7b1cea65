/*
 * Holds two integer service fields and an optional name-value list, and encodes them as a sequence
 * with the list under an implicit tag built from (2, 0). serialize writes iSvcOID, iSvcType, then
 * the list only when it is set, and deserialize reads in that order, creating the list only when
 * the decoder finds that tag next. Integers default to -1 and keep it when no value is decoded.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNmlServiceKey implements FStruct
{
	public QAsnNmlServiceKey()
	{
	}

	/**
	 * poExAttrList is deep-copied through its own copy constructor only when present, so a copy of
	 * a key without it keeps null.
	 */
	public QAsnNmlServiceKey(QAsnNmlServiceKey arg)
	{
		iSvcOID = arg.iSvcOID;
		iSvcType = arg.iSvcType;
		if ( arg.poExAttrList != null )
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iSvcOID));
		enc.serializeInteger(BigInteger.valueOf(iSvcType));
		// Omitted when null, so a missing list and an empty list encode differently: the empty one
		// still writes an empty tagged sequence.
		if ( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// A null result leaves iSvcOID at -1; intValue keeps only the low 32 bits of a wider
		// value. iSvcType follows the same rule.
		BigInteger iSvcOIDValue = dec.deserializeInteger();
		if ( null != iSvcOIDValue)
		{
			iSvcOID = iSvcOIDValue.intValue();
		}
		BigInteger iSvcTypeValue = dec.deserializeInteger();
		if ( null != iSvcTypeValue)
		{
			iSvcType = iSvcTypeValue.intValue();
		}
		// The code takes a false result to mean the tagged list follows; the implicit tag must be
		// set again before decoding so it matches the one written by serialize.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);

		}
		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
		os.print("iSvcOID = ");
		os.print(iSvcOID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
		os.print("iSvcType = ");
		os.print(iSvcType);
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public int iSvcOID=-1;
	public int iSvcType=-1;
	public QAsnNVSList poExAttrList = null;
}
