/*
 * Encodes a request holding only a user ID as a one-field sequence. It reads it back the same way
 * and prints it as a single indented line inside braces.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOvpnCustomerReq
	implements
		FStruct
{

	public QAsnGetOvpnCustomerReq()
	{
		// Used as the encoded value if the caller never sets one.
		userID = -1;
	}

	public QAsnGetOvpnCustomerReq(QAsnGetOvpnCustomerReq arg)
	{
		userID = arg.userID;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// If the decoder yields null, the previous userID, -1 on a fresh object, is kept; any
		// other value is narrowed by intValue.
		if (null != bi)
		{
			userID = bi.intValue();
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
		// No comma follows, since userID is the only field.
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

	public int userID;
}
