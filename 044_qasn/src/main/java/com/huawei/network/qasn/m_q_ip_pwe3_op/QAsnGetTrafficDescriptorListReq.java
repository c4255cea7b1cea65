/*
 * Holds a request made of two int identifiers and a list of descriptor indexes. It encodes them as
 * one sequence in the order user, EMS, list, and decodes them in the same order. print lists the
 * three fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrafficDescriptorListReq implements FStruct
{

	/** 用户ID */
	public int userID = -1;

	/** EMS ID */
	public int emsID = -1;

	/** 指定的流描述符标识索引列表 */
	public QAsnTrafficDescriptorIndexList tdIndexList = new QAsnTrafficDescriptorIndexList();

	public QAsnGetTrafficDescriptorListReq()
	{
	}

	public QAsnGetTrafficDescriptorListReq(QAsnGetTrafficDescriptorListReq arg)
	{
        this.userID = arg.userID;
        this.emsID  = arg.emsID;
		// A new index list is built from the source, while the two ints are copied by value.
		tdIndexList = new QAsnTrafficDescriptorIndexList(arg.tdIndexList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Both ints are widened to BigInteger. Decoding narrows them with intValue, which keeps
		// the low 32 bits.
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeInteger(BigInteger.valueOf(this.emsID));
		this.tdIndexList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int     seq_nr = dec.deserializeSequence();
        // The same variable is reused for the second integer. Each null check guards only the
        // field just read, so a null user number still lets emsID be set.
        BigInteger bigint = dec.deserializeInteger();
        if (null != bigint) {
        	this.userID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if (null != bigint) {
        	this.emsID = bigint.intValue();
        }
		this.tdIndexList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("emsID = ");
		os.print(this.emsID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("tdIndexList = ");
		this.tdIndexList.print(os, indent + 2);

		os.println();

		for (int ii = 0; ii < indent; ii++) {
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

		this.print(ps);
		ps.close();

		return baos.toString();
	}

}
