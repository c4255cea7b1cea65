/*
 * Carries a test-case key, source and sink QAsnY1564TestCase objects, three integer settings and
 * two optional lists, in the ASN.1 SEQUENCE order given by the class comment. serialize writes the
 * six required fields untagged, then writes each non-null optional list under its implicit tag.
 * deserialize reads the fields back in exactly that order, so adding or moving a field means
 * editing both methods the same way. print renders the same fields as indented text, and toString
 * returns that text as a String.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564CreateTestCaseEx implements FStruct
{
/*
	SEQUENCE {
		oTestCaseKey QAsnUniResID,
		oSrcCase QAsnY1564TestCase,
		oSnkCase QAsnY1564TestCase,
		iDisperseType INTEGER,
		iSN INTEGER,
		iOperMask INTEGER,
		lstArp [0] IMPLICIT QAsnTestCaseArpInfoList OPTIONAL, 
		lstTestCaseRlt [1] IMPLICIT QAsnY1564TestCaseRltList OPTIONAL
	}
*/

	/*********************************************************************
	*测试实例Key
	*********************************************************************/
	public QAsnUniResID oTestCaseKey = new QAsnUniResID();
	/*********************************************************************
	*源端测试实例
	*********************************************************************/
	public QAsnY1564TestCase oSrcCase = new QAsnY1564TestCase();
	/*********************************************************************
	*宿端测试实例
	*********************************************************************/
	public QAsnY1564TestCase oSnkCase = new QAsnY1564TestCase();
	/*********************************************************************
	*离散类型
	*********************************************************************/
	public int iDisperseType = -1;
	/*********************************************************************
	*序列号
	*********************************************************************/
	public int iSN = -1;
	/*********************************************************************
	*生成掩码
	*********************************************************************/
	public int iOperMask = -1;
	/*********************************************************************
	*ARP列表
	*********************************************************************/
	public QAsnTestCaseArpInfoList lstArp = null;
	/*********************************************************************
	*测试结果列表
	*********************************************************************/
	public QAsnY1564TestCaseRltList lstTestCaseRlt = null;

	public QAsnY1564CreateTestCaseEx()
	{
	}

	/**
	 * The nested key and cases are rebuilt with their copy constructors, the three ints are copied
	 * by value, and an optional list is copied only when arg has one.
	 */
	public QAsnY1564CreateTestCaseEx(QAsnY1564CreateTestCaseEx arg)
	{
		oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
		oSrcCase = new QAsnY1564TestCase(arg.oSrcCase);
		oSnkCase = new QAsnY1564TestCase(arg.oSnkCase);
		iDisperseType = arg.iDisperseType;
		iSN = arg.iSN;
		iOperMask = arg.iOperMask;
		if (arg.lstArp != null)
		{
			lstArp = new QAsnTestCaseArpInfoList(arg.lstArp);
		}
		if (arg.lstTestCaseRlt != null)
		{
			lstTestCaseRlt = new QAsnY1564TestCaseRltList(arg.lstTestCaseRlt);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The sequence number returned here must be passed to finishedBy at the end to close this
		// SEQUENCE.
		int seq_nr = enc.serializeSequence();

		oTestCaseKey.serialize(enc);
		// The source case goes before the sink case, and deserialize relies on that order because
		// neither case is tagged.
		oSrcCase.serialize(enc);
		oSnkCase.serialize(enc);
		// Each int is widened to a BigInteger for the encoder; a field left at its -1 default is
		// sent as -1.
		enc.serializeInteger(BigInteger.valueOf(iDisperseType));
		enc.serializeInteger(BigInteger.valueOf(iSN));
		enc.serializeInteger(BigInteger.valueOf(iOperMask));
		if (lstArp != null)
		{
			// Marks the next element with the schema's [0] tag, so the decoder can tell lstArp
			// apart from lstTestCaseRlt, which uses [1].
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			lstArp.serialize(enc);
		}
		if (lstTestCaseRlt != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			lstTestCaseRlt.serialize(enc);
		}
			enc.finishedBy(seq_nr);
	} // public void serialize(Encoder enc)


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		oTestCaseKey.deserialize(dec);
		oSrcCase.deserialize(dec);
		oSnkCase.deserialize(dec);
		// A null result leaves iDisperseType at its earlier value, which is -1 on a fresh object;
		// iSN and iOperMask below follow the same rule.
		BigInteger disperseType = dec.deserializeInteger();
		if (null != disperseType)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967296 (2^32) turns into 0.
			iDisperseType = (int)disperseType.intValue();
		}
		BigInteger sn = dec.deserializeInteger();
		if (null != sn)
		{
			iSN = (int)sn.intValue();
		}
		BigInteger operMask = dec.deserializeInteger();
		if (null != operMask)
		{
			iOperMask = (int)operMask.intValue();
		}
		// Only a present [0] element creates lstArp; when it is absent, the field is left as it
		// was.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			lstArp = new QAsnTestCaseArpInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			lstArp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			lstTestCaseRlt = new QAsnY1564TestCaseRltList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lstTestCaseRlt.deserialize(dec);
		}
		// Closes the sequence opened above, after the last optional field has been checked.
		dec.finishedBy(seq_nr);
	} // public void deserialize(Decoder dec)


	public void print(PrintStream os, int indent)
	{
		// Fields print in serialization order, each on its own line at indent + 2. Required fields
		// are always shown, and the optional lists only when non-null.
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oTestCaseKey = ");
		oTestCaseKey.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oSrcCase = ");
		oSrcCase.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oSnkCase = ");
		oSnkCase.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iDisperseType = ");
		os.print(iDisperseType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iSN = ");
		os.print(iSN);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iOperMask = ");
		os.print(iOperMask);
		os.println(',');

		if (lstArp != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("lstArp = ");
			lstArp.print(os, indent + 2);
			os.println(',');
		}

		if (lstTestCaseRlt != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("lstTestCaseRlt = ");
			lstTestCaseRlt.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	} // public void print(PrintStream os, int indent)


	public void print(PrintStream os)
	{
		this.print(os,0);
	}


	public String toString()
	{
		// use a bytearray
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		// Closing ps flushes the PrintStream into baos before its bytes are turned into a String
		// with the platform's default charset.
		ps.close();
		return baos.toString();
	} // public String toString()

} // public class QAsnY1564CreateTestCaseEx implements FStruct
