/*
 * A Vector of QAsnQosClassifierBehavior elements that encodes as a sequence-of, with each element
 * serialized in list order and decoded back in the same order.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector: every element must be a QAsnQosClassifierBehavior, because serialize and print cast
 * each one.
 */
public class QAsnQosClassifierBehaviorList extends Vector implements FStruct
{

	public QAsnQosClassifierBehaviorList()
	{
	}

	/**
	 * Adds the same element objects as arg, so both lists share their elements.
	 */
	public QAsnQosClassifierBehaviorList(QAsnQosClassifierBehaviorList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnQosClassifierBehavior) ((QAsnQosClassifierBehavior) e
				.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnQosClassifierBehavior) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test: elements are decoded until it reports the
		// sequence-of closed, and each is appended after any entries already present.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnQosClassifierBehavior tmp = new QAsnQosClassifierBehavior();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}

	/**
	 * Commas go between elements and a newline after the last; an empty list prints the header
	 * line, then '}' at indent.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!none_printed)
				os.println(',');

			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			((QAsnQosClassifierBehavior) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
