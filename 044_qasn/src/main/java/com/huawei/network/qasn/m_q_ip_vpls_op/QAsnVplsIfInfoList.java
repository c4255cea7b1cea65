/*
 * Keeps an ordered list of QAsnVplsIfInfo entries in a Vector and encodes it as a sequence-of,
 * with each element encoding itself in list order. Decoding creates and appends a new element for
 * each entry until the decoder reports the end of the sequence. print renders the entries
 * comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIfInfoList extends java.util.Vector implements FStruct
	{
	/**
	 * Adds each element object of arg to this list in the same order.
	 */
	public QAsnVplsIfInfoList(QAsnVplsIfInfoList arg)
		{
		QAsnVplsIfInfo arg_el;
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			arg_el = (QAsnVplsIfInfo) e.nextElement();
			addElement(arg_el);
		}
		}

	public QAsnVplsIfInfoList()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		QAsnVplsIfInfo el;
		// Elements go out in Vector order. An element that is not a QAsnVplsIfInfo fails the cast
		// with ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			el = (QAsnVplsIfInfo) e.nextElement();
			el.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
		}

	public void deserialize(Decoder dec) throws FStruException
		{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// The end check comes before each read, so an empty sequence adds nothing. New elements
		// are appended after any that the list already holds.
		while (true) {
			if (dec.finishedBy(seq_of_nr))
				break;
			QAsnVplsIfInfo tmp;
			tmp = new QAsnVplsIfInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
		}

	public void print(java.io.PrintStream os, int indent)
		{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma ends every entry but the last, and a newline follows the last one, so two
			// entries print as "A,\nB\n". An empty list prints only the header line and the
			// closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			((QAsnVplsIfInfo) e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
		}

	public void print(java.io.PrintStream os)
		{
		print(os, 0);
		}

	public String toString()
		{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
		}
	}
