/*
 * Keeps an ordered list of ring switch status entries in a Vector and encodes it as a sequence-of.
 * Each element is written, read and printed by the entry's own methods.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Spring环倒换状态列表
 * 
 */
public class QAsnSPRingSwitchStatusList extends Vector implements FStruct
{
	public QAsnSPRingSwitchStatusList()
	{
	}
	
	/**
	 * Adds the same entry objects that arg holds, so both lists share them; a change to an entry
	 * made through one list is visible through the other.
	 */
	public QAsnSPRingSwitchStatusList(QAsnSPRingSwitchStatusList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSPRingSwitchStatus)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr =enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			QAsnSPRingSwitchStatus tmp = (QAsnSPRingSwitchStatus)e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr =dec.deserializeSequenceOf();
		// Reads entries until finishedBy reports that the sequence-of is consumed. Entries are
		// appended after whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSPRingSwitchStatus tmp = new QAsnSPRingSwitchStatus();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Separates entries with a comma and a newline, and ends the last entry with a newline. For
	 * example, two entries at indent 0 print the header, then two spaces and entry one followed by
	 * a comma, then two spaces and entry two, then "}". An empty list prints only the header and
	 * the brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			((QAsnSPRingSwitchStatus)e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii=0;ii<indent;++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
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
