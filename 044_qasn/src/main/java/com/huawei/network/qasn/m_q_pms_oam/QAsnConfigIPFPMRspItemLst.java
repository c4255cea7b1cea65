/*
 * Treats a Vector of QAsnConfigIPFPMRspItem elements as an FStru SEQUENCE OF. serialize writes
 * each element in vector order inside one sequence. deserialize appends decoded elements until the
 * decoder reports the sequence finished. print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**.
 * <p>Title: QAsnConfigIPFPMRspItemLst</p>
 */
public class QAsnConfigIPFPMRspItemLst extends java.util.Vector
		implements FStruct
{
	public QAsnConfigIPFPMRspItemLst()
	{
		super();
	}

	/**
	 * The copy shares arg's element objects; only the vector is new.
	 */
	public QAsnConfigIPFPMRspItemLst(QAsnConfigIPFPMRspItemLst arg)
	{
		super();
		{
			java.util.Enumeration e = arg.elements();
			while (e.hasMoreElements())
			{
				this.addElement(
				(
				(QAsnConfigIPFPMRspItem) (QAsnConfigIPFPMRspItem) e.
						nextElement()));
			}
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			(
			(QAsnConfigIPFPMRspItem) (e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass appends a freshly decoded QAsnConfigIPFPMRspItem after any entries the list
		// already held.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnConfigIPFPMRspItem tmp = new QAsnConfigIPFPMRspItem();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			// Before every element but the first comes a comma line, and after the last a newline.
			// With zero elements, only the header line, indent spaces and the closing brace
			// appear.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			{
				int ii;
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
			}
			(
			(QAsnConfigIPFPMRspItem) (e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		{
			int ii;
			for (ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

/**.
* <p>Description: toString</p>
* @ return String
*/
	public String toString()
	{
		// Renders through print into a memory buffer; close flushes it before the bytes are turned
		// into a String.
		java.io.ByteArrayOutputStream baos =
				new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
