/*
 * Keeps EAPS domain records in a Vector and encodes them as a SEQUENCE OF in vector order.
 * Decoding appends new records, and print shows them comma-separated inside one brace block.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * EAPS域信息，包含左右设备的信息
 *
 */
public class QAsnEApsGroupInfoList extends Vector implements FStruct
{
	public QAsnEApsGroupInfoList()
	{
	}

	/**
	 * The copy shares each record object with arg instead of cloning it, unlike the deep copy made
	 * by QAsnEApsGroupInfo's own copy constructor.
	 */
	public QAsnEApsGroupInfoList(QAsnEApsGroupInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			this.addElement((QAsnEApsGroupInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((QAsnEApsGroupInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the SEQUENCE OF used up, appending each decoded record
		// after any existing content.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnEApsGroupInfo tmp;
			tmp = new QAsnEApsGroupInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			((QAsnEApsGroupInfo)e.nextElement()).print(os, indent + 2);
			// A newline follows only the last element, because each earlier one is followed by the
			// comma and newline written at the start of the next pass.
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
		return;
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
