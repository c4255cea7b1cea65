/*
 * A response carrying a result record, a list of route-info entries and an optional name-value
 * list, encoded as one sequence. result and sncRouteAllInfoList are always written first,
 * untagged, in that order. poExAttrList follows only when non-null, under an implicit tag built
 * from (2, 0). deserialize reads in the same order and decodes into the existing result and list
 * objects, and print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNAsonSNCRouteInfoRsp implements FStruct
{
	/**
	 * The two mandatory members are created at construction, so serialize and print can use them
	 * without null checks on a fresh instance.
	 */
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnOTNAsonSNCRouteAllInfoList sncRouteAllInfoList = new QAsnOTNAsonSNCRouteAllInfoList();
	public QAsnNVSList poExAttrList = null;

	public QAsnGetOTNAsonSNCRouteInfoRsp()
	{
		return;
	}

	public QAsnGetOTNAsonSNCRouteInfoRsp(QAsnGetOTNAsonSNCRouteInfoRsp arg)
	{
		// Both mandatory members are copied through their own copy constructors, and poExAttrList
		// is copied only when present.
		result = new QAsnErrInfoReturn(arg.result);
		sncRouteAllInfoList = new QAsnOTNAsonSNCRouteAllInfoList(arg.sncRouteAllInfoList);
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		sncRouteAllInfoList.serialize(enc);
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
		result.deserialize(dec);
		sncRouteAllInfoList.deserialize(dec);
		// When the tag (2, 0) element is not next, poExAttrList is not reset, so a reused instance
		// keeps its earlier list.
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
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("sncRouteAllInfoList = ");
		sncRouteAllInfoList.print(os, indent + 2);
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
