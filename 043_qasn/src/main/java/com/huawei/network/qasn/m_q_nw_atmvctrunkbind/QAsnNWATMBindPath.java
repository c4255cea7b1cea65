/*
 * Holds one bind path: a server number plus a list of client numbers, encoded as a two-element
 * SEQUENCE. serialize writes serverNO as an integer and then lets the QAsnTinyIntList write itself
 * into the same stream. deserialize reads them back in that order. Instances are the elements of
 * QAsnNWATMBindPathList, which decodes them one at a time until its SEQUENCE OF ends.
 */
package com.huawei.network.qasn.m_q_nw_atmvctrunkbind;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMBindPath implements FStruct
{
	/**
	 * Stays -1 when no integer is decoded for this position.
	 */
	public int serverNO = -1;

	public QAsnTinyIntList clientNOs = new QAsnTinyIntList();


	public QAsnNWATMBindPath()
	{
	}


	public QAsnNWATMBindPath(QAsnNWATMBindPath arg)
	{
		serverNO = arg.serverNO;
		// The list is rebuilt through its own copy constructor instead of sharing arg's list
		// reference.
		clientNOs = new QAsnTinyIntList(arg.clientNOs);
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(serverNO));
		clientNOs.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			serverNO = bi.intValue();
		}

		// Decodes into the list created at construction, so clientNOs must not be null when this
		// runs.
		clientNOs.deserialize(dec);

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("serverNO = ");
		os.print(serverNO);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("clientNOs = ");
		clientNOs.print(os, indent+2);
		os.println();

		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	public void print(PrintStream os)
	{
		print(os, 0);
	}



	/**
	 * Returns a string representation of the contents of this class, as an
	 * ASN.1 value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
