/*
 * Holds a user ID and a QAsnNEIDList and codes them as one sequence. serialize writes userID as an
 * integer, then lets the list write itself; deserialize reads them back in the same order. print
 * and toString render the two fields as indented text, with the list nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** struct QAsnIPFPMGetLoadReq */
public class QAsnIPFPMGetLoadReq implements FStruct
{
	/** userID */
	public int				userID	= -1;
	/** neIDLst */
	public QAsnNEIDList	neIDLst	= new QAsnNEIDList();

	/** creates new QAsnIPFPMGetLoadReq */
	public QAsnIPFPMGetLoadReq()
	{
	}

	/** Copy constructor. */
	public QAsnIPFPMGetLoadReq(QAsnIPFPMGetLoadReq arg)
	{
		userID = arg.userID;
		// The list is copied through QAsnNEIDList's copy constructor instead of being shared by
		// reference.
		neIDLst = new QAsnNEIDList(arg.neIDLst);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// If userID was never assigned, its default -1 is sent as is.
		enc.serializeInteger(BigInteger.valueOf(userID));
		neIDLst.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// A null decoded integer leaves userID as it was; a larger value keeps only its low 32
			// bits.
			userID = bi.intValue();
		}
		neIDLst.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("neIDLst = ");
		// The nested list prints at indent+2 and ends with '}', so this newline puts this struct's
		// own closing brace on its own line.
		neIDLst.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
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
