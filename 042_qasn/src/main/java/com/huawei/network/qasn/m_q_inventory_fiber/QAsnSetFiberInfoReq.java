/*
 * Encodes a request made of an int user id, an optional template, a required fiber info and an
 * optional byte flag, as one SEQUENCE. A null value marks an optional field as absent. serialize
 * writes an optional field only when it is set, each under an implicit tag built from a fixed pair
 * of numbers. deserialize checks for that same tag with isNextOptional before reading. Encoding,
 * decoding and printing all follow the same field order, and the encoded form depends on that
 * order.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetFiberInfoReq
	implements FStruct
{
	public int userID = (int) -1;
	/** OPTIONAL LEVEL 0 */
	/** IMPLICIT */
	public QAsnFiberInfoTemplate attrTemplate = null;
	/**
	 * Always present: it is written and read unconditionally, and it is copied even when both
	 * optional fields are null.
	 */
	public QAsnFiberInfo fiberInfo = new QAsnFiberInfo();
	/** OPTIONAL LEVEL 1 */
	/** IMPLICIT */
	public byte[] taskFlag = null;

	public QAsnSetFiberInfoReq(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnSetFiberInfoReq(QAsnSetFiberInfoReq arg)
	{
		userID = arg.userID;
		// Optional parts are copied only when set, so a null in arg stays null here; the taskFlag
		// bytes go into a new array.
		if ( null != arg.attrTemplate )
		{
			attrTemplate = new QAsnFiberInfoTemplate(arg.attrTemplate);
		}
		fiberInfo = new QAsnFiberInfo(arg.fiberInfo);
		if ( null != arg.taskFlag )
		{
			taskFlag = new byte[(arg.taskFlag).length];
			System.arraycopy(arg.taskFlag,0,taskFlag,0,(arg.taskFlag).length);
		}
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(java.math.BigInteger.valueOf(userID));
		/** LEVEL 0 */
		if( null != attrTemplate )
		{
			// setNextImplicit comes right before the field's own write so that this tag is applied
			// to it; the decoder must use the same tag pair when reading it back.
			enc.setNextImplicit(Encoder.buildTag(2, 0));	/** IMPLICIT */
			attrTemplate.serialize(enc);
		}
		fiberInfo.serialize(enc);
		/** LEVEL 1 */
		if( null != taskFlag )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));	/** IMPLICIT */
			enc.serializeOctetString(taskFlag);
		}
		enc.finishedBy(seq_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )  { userID = bi.intValue(); };
		/** LEVEL 0 */
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			// isNextOptional returning false means the tagged template is present, and a new
			// object is made only then; an absent field keeps whatever value this object held
			// before decoding.
			attrTemplate = new QAsnFiberInfoTemplate();
			dec.setNextImplicit(Decoder.buildTag(2, 0));	/** IMPLICIT */
			attrTemplate.deserialize(dec);
		}
		fiberInfo.deserialize(dec);
		/** LEVEL 1 */
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));	/** IMPLICIT */
			taskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
			}

	public void print(
			java.io.PrintStream os
			)
	{
		print(os, 0);

	}

	public void print(
			java.io.PrintStream os,
			int indent
			)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		// Optional fields print only when set; when taskFlag is null, the fiberInfo line keeps its
		// trailing comma and the closing brace follows on the next line.
		if( null != attrTemplate )
		{
			for (int ii = 0; ii < indent+2; ++ii)
			{
				os.print(' ');
			}
			os.print("attrTemplate = ");
			attrTemplate.print(os,indent+2);
			os.println(',');
		}

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("fiberInfo = ");
		fiberInfo.print(os,indent+2);
		os.println(',');

		if( null != taskFlag )
		{
			for (int ii = 0; ii < indent+2; ++ii)
			{
				os.print(' ');
			}
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(taskFlag));
			os.println();
		}


		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

} /*QAsnSetFiberInfoReq*/
