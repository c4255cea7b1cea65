/*
 * Request holding one optional user number, carried through the fstru encoder as a sequence. The
 * field is written under an implicit tag only when it is non-null, and reading checks for that
 * same tag to decide whether to fill it.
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
 * "多任务解耦数据结构"请求。
 *
 */
public class QAsnDecouplingDevInfoReq implements FStruct {

	/**
	 * Null means absent; a null value is neither encoded nor printed.
	 */
	public Integer iUserID /*OPTIONAL*/;

	public QAsnDecouplingDevInfoReq()
	{
		iUserID = null /*OPTIONAL*/;
	}

	public QAsnDecouplingDevInfoReq(QAsnDecouplingDevInfoReq arg)
	{
		if (null != arg.iUserID)
			iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (null != iUserID) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(iUserID.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// When the tagged field is reported present, iUserID is first set to 0, so a null integer
		// from the decoder leaves it at 0 rather than null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			iUserID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				iUserID = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		if (null != iUserID) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID.toString());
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
