/*
 * Carries a QAsnUniResID key with an age time and two optional parts, an ASN.1 SEQUENCE as the
 * class comment shows, and converts it with the fstru Encoder and Decoder. The key and the integer
 * are always written and read first, in that order. The optional result and attribute list follow
 * under tags [0] and [1]; each is written only when non-null and created only when the decoder
 * finds it. print and toString give an indented text form of the same fields.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564CaseAgeTime implements FStruct
{
/*
	SEQUENCE {
		oSapKey QAsnUniResID,
		iAgeTime INTEGER,
		poResult [0] IMPLICIT QAsnSingleReturn OPTIONAL,
		poExAttrList [1] IMPLICIT QAsnNVSList OPTIONAL
	}
*/

	/*********************************************************************
	*UniResID
	*********************************************************************/
	public QAsnUniResID oSapKey = new QAsnUniResID();
	/*********************************************************************
	*老化时间
	*********************************************************************/
	public int iAgeTime = -1;
	/**
	 * Null means absent: serialize then skips the [0] element and print leaves its line out.
	 */
	public QAsnSingleReturn poResult = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnY1564CaseAgeTime()
	{
	}

	/**
	 * Copies the key and the optional parts through their copy constructors; iAgeTime is copied as
	 * a plain int.
	 */
	public QAsnY1564CaseAgeTime(QAsnY1564CaseAgeTime arg)
	{
		oSapKey = new QAsnUniResID(arg.oSapKey);
		iAgeTime = arg.iAgeTime;
		if (arg.poResult != null)
		{
			poResult = new QAsnSingleReturn(arg.poResult);
		}
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		oSapKey.serialize(enc);
		// An iAgeTime that was never set goes out as the INTEGER -1.
		enc.serializeInteger(BigInteger.valueOf(iAgeTime));
		if (poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
			enc.finishedBy(seq_nr);
	} // public void serialize(Encoder enc)


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		oSapKey.deserialize(dec);
		BigInteger ageTime = dec.deserializeInteger();
		// When the decoder yields null, iAgeTime keeps its earlier value, which is -1 on a fresh
		// object.
		if (null != ageTime)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			iAgeTime = (int)ageTime.intValue();
		}
		// Builds poResult only when the [0] element is present, and reads it under the same
		// implicit tag it was written with.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	} // public void deserialize(Decoder dec)


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oSapKey = ");
		oSapKey.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iAgeTime = ");
		os.print(iAgeTime);
		os.println(',');

		if (poResult != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}

		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		// The closing brace is printed without a newline, so the caller decides what follows it.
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
		ps.close();
		return baos.toString();
	} // public String toString()

} // public class QAsnY1564CaseAgeTime implements FStruct
