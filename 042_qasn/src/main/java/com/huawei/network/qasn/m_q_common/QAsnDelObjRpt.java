/*
 * Delete reply carrying two required integers and an optional byte-string name, encoded as a
 * sequence. serialize writes userID and objID untagged, then writes objName under an implicit tag
 * only when it is non-null. deserialize reads in the same order and uses a check on that tag to
 * decide whether objName was sent. print shows the name through FStruFormat and leaves it out when
 * absent.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *
 * 删除操作回复。
 *
 */
public class QAsnDelObjRpt implements FStruct {

	public int userID;
	public int objID;
	public byte objName[] /*OPTIONAL*/;

	public QAsnDelObjRpt()
	{
		userID = -1;
		objID = -1;
		// Null means absent: the name is then neither encoded nor printed.
		objName = null /*OPTIONAL*/;
	}

	public QAsnDelObjRpt(QAsnDelObjRpt arg)
	{
		userID = arg.userID;
		objID = arg.objID;
		// The name bytes go into a new array, so changing one instance's bytes does not touch the
		// other.
		if (null != arg.objName) {
			objName = new byte[arg.objName.length];
			System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(objID));
		if (null != objName) {
			// The same tag is probed with isNextOptional in deserialize, which is how the reader
			// learns whether the name follows.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(objName);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// Each required integer is read by position; a null result leaves the field at its prior
		// value, which is -1 on a fresh instance.
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
			objID = bi1.intValue();
		// An absent name is not reset to null, so decoding into a reused instance keeps its
		// earlier name.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			objName = dec.deserializeOctetString();
		}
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
		os.print("objID = ");
		os.print(objID);
		os.println(',');

		if (null != objName) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("objName = ");
			os.print(FStruFormat.convertToString(objName));
			os.println();
		}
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
