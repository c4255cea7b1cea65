/*
 * A request holding a mandatory string list of identifiers and an optional name-value list,
 * encoded as one sequence. sncIDList is always written first and untagged. poExAttrList follows
 * only when non-null, under an implicit tag built from (2, 0), and deserialize mirrors that order
 * and tag. print and toString render the same members as indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNAsonAsonSNCRouteInfoReq implements FStruct
{
	/**
	 * sncIDList is created up front and decoded in place, so it is never null on a new instance;
	 * poExAttrList stays null until it is set or decoded.
	 */
	public QAsnStrList sncIDList = new QAsnStrList();
	public QAsnNVSList poExAttrList = null;

	public QAsnGetOTNAsonAsonSNCRouteInfoReq()
	{
		return;
	}

	public QAsnGetOTNAsonAsonSNCRouteInfoReq(QAsnGetOTNAsonAsonSNCRouteInfoReq arg)
	{
		// arg.sncIDList must be non-null, since it is copied without a check.
		sncIDList = new QAsnStrList(arg.sncIDList);
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		sncIDList.serialize(enc);
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		sncIDList.deserialize(dec);
		// The optional list is read only when isNextOptional returns false for tag (2, 0). If it
		// is absent, the field keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("sncIDList = ");
		sncIDList.print(os, indent + 2);
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
		return;
	}

	public void print(PrintStream os)
	{
		print(os, 0);
		return;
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
