/*
 * Holds a response of an error result, session ID bytes and a service loopback info list. All
 * three fields are mandatory, so serialize and deserialize process each of them in that fixed
 * order with no presence checks. Both methods must keep the same order to stay compatible. print
 * and toString produce a nested text dump.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartEthSvcLBRsp implements FStruct
{
	public QAsnErrInfoReturn /*[0]*/ oResult = new QAsnErrInfoReturn();
	public byte[] /*[1]*/ sessionID;
	public QAsnEthSvcOAMLBInfoList /*[2]*/ lstEthSvcOAMLB = new QAsnEthSvcOAMLBInfoList();

	public QAsnStartEthSvcLBRsp()
	{
	}

	/**
	 * arg.sessionID must be non-null because its length is read directly; the result and list are
	 * rebuilt through their copy constructors.
	 */
	public QAsnStartEthSvcLBRsp(QAsnStartEthSvcLBRsp arg)
	{
		oResult = new QAsnErrInfoReturn(arg.oResult);
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		lstEthSvcOAMLB = new QAsnEthSvcOAMLBInfoList(arg.lstEthSvcOAMLB);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oResult.serialize(enc);
		enc.serializeOctetString(sessionID);
		lstEthSvcOAMLB.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decodes into the existing result and list objects rather than new ones, so both must be
		// non-null before deserialize is called; the field initialisers provide that.
		oResult.deserialize(dec);
		// Replaces sessionID with the decoded array, so no buffer needs to exist beforehand.
		sessionID = dec.deserializeOctetString();
		lstEthSvcOAMLB.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("oResult = ");
			oResult.print(os, indent+2);
			os.println(',');
		}

		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("sessionID = ");
			os.print(FStruFormat.convertToString(sessionID));
			os.println(',');
		}

		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("lstEthSvcOAMLB = ");
			lstEthSvcOAMLB.print(os, indent+2);
			// The list is the last field, so the line ends without a comma.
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
		// Prints into an in-memory buffer, which baos.toString converts using the platform default
		// charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
