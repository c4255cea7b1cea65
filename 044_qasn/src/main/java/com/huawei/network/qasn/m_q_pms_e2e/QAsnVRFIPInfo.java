/*
 * Holds a VRF name as raw bytes, a network element number and a string list, and encodes them as
 * one SEQUENCE in that field order. deserialize reads the same three fields in the same order.
 * print shows the name through FStruFormat, the number in decimal and the list with its own nested
 * layout.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVRFIPInfo implements FStruct
{

	public QAsnVRFIPInfo()
	{
		// neID starts at -1, and that value survives deserialize when the decoder yields no
		// integer; strVrfName starts null.
		neID = -1;

		ipList = new QAsnStrList();
	}

	public QAsnVRFIPInfo(QAsnVRFIPInfo arg)
	{
		// Copies the name bytes into a new array, so arg.strVrfName must already be set, for
		// example by deserialize.
		strVrfName = new byte[arg.strVrfName.length];
		System.arraycopy(
				arg.strVrfName, 0, strVrfName, 0, arg.strVrfName.length);
		neID = arg.neID;
		ipList = new QAsnStrList(arg.ipList);
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strVrfName);
		enc.serializeInteger(BigInteger.valueOf(neID));

		ipList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		strVrfName = dec.deserializeOctetString();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();

		ipList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("strVrfName = ");
		os.print(FStruFormat.convertToString(strVrfName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("neID = ");

		os.print(neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("ipList = ");

		ipList.print(os, indent + 2);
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

	public byte strVrfName[];
	public int neID;
	public QAsnStrList ipList;
}
