package com.huawei.network.qasn.m_q_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Outcome of a DMF operation: a SEQUENCE of the optional total error code (implicit tag 2/0; null
 * means absent), the optional total error text (tag 2/1) and the per-object errors.
 */
public class AsnDmsUtilResult implements FStruct
{
	public BigInteger poiTotalErrCode = null;

	public byte[] postrTotalErrStr = null;

	/**
	 * Created eagerly so errors can be added at once; deserialize fills the list already held.
	 */
	public AsnDmsUtilErrInfoList olstErrInfo = new AsnDmsUtilErrInfoList();

	public AsnDmsUtilResult()
	{
	}

	/**
	 * Takes a new list holding the same error entries; the code is shared, as BigInteger is immutable.
	 */
	public AsnDmsUtilResult(AsnDmsUtilResult arg)
	{
		poiTotalErrCode = arg.poiTotalErrCode;
		// The byte array is cloned, so changing the copy's text leaves arg's alone. A null text
		// stays null.
		postrTotalErrStr = arg.postrTotalErrStr == null ? null : arg.postrTotalErrStr.clone();
		olstErrInfo = new AsnDmsUtilErrInfoList(arg.olstErrInfo);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// A null field writes nothing. The implicit tag lets the decoder tell which optional field
		// is present, so both methods must use the same tag numbers.
		if (poiTotalErrCode != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poiTotalErrCode);
		}
		if (postrTotalErrStr != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrTotalErrStr);
		}
		olstErrInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The field is read only when the next element carries tag 2/0. Otherwise it keeps its
		// current value, which is null for a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poiTotalErrCode = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			postrTotalErrStr = dec.deserializeOctetString();
		}
		// The list comes last on both sides, after the optional fields, matching the order in
		// serialize.
		olstErrInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		// A null code prints no line at all rather than "null".
		if (poiTotalErrCode != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poiTotalErrCode = ");
			os.print(poiTotalErrCode.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("olstErrInfo = ");
		// The nested print gets indent + 2, so its closing brace lines up with the field name.
		olstErrInfo.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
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
