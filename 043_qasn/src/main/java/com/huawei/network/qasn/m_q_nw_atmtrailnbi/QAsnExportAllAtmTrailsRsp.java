/*
 * Pairs a user ID with an error-information result and encodes them as a SEQUENCE. The second
 * element is written and read by the nested QAsnErrInfoReturn itself. The int is handled here,
 * while the nested object drives its own part of the same Encoder or Decoder stream. The call
 * order in serialize and deserialize therefore fixes the wire order. print and toString render the
 * same two fields as indented ASN.1 value text.
 */
package com.huawei.network.qasn.m_q_nw_atmtrailnbi;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExportAllAtmTrailsRsp implements FStruct
{
	public int userID = -1;

	/**
	 * Created at construction so that deserialize can decode into it in place; serialize,
	 * deserialize and print all dereference it without a null check.
	 */
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();


	public QAsnExportAllAtmTrailsRsp()
	{
	}


	public QAsnExportAllAtmTrailsRsp(QAsnExportAllAtmTrailsRsp arg)
	{
		userID = arg.userID;
		// Built through QAsnErrInfoReturn's copy constructor, so the copy holds its own result
		// object rather than arg's.
		result = new QAsnErrInfoReturn(arg.result);
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			userID = bi.intValue();
		}

		result.deserialize(dec);

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("result = ");
		// The nested value indents its inner lines by indent+2 and ends on its closing brace, and
		// the println below adds the newline.
		result.print(os, indent+2);
		os.println();

		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	public void print(PrintStream os)
	{
		print(os, 0);
	}



	/**
	 * Returns a string representation of the contents of this class, as an
	 * ASN.1 value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
