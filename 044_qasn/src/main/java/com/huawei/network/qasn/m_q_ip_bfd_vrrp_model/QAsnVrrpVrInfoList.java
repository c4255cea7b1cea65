package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.util.Enumeration;
import java.util.Vector;

/**
 * SEQUENCE OF QAsnVrrpVrInfo built on a raw Vector; any element that is not a QAsnVrrpVrInfo
 * causes a ClassCastException when it is serialized or printed.
 */
public class QAsnVrrpVrInfoList extends Vector implements net.quarania.fstru.FStruct
{
	public QAsnVrrpVrInfoList()
	{
		super();
	}

	/**
	 * Shallow copy: the same element objects are shared with src, so a change made through either
	 * list's elements shows in both. The repeated cast only enforces the element type.
	 */
	public QAsnVrrpVrInfoList(QAsnVrrpVrInfoList src)
	{
		super();
		Enumeration e = src.elements();
		while (e.hasMoreElements())
			addElement((QAsnVrrpVrInfo)((QAsnVrrpVrInfo)e.nextElement()));
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 * @param out Encoder object
	 * @exception FStruException Encoding failed
	 */
	public void serialize(net.quarania.fstru.Encoder out) throws net.quarania.fstru.FStruException
	{
		// Elements are encoded in the order they sit in the Vector, and an empty list gives an
		// empty SEQUENCE OF.
		int seq_of_nr = out.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnVrrpVrInfo)e.nextElement()).serialize(out);
		}
		out.finishedBy(seq_of_nr);
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 * @param in Decoder object
	 * @exception FStruException Decoding failed
	 */
	public void deserialize(net.quarania.fstru.Decoder in) throws net.quarania.fstru.FStruException
	{
		// Elements are appended after any that are already there, so the list is not cleared
		// before decoding. The loop ends when the decoder reports that the SEQUENCE OF is
		// finished.
		int seq_of_nr = in.deserializeSequenceOf();
		while (!in.finishedBy(seq_of_nr))
		{
			QAsnVrrpVrInfo tmp = new QAsnVrrpVrInfo();
			tmp.deserialize(in);
			addElement(tmp);
		}
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream ps, int level)
	 * @param ps PrintStream
	 * @param level indent level
	 */
	public void print(java.io.PrintStream ps, int level)
	{
		// Commas go between elements, and a newline follows the last one. An empty list prints
		// just the opening line and the closing brace.
		boolean none_printed = true;
		ps.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!none_printed)
				ps.println(',');
			none_printed = false;
			for (int ii = 0; ii < level + 2; ++ii)
				ps.print(' ');
			((QAsnVrrpVrInfo)e.nextElement()).print(ps, level + 2);
			if (!e.hasMoreElements())
				ps.println();
		}
		for (int ii = 0; ii < level; ++ii)
			ps.print(' ');
		ps.print('}');
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream ps)
	 * @param ps PrintStream
	 */
	public void print(java.io.PrintStream ps)
	{
		print(ps, 0);
	}

	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
