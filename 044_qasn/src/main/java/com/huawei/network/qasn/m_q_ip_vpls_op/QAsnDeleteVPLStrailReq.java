/*
 * Encodes a request to delete VPLS trails, consisting of a key list and a user id, as one
 * sequence, and decodes it in the same order. Both members are always written. There is no
 * optional element, so the field order alone keeps the two sides aligned.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVPLStrailReq implements FStruct
{
	public QAsnUniResIDList lstVPLStrailKey = new  QAsnUniResIDList();
	/**
	 * Stays -1 until set by the caller or decoded from the stream.
	 */
	public int iUserID = -1;

	public QAsnDeleteVPLStrailReq()
	{
	}

	public QAsnDeleteVPLStrailReq(QAsnDeleteVPLStrailReq arg)
	{
		this.lstVPLStrailKey = new QAsnUniResIDList(arg.lstVPLStrailKey);
		this.iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstVPLStrailKey.serialize(enc);
		// The int is widened to a BigInteger for encoding, so negative ids such as the default -1
		// are written as signed integers.
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstVPLStrailKey.deserialize(dec);
        BigInteger bi1 = dec.deserializeInteger();
        // A null result leaves iUserID unchanged. intValue keeps only the low 32 bits, so a
        // decoded 4294967301 (2^32 + 5) becomes 5.
        if(null != bi1)
        {
            this.iUserID = bi1.intValue();
        }
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("lstVPLStrailKey = ");
		this.lstVPLStrailKey.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println();
		for (int ii=0; ii<indent; ii++)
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
