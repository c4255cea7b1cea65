/*
 * Holds tunnel bandwidth entries in a Vector and encodes them as a sequence-of. Each element is
 * delegated to the entry's own serialize, deserialize and print.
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
 * SPRing隧道带宽数组
 * 
 */
public class QAsnSPRingTnlBandwithList extends Vector implements FStruct
{
	public QAsnSPRingTnlBandwithList()
	{
	}
	
	/**
	 * Copies references only, so both lists end up holding the same entry objects.
	 */
	public QAsnSPRingTnlBandwithList(QAsnSPRingTnlBandwithList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSPRingTnlBandwith)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr =enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			QAsnSPRingTnlBandwith tmp = (QAsnSPRingTnlBandwith)e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr =dec.deserializeSequenceOf();
		// Loops until finishedBy says the sequence-of has been consumed. New entries go after any
		// already present, so a list that was not empty keeps its old entries ahead of the decoded
		// ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSPRingTnlBandwith tmp = new QAsnSPRingTnlBandwith();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Puts a comma and a newline between entries and a bare newline after the last one. An empty
	 * list prints the header line followed directly by the indented closing brace.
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
			((QAsnSPRingTnlBandwith)e.nextElement()).print(os, indent + 2);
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
