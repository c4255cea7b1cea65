/*
 * Holds up to seven optional QAsnColumn members of a modify request and moves them to and from an
 * Encoder/Decoder stream as one sequence, with a text dump on the side. Each member is written
 * only when non-null, after an implicit tag built from (2, n), where n runs 0 to 6 in field order.
 * deserialize checks the same tags in the same order, so the two methods must keep their tag
 * numbers and ordering identical. print walks the members in the same order, and toString captures
 * print's output as a String.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAsonSrgModifyDataTemplate implements FStruct
{
	/**
	 * Every member starts null, meaning absent: serialize skips null members and print leaves them
	 * out.
	 */
	public QAsnColumn srgName = null;
	public QAsnColumn srgID = null;
	public QAsnColumn type = null;
	public QAsnColumn addedTeLinkList = null;
	public QAsnColumn removedTeLinkList = null;
	public QAsnColumn remarks = null;
	public QAsnColumn poExAttrList = null;

	public QAsnAsonSrgModifyDataTemplate()
	{
		return;
	}

	/**
	 * Each non-null member of arg is copied through QAsnColumn's own copy constructor; null
	 * members stay null.
	 */
	public QAsnAsonSrgModifyDataTemplate(QAsnAsonSrgModifyDataTemplate arg)
	{
		if (arg.srgName != null)
		{
			srgName = new QAsnColumn(arg.srgName);
		}
		if (arg.srgID != null)
		{
			srgID = new QAsnColumn(arg.srgID);
		}
		if (arg.type != null)
		{
			type = new QAsnColumn(arg.type);
		}
		if (arg.addedTeLinkList != null)
		{
			addedTeLinkList = new QAsnColumn(arg.addedTeLinkList);
		}
		if (arg.removedTeLinkList != null)
		{
			removedTeLinkList = new QAsnColumn(arg.removedTeLinkList);
		}
		if (arg.remarks != null)
		{
			remarks = new QAsnColumn(arg.remarks);
		}
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnColumn(arg.poExAttrList);
		}
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number from serializeSequence is handed back to finishedBy after the last member, so
		// every member write must stay between those two calls.
		int seq_nr = enc.serializeSequence();
		if (srgName != null)
		{
			// deserialize uses the same tag number for the same field, so changing a number or the
			// order on one side alone breaks decoding.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			srgName.serialize(enc);
		}
		if (srgID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			srgID.serialize(enc);
		}
		if (type != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			type.serialize(enc);
		}
		if (addedTeLinkList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			addedTeLinkList.serialize(enc);
		}
		if (removedTeLinkList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			removedTeLinkList.serialize(enc);
		}
		if (remarks != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			remarks.serialize(enc);
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// A member is decoded only when isNextOptional returns false for its tag. Otherwise the
		// field is left untouched, so on a reused instance an absent member keeps its earlier
		// value instead of becoming null.
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			srgName = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			srgName.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			srgID = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			srgID.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			type = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			type.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			addedTeLinkList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			addedTeLinkList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			removedTeLinkList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			removedTeLinkList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			remarks = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			remarks.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poExAttrList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent)
	{
		// With indent 0 and only srgName set, this prints the header line, then two spaces,
		// "srgName = ", the column's own text and a comma, then "}" with no line break after it,
		// which leaves the line end to the caller.
		os.println("{ -- SEQUENCE --");
		if (srgName != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("srgName = ");
			srgName.print(os, indent + 2);
			os.println(',');
		}
		if (srgID != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("srgID = ");
			srgID.print(os, indent + 2);
			os.println(',');
		}
		if (type != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("type = ");
			type.print(os, indent + 2);
			os.println(',');
		}
		if (addedTeLinkList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("addedTeLinkList = ");
			addedTeLinkList.print(os, indent + 2);
			os.println(',');
		}
		if (removedTeLinkList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("removedTeLinkList = ");
			removedTeLinkList.print(os, indent + 2);
			os.println(',');
		}
		if (remarks != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("remarks = ");
			remarks.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// poExAttrList ends its line without a comma, while every other member ends with ','.
			os.println();
		}
		// The closing brace uses the caller's indent, while members sit two spaces deeper. Nested
		// members get indent + 2, so their braces line up under their field names.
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
		// print writes into an in-memory buffer, and closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
