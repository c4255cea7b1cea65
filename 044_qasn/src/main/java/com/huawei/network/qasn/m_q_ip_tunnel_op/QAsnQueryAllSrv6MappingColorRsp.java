/*
 * Holds up to three optional parts, piNeId, plstColor and poResult, as one encoded sequence. Each
 * non-null part is written under its own implicit tag, buildTag(2, 0), (2, 1) and (2, 2), and null
 * parts are skipped. deserialize checks those tags in the same order and creates a part only when
 * it is present. print lists only the non-null parts.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAllSrv6MappingColorRsp
	implements FStruct
{

	/**
	 * All parts start absent. Serialising this object as it stands gives an empty sequence.
	 */
	public QAsnQueryAllSrv6MappingColorRsp()
	{
		piNeId = null;
		plstColor = null;
		poResult = null;
	}

	/**
	 * piNeId shares the immutable Integer reference, while the list and the result get new objects
	 * through their copy constructors. Parts that are null in arg stay null.
	 */
	public QAsnQueryAllSrv6MappingColorRsp(QAsnQueryAllSrv6MappingColorRsp arg)
	{
		if (arg.piNeId != null)
		{
			piNeId = arg.piNeId;
		}
		if (arg.plstColor != null)
		{
			plstColor = new QAsnIntList(arg.plstColor);
		}
		if (arg.poResult != null)
		{
			poResult = new QAsnErrInfoReturn(arg.poResult);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The three tags are distinct so the decoder can tell which optional parts are present.
		// The write order must stay the same as the read order in deserialize.
		int seq_nr = enc.serializeSequence();
		if (piNeId != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(piNeId.intValue()));
		}
		if (plstColor != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			plstColor.serialize(enc);
		}
		if (poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A part whose tag is not next is left as it was, null for a freshly constructed object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Preset to 0 so a present field with a null decoded value still reads as present.
			piNeId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger neIdValue = dec.deserializeInteger();
			if (null != neIdValue)
			{
				piNeId = neIdValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// A new list is created before decoding, so decoded entries do not mix with an earlier
			// list.
			plstColor = new QAsnIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			plstColor.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poResult = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		// Each present part gets its own line. Absent parts produce no line at all.
		if (piNeId != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("piNeId = ");
			os.print(piNeId.toString());
			os.println(',');
		}
		if (plstColor != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("plstColor = ");
			plstColor.print(os, indent + 2);
			os.println(',');
		}
		if (poResult != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println();
		}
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

	public Integer piNeId;
	public QAsnIntList plstColor;
	public QAsnErrInfoReturn poResult;
}
