/*
 * Holds a response made of a test info list, session ID bytes and an optional error result,
 * encoded and decoded as one sequence in that field order. The optional result is written only
 * when non-null and read only when the decoder finds its implicit tag. When the tag is missing,
 * oResult keeps its prior value, which is null on a fresh object. print nests each sub-structure's
 * own print output two spaces deeper, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOAMTestInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartEthOAMTestRsp implements FStruct
{
	public QAsnEthOAMTestInfoList /*[0]*/ lstEthOAMTestInfo = new QAsnEthOAMTestInfoList();
	public byte[] /*[1]*/ sessionID;
	public QAsnErrInfoReturn /*[2]* OPTIONAL*/ oResult = null;

	public QAsnStartEthOAMTestRsp()
	{
	}

	/**
	 * arg.sessionID must be non-null, since its length is read directly; the result is copied only
	 * when present, so a copy keeps an absent result absent.
	 */
	public QAsnStartEthOAMTestRsp(QAsnStartEthOAMTestRsp arg)
	{
		lstEthOAMTestInfo = new QAsnEthOAMTestInfoList(arg.lstEthOAMTestInfo);
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		if (arg.oResult != null)
			oResult = new QAsnErrInfoReturn(arg.oResult);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		lstEthOAMTestInfo.serialize(enc);
		enc.serializeOctetString(sessionID);
		if (oResult != null)
		{
			// The result's encoding carries this tag, which is the same tag deserialize looks for
			// to decide whether the result is present.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		lstEthOAMTestInfo.deserialize(dec);
		sessionID = dec.deserializeOctetString();
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A new object is created before decoding, so no data from an earlier result is mixed
			// into the decoded one.
			oResult = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("lstEthOAMTestInfo = ");
			lstEthOAMTestInfo.print(os, indent+2);
			os.println(',');
		}

		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("sessionID = ");
			os.print(FStruFormat.convertToString(sessionID));
			os.println(',');
		}

		if (oResult != null)
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("oResult = ");
			oResult.print(os, indent+2);
			os.println();
		}

		for (int ii=0; ii<indent; ii++)
			os.print(' ');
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
