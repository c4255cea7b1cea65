/*
 * Groups neID, a list of test info entries and iRetCode into one sequence. serialize and
 * deserialize must both keep the order neID, lstTestInfo, iRetCode, because the fields are read
 * back by position. print lists the three fields indented, with the last line carrying no comma.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnSynResultInfo implements FStruct 
{

	public QAsnSynResultInfo() 
	{		
	}

	/**
	 * The two ints are copied by value, and lstTestInfo is built through the QAsnSetTestInfoList
	 * copy constructor.
	 */
	public QAsnSynResultInfo(QAsnSynResultInfo param) {

		this.neID = param.neID;
		this.lstTestInfo = new QAsnSetTestInfoList(param.lstTestInfo);
		this.iRetCode = param.iRetCode;
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(neID));

		lstTestInfo.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(iRetCode));

		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException 
	{

		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// A null decoded integer leaves neID at its prior value, -1 on a new instance, and the
		// same rule holds for iRetCode below. intValue keeps only the low 32 bits of a larger
		// number.
		BigInteger biNeID = dec.deserializeInteger();
		if (null != biNeID) {
			this.neID = biNeID.intValue();
		}

		lstTestInfo.deserialize(dec);

		BigInteger biRetCode = dec.deserializeInteger();
		if (null != biRetCode) {
			this.iRetCode = biRetCode.intValue();
		}

		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		int ii;


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("neID = ");

		os.print(neID);

		os.println(',');


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("lstTestInfo = ");

		lstTestInfo.print(os, indent + 2);

		os.println(',');


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("iRetCode = ");

		os.print(iRetCode);

		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');

		os.print('}');

	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


	/**
	 * Both int fields start at -1, which is what gets encoded and printed if nothing assigns them.
	 */
	public int neID = -1;


	public QAsnSetTestInfoList lstTestInfo = new QAsnSetTestInfoList();


	public int iRetCode = -1;

}
