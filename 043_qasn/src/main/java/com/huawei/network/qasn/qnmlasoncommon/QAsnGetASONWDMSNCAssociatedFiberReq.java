/*
 * Carries a request made of a user ID, an SNC identifier held as raw bytes, and an optional LSP ID
 * list. It encodes them as a sequence in that order. The list is written under an implicit tag
 * built from (2, 0) only when it is set. On decode, that tag is probed, and the list is built only
 * when it is present. Print follows the same field order.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetASONWDMSNCAssociatedFiberReq
	implements
		FStruct
{

	public QAsnGetASONWDMSNCAssociatedFiberReq()
	{
		// The user ID defaults to -1, and both reference fields start null.
		userID = -1;
		sncID = null;
		lspList = null;
	}

	public QAsnGetASONWDMSNCAssociatedFiberReq(QAsnGetASONWDMSNCAssociatedFiberReq arg)
	{
		userID = arg.userID;
		// The byte array is cloned, so the copy owns its own SNC bytes, while the list goes
		// through its own copy constructor only if present.
		sncID = new byte[arg.sncID.length];
		System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);
		if (arg.lspList != null)
			lspList = new QAsonOtnLspIDList(arg.lspList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeOctetString(sncID);
		// A null list writes nothing, so the receiver sees the optional field as absent.
		if (lspList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			lspList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null integer keeps the prior userID; a decoded value is cut to 32 bits by intValue.
		if (null != bi)
		{
			userID = bi.intValue();
		}
		sncID = dec.deserializeOctetString();
		// False from isNextOptional means the tagged list follows, and the tag must be set again
		// just before decoding it.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			lspList = new QAsonOtnLspIDList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			lspList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("sncID = ");
		os.print(FStruFormat.convertToString(sncID));
		os.println(',');
		if (lspList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("lspList = ");
			lspList.print(os, indent + 2);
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

	public int userID;
	public byte sncID[];
	/**
	 * Null marks the optional field as absent.
	 */
	public QAsonOtnLspIDList lspList;
}
