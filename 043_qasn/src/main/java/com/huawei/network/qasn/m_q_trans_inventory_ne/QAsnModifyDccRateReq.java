/*
 * Holds neID and dccRateList and writes them as one sequence, neID first and then the list.
 * deserialize reads them back in that same order, so the two methods must change together. print
 * renders the value as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyDccRateReq implements FStruct
{
	/**
	 * Starts at -1 until assigned, and deserialize leaves it unchanged when the decoder yields no
	 * integer.
	 */
	public int neID = (int)-1;
	public QAsnDccRateList dccRateList = new QAsnDccRateList();

	public QAsnModifyDccRateReq() {}

	public QAsnModifyDccRateReq(QAsnModifyDccRateReq arg)
	{
		neID = arg.neID;
		dccRateList = new QAsnDccRateList(arg.dccRateList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		dccRateList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// The sequence number returned here must be passed to finishedBy after the last element
		// has been read, which closes this sequence.
		int seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) neID = neIDValue.intValue();
		dccRateList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("neID = "); os.print(neID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("dccRateList = ");
		dccRateList.print(os, indent+2);
		os.println();
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
