/*
 * Encodes a request to deploy E-Tree APS entries: a key list, an operation-type integer and a
 * task-flag byte string, written in that order as one sequence. deserialize reads the same three
 * members in the same order, and the class has no optional members. print and toString render all
 * three for logging.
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
import net.quarania.util.FStruFormat;

public class QAsnDeployEtreeAPSReq implements FStruct
{
	public QAsnUniResIDList lstETreeAPSKey = new  QAsnUniResIDList();
	/**
	 * Stays -1 until set by the caller or decoded.
	 */
	public int iOperType = -1;
	public byte[] strTaskFlag;

	public QAsnDeployEtreeAPSReq()
	{
	}

	public QAsnDeployEtreeAPSReq(QAsnDeployEtreeAPSReq arg)
	{
		this.lstETreeAPSKey = new QAsnUniResIDList(arg.lstETreeAPSKey);
		this.iOperType = arg.iOperType;
		// arg.strTaskFlag must be non-null; its bytes are copied so the two requests never share
		// the array.
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstETreeAPSKey.serialize(enc);
		// The integer must sit between the key list and the flag, because deserialize expects that
		// position.
		enc.serializeInteger(BigInteger.valueOf(this.iOperType));
		enc.serializeOctetString(this.strTaskFlag);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstETreeAPSKey.deserialize(dec);
        BigInteger bi1 = dec.deserializeInteger();
        // A null decoded integer keeps iOperType at its prior value; a value above the int range
        // is cut to its low 32 bits by intValue.
        if(null != bi1)
        {
            this.iOperType = bi1.intValue();
        }
        this.strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("lstETreeAPSKey = ");
		this.lstETreeAPSKey.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iOperType = ");
		os.print(this.iOperType);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(this.strTaskFlag));
		// strTaskFlag is the last member, so it ends with a plain newline instead of a comma.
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
