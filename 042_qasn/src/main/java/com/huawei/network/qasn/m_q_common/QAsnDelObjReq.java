/*
 * Delete request carrying a user number and an object list, encoded as a sequence whose two fields
 * are written and read in the same fixed order: userID as an untagged integer, then objList
 * through its own serialize and deserialize. print nests the list's output at a deeper indent, and
 * toString reuses print.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * 删除操作请求。
 *
 */
public class QAsnDelObjReq implements FStruct {

	public int userID;
	public QAsnObjList objList;

	public QAsnDelObjReq()
	{
		// -1 is the default until a value is assigned or decoded, and it is encoded as-is because
		// the field is not optional.
		userID = -1;
		objList = new QAsnObjList();
	}

	public QAsnDelObjReq(QAsnDelObjReq arg)
	{
		userID = arg.userID;
		// Builds a new list from arg's list, so later adds or removes on one instance do not
		// change the other; that constructor decides how the elements are copied.
		objList = new QAsnObjList(arg.objList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null integer from the decoder leaves userID unchanged, which is -1 on a fresh
		// instance.
		if (null != bi)
			userID = bi.intValue();
		// Must follow userID to mirror the write order in serialize, since neither field carries a
		// tag.
		objList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;


		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("objList = ");
		objList.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++)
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
